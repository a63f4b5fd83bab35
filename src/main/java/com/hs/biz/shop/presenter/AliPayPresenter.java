/*
 * Asks the server to confirm a payment for an order and reports the result to an attached
 * IPayAliView. confirnAliPay packs user_id, wid, order_id, money, type, pay_type and source into a
 * JSONObject, sends it through IPayApi confirmAliPay and parses the reply as AliPayResp. Replies
 * are dropped when hasView() is false.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IPayApi;
import com.hs.biz.shop.bean.AliPayResp;
import com.hs.biz.shop.view.IPayAliView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AliPayPresenter extends Presenter<IPayAliView> {
    /**
     * The ids go out as Strings, while money (a long) and type, payType and source (ints) go out
     * as JSON numbers.
     */
    public void confirnAliPay(String uid,String wid,String oid,long money,int type,int payType,int source){
        JSONObject object = new JSONObject();
        object.put("user_id",uid);
        object.put("wid",wid);
        object.put("order_id",oid);
        // No unit conversion happens here, so money is sent in whatever unit the caller passes.
        object.put("money",money);
        object.put("type",type);
        object.put("pay_type",payType);
        object.put("source",source);
        Http.select(Http.XCOOK).create(IPayApi.class,getIdentifier()).confirmAliPay(ParamsUtils.just(object)).enqueue(new Callback<AliPayResp>() {
            @Override
            public void onResponse(Result<AliPayResp> res) {
                if(hasView()){
                    if(res == null){
                        getView().onAliPayNull();
                    }else {
                        // A null reply goes to onAliPayNull, not the error path. Otherwise success
                        // needs res.isOK() and a res.getCode() of exactly 200, and everything else goes to
                        // onAliPayError.
                        if(res.isOK()&&res.getCode()==200){
                            getView().onAliPaySuccess(res.getResult());
                        }else {
                            getView().onAliPayError(res.getMessage());
                        }
                    }
                }
            }
        });
    }
}
