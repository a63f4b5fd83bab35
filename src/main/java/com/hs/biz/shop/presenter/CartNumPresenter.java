/*
 * Reads a user's cart item count and reports it to an attached ICartNumView. getCartNum sends uid
 * plus the fixed platform value Xincook through CartApi getCartNum and parses the reply as
 * CartNum. A failed reply, an empty result and a filled result each have their own callback.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.CartApi;
import com.hs.biz.shop.bean.CartNum;
import com.hs.biz.shop.view.ICartNumView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CartNumPresenter extends Presenter<ICartNumView> {
    public void getCartNum(String uid){
        JSONObject object = new JSONObject();
        // The key here is uid, not the user_id key used by the address and order calls.
        object.put("uid",uid);
        object.put("platform","Xincook");
        Http.select(Http.XCOOK).create(CartApi.class,getIdentifier()).getCartNum(ParamsUtils.just(object)).enqueue(new Callback<CartNum>() {
            @Override
            public void onResponse(Result<CartNum> res) {
                if(hasView()){
                    // res.isOK() is checked first, so a null res.getResult() only reaches onGetCartNumNull
                    // when res.isOK() holds.
                    if(!res.isOK()){
                        getView().onGetCartNumFailed(res.getMessage());
                    }else if(res.getResult()==null){
                        getView().onGetCartNumNull();
                    }else {
                        // Reached only when res.isOK() holds and res.getResult() is non-null, so
                        // the view always receives a CartNum object here.
                        getView().onGetCartNumSuccess(res.getResult());
                    }
                }
            }
        });
    }
}
