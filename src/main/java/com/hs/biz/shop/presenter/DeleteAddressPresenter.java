/*
 * Deletes addresses on the server and tells an IDeleteAddressView how it went. deleteAddress wraps
 * the id string in a JSON body under address_ids and sends it through IAddressApi. onResponse
 * picks the null, error or success callback, and passes the raw JSONObject body on success.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IAddressApi;
import com.hs.biz.shop.view.IDeleteAddressView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class DeleteAddressPresenter extends Presenter<IDeleteAddressView>{
    public void deleteAddress(String address_ids){
        JSONObject param = new JSONObject();
        param.put("address_ids", address_ids);
        Http.select(Http.XCOOK).create(IAddressApi.class, getIdentifier()).deleteAddress(ParamsUtils.just(param)).enqueue(
                new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Result<JSONObject> response) {
                        if (hasView()) {
                            if (response == null) {
                                getView().onDeleteAddressNull();
                            } else if (!response.isOK() || response.getCode() != 200) {
                                getView().onDeleteAddressError(response.getMessage());
                            } else {
                                getView().onDeleteAddressSuccess(response.getResult());
                            }
                        }
                    }
                }
        );
    }
}
