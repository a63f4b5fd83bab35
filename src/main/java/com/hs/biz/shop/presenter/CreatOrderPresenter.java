/*
 * Submits an order request and reports the server's answer to an ICreatOrderView. creatOrder
 * forwards the ReqCreatOrder unchanged through ICreatOrderApi. onResponse routes the result to a
 * null, error or success callback while the view is still attached.
 */
package com.hs.biz.shop.presenter;

import com.hs.biz.shop.api.ICreatOrderApi;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.req.ReqCreatOrder;
import com.hs.biz.shop.view.ICreatOrderView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CreatOrderPresenter extends Presenter<ICreatOrderView>{
    public void  creatOrder(ReqCreatOrder req_creatOrder){
        // A null request sends nothing and fires no view callback at all, so the caller gets no
        // signal back.
        if (req_creatOrder != null){
            Http.select(Http.XCOOK).create(ICreatOrderApi.class, getIdentifier()).creatOrder(ParamsUtils.just(req_creatOrder)).enqueue(
                    new Callback<CreatOrderResp>() {
                        @Override
                        public void onResponse(Result<CreatOrderResp> response) {
                            if (hasView()) {
                                if (response == null){
                                    getView().onCreatOrderNull();
                                } else if (!response.isOK() || response.getCode() != 200){
                                    getView().onCreatOrderError(response.getMessage());
                                } else {
                                    getView().onCreatOrderSuccess(response.getResult());
                                }
                            }
                        }
                    }
            );
        }
    }
}
