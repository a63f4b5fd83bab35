/*
 * Sends a new delivery address to the server and reports the result to an attached
 * IAddressAddView. addAddress packs its eleven String arguments into a fastjson JSONObject under
 * snake_case keys and wraps it with ParamsUtils.just. It then enqueues the IAddressApi addAddress
 * call, built from Http.XCOOK and the presenter's identifier. The reply arrives in onResponse,
 * which does nothing when hasView() is false and otherwise calls one of three view callbacks.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IAddressApi;
import com.hs.biz.shop.view.IAddressAddView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AddressAddPresenter extends Presenter<IAddressAddView> {
    /**
     * Every argument goes out as a String, including isDefault, latitude and longitude, so callers
     * format those values themselves; uid is sent under the key user_id.
     */
    public void addAddress(String uid,String receiver,String province,String city,String area,String community,String detail,String phone,String isDefault,String latitude,String longitude){
        JSONObject object = new JSONObject();
        object.put("user_id",uid);
        object.put("receiver",receiver);
        object.put("province",province);
        object.put("city",city);
        object.put("area",area);
        object.put("community",community);
        object.put("detail",detail);
        object.put("phone",phone);
        object.put("is_default",isDefault);
        object.put("latitude",latitude);
        object.put("longitude",longitude);
        Http.select(Http.XCOOK).create(IAddressApi.class,getIdentifier()).addAddress(ParamsUtils.just(object)).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Result<JSONObject> res) {
                // Checking hasView() first means a reply that arrives after the view detached is
                // dropped silently, with no callback at all.
                if(hasView()){
                    if(res == null){
                        getView().onAddressNull();
                    }else {
                        // Success needs res.isOK() and a res.getCode() of exactly 200. Any other res.getCode()
                        // value goes to onAddressError with res.getMessage().
                        if(res.isOK()&&res.getCode()==200){
                            getView().onAddressSuccess(res.getResult());
                        }else {
                            getView().onAddressError(res.getMessage());
                        }
                    }
                }
            }
        });
    }
}
