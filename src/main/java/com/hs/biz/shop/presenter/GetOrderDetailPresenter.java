/*
 * Fetches the detail of one shop order and reports it to an IShopOrderDetailView. getOrderDeail
 * sends the ReqGetOrderDetail unchanged through IShopOrderDetail.getOrderDeail, with no null check
 * on the request. onResponse routes the result to the null, error or success callback.
 */
package com.hs.biz.shop.presenter;

import com.hs.biz.shop.api.IShopOrderDetail;
import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.bean.req.ReqGetOrderDetail;
import com.hs.biz.shop.view.IShopOrderDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetOrderDetailPresenter extends Presenter<IShopOrderDetailView> {

    public void getOrderDeail(ReqGetOrderDetail req_getOrderDetail){
        Http.select(Http.XCOOK).create(IShopOrderDetail.class, getIdentifier()).getOrderDeail(ParamsUtils.just(req_getOrderDetail)).enqueue(
                new Callback<OrderDetail>() {
                    @Override
                    public void onResponse(Result<OrderDetail> response) {
                        if (hasView()) {
                            if (response == null){
                                getView().onGetOrderDetailNull();
                            } else if (!response.isOK()){
                                getView().onGetOrderDetailError(response.getMessage());
                            } else {
                                getView().onGetOrderDetailSuccess(response.getResult());
                            }
                        }
                    }
                }
        );
    }
}
