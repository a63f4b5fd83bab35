/*
 * Fetches the saved addresses of one user and hands them to an attached IAddressListView.
 * getAddressList sends only user_id through IAddressApi getAddressList and parses the reply as
 * AddressList. A null reply goes to onGetAddressNull, and the reply is dropped when no view is
 * attached.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IAddressApi;
import com.hs.biz.shop.bean.AddressList;
import com.hs.biz.shop.view.IAddressListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AddressListPresenter extends Presenter<IAddressListView> {
    public void getAddressList(String uid){
        JSONObject object = new JSONObject();
        object.put("user_id",uid);
        Http.select(Http.XCOOK).create(IAddressApi.class,getIdentifier()).getAddressList(ParamsUtils.just(object)).enqueue(new Callback<AddressList>() {
            @Override
            public void onResponse(Result<AddressList> res) {
                if(hasView()){
                    if(res == null){
                        getView().onGetAddressNull();
                    }else {
                        // Unlike the add call, res.getCode() is not checked here. Only res.isOK() decides
                        // between error and success.
                        if(!res.isOK()){
                            getView().onGetAddressListError(res.getMessage());
                        }else {
                            // res.getResult() is forwarded without a null check, unlike
                            // CartNumPresenter, which sends a null result to its own Null
                            // callback.
                            getView().onGetAddressListSuccess(res.getResult());
                        }
                    }
                }
            }
        });
    }
}
