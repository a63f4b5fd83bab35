/*
 * Supports order confirmation with two calls on IConfirmOrderApi, each reporting to an attached
 * IShopConfirmOrderView. getDefaultAddress fetches the user's default address as DefaultAddress,
 * and creatOrder creates an order and parses OrderCreat. The presenter keeps no state between the
 * calls: creatOrder takes the address id as its aid argument, so a caller that wants the default
 * address passes its id in itself.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IConfirmOrderApi;
import com.hs.biz.shop.bean.DefaultAddress;
import com.hs.biz.shop.bean.OrderCreat;
import com.hs.biz.shop.view.IShopConfirmOrderView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ConfirmOrderPresenter extends Presenter<IShopConfirmOrderView> {
    public void getDefaultAddress(String uid){
        JSONObject object = new JSONObject();
        object.put("user_id",uid);
        Http.select(Http.XCOOK).create(IConfirmOrderApi.class,getIdentifier()).getDefaultAddress(ParamsUtils.just(object)).enqueue(new Callback<DefaultAddress>() {
            @Override
            public void onResponse(Result<DefaultAddress> res) {
                if(hasView()){
                    // Checks run in this order: null reply, then res.isOK(), then success. res.getCode() is
                    // never checked, so any value reaches onGetAddressSuccess when res.isOK() holds.
                    if(res==null){
                        getView().onGetAddressNull();
                    }else if(!res.isOK()){
                        getView().onGetAddressFailed(res.getMessage());
                    }else {
                        getView().onGetAddressSuccess(res.getResult());
                    }
                }
            }
        });
    }

    /**
     * longitude and latitude are doubles here and go out as JSON numbers, while
     * AddressAddPresenter sends them as Strings.
     */
    public void creatOrder(String uid,String mid,String aid,double longitude,double latitude,String platform){
        JSONObject object = new JSONObject();
        object.put("user_id",uid);
        object.put("mid",mid);
        // aid is the address id the order ships to; it is passed through without any check against
        // the default address.
        object.put("aid",aid);
        object.put("longitude",longitude);
        object.put("latitude",latitude);
        object.put("platform",platform);
        Http.select(Http.XCOOK).create(IConfirmOrderApi.class,getIdentifier()).crearOrder(ParamsUtils.just(object)).enqueue(new Callback<OrderCreat>() {
            @Override
            public void onResponse(Result<OrderCreat> res) {
                // The routing matches getDefaultAddress: null reply first, then res.isOK(), then
                // success, and res.getCode() is not read.
                if(hasView()){
                    if(res==null){
                        getView().onCreatOrderNull();
                    }else if(!res.isOK()){
                        getView().onCreatOrderFailed(res.getMessage());
                    }else {
                        getView().onCreatOrderSuccess(res.getResult());
                    }
                }
            }
        });
    }
}
