/*
 * Changes one cart line on the server and reports the updated cart to an attached
 * IChangeProduceStateView. changeProduceStatePresenter sends eight String values through
 * IOperateCartApi changeProduceState and parses the reply as CartInfo. Replies are dropped when
 * hasView() is false.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IOperateCartApi;
import com.hs.biz.shop.bean.CartInfo;
import com.hs.biz.shop.view.IChangeProduceStateView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ChangeProduceStatePresenter extends Presenter<IChangeProduceStateView> {
    public void changeProduceStatePresenter(String uid,String sid,String num,String wid,String cartNum,String platform,String check,String mid){
        JSONObject object = new JSONObject();
        object.put("uid",uid);
        object.put("sku_id",sid);
        object.put("num",num);
        object.put("wid",wid);
        // The cartNum argument is sent under goods_type, not under num; the num key carries the
        // separate num argument.
        object.put("goods_type",cartNum);
        object.put("platform",platform);
        // check is a String sent unchanged; the code puts no limit on its values.
        object.put("check",check);
        object.put("mid",mid);
        Http.select(Http.XCOOK).create(IOperateCartApi.class,getIdentifier()).changeProduceState(ParamsUtils.just(object)).enqueue(new Callback<CartInfo>() {
            @Override
            public void onResponse(Result<CartInfo> res) {
                if(hasView()){
                    if(res == null){
                        getView().onChangeProduceNull();
                    }else {
                        // Only res.isOK() separates error from success, and res.getCode() is not checked. A
                        // null reply goes to onChangeProduceNull.
                        if(!res.isOK()){
                            getView().onChangeProduceStateError(res.getMessage());
                        }else {
                            getView().onChangeProduceStateSuccess(res.getResult());
                        }
                    }
                }
            }
        });
    }
}
