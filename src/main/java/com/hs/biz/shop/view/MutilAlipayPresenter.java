/*
 * Sends one payment request covering several orders and passes the reply to an IMutilAlipayView.
 * Both methods build the same JSON body, send it through an IPayApi proxy from
 * Http.select(Http.XCOOK) tagged with getIdentifier(), and handle the reply later in a Callback. A
 * null reply, a success with code 200, and any other outcome each go to a different view method.
 */
package com.hs.biz.shop.view;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IPayApi;
import com.hs.biz.shop.bean.AliPayResp;
import com.hs.biz.shop.bean.WxResult;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class MutilAlipayPresenter  extends Presenter<IMutilAlipayView> {
    /**
     * The JSON keys differ from the parameter names: user_id carries cToken, and merger_id carries
     * merge_id. The long pay_amount is sent under money exactly as passed, with no conversion
     * here.
     */
    public void confirnMutilAliPay(String cToken, String orderIds, long merge_id, int pay_type, long pay_amount, int source) {
        JSONObject json = new JSONObject();
        json.put("user_id", cToken);
        json.put("order_ids", orderIds);
        json.put("merger_id", merge_id);
        json.put("pay_type", pay_type);
        json.put("money", pay_amount);
        json.put("source",source);
        // The request is only queued here and this method returns at once; the view hears about
        // the outcome later, in onResponse.
        Http.select(Http.XCOOK).create(IPayApi.class, getIdentifier())
                .confirmMutilAlipay(ParamsUtils.just(json))
                .enqueue(new Callback<AliPayResp>() {
                    @Override
                    public void onResponse(Result<AliPayResp> call) {
                        // When hasView() is false at callback time the reply is dropped and no
                        // view method is called at all.
                        if (hasView()) {
                            // A null Result is kept apart from a failed one, so the view gets
                            // onAliPayNull instead of an error message.
                            if (call == null) {
                                getView().onAliPayNull();
                            } else {
                                // Success needs both call.isOK() and a 200 from call.getCode(). Anything
                                // else is reported as an error with call.getMessage().
                                if (call.isOK() && call.getCode() == 200) {
                                    getView().onAliPaySuccess(call.getResult());
                                } else {
                                    getView().onAliPayError(call.getMessage());
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Builds the same body under the same keys as confirnMutilAliPay; only the API call and the
     * reply type, WxResult, differ.
     */
    public void confirnMutilWxPay(String cToken, String orderIds, long merge_id, int pay_type, long pay_amount, int source) {
        JSONObject json = new JSONObject();
        json.put("user_id", cToken);
        json.put("order_ids", orderIds);
        json.put("merger_id", merge_id);
        json.put("pay_type", pay_type);
        json.put("money", pay_amount);
        json.put("source",source);
        Http.select(Http.XCOOK).create(IPayApi.class, getIdentifier())
                .confirmMutilWxpay(ParamsUtils.just(json))
                .enqueue(new Callback<WxResult>() {
                    @Override
                    public void onResponse(Result<WxResult> call) {
                        if (hasView()) {
                            if (call == null) {
                                // IMutilAlipayView has no WeChat null or error callback, so both
                                // failure cases on this path reuse the Alipay ones.
                                getView().onAliPayNull();
                            } else {
                                // Same rule as the Alipay path: for example, isOK() true with code
                                // 500 still goes to onAliPayError with call.getMessage().
                                if (call.isOK() && call.getCode() == 200) {
                                    getView().onWxPaySuccess(call.getResult());
                                } else {
                                    getView().onAliPayError(call.getMessage());
                                }
                            }
                        }
                    }
                });
    }

}
