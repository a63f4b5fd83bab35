/*
 * Sends two order requests, creating an order from an id and confirming an order, each as a JSON
 * body built by BJDataBodyUtil and posted through HttpUtils, then reports the reply to the
 * caller's listener according to the Response codes. Both methods are static and synchronized on
 * the class, but the lock only covers issuing the request, not the later callback.
 */
package com.smart.haier.zhenwei.new_.utils;

import android.util.Log;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.bean.ConfirmOrderResponse;
import com.smart.haier.zhenwei.new_.bean.TorderCreateResponse;
import com.smart.haier.zhenwei.new_.body.ConfirmOrderBody;
import com.smart.haier.zhenwei.new_.body.TOrderCreateBody;
import com.smart.haier.zhenwei.new_.callback.ConfirmOrderListener;
import com.smart.haier.zhenwei.new_.callback.OnTOrderCreateListener;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

public class OrderUtils {

    /**
     * Reads the stored user id and the longitude and latitude from AppZhenWei.locationInfo at call
     * time, so the location must already be set; the last body argument is always an empty string.
     */
    public static synchronized void createTOrder(String tOrderId, final OnTOrderCreateListener listener, Object tag) {
        String userId = SpUserInfoUtils.getInstance(AppZhenWei.getContext()).getUserid();
        TOrderCreateBody task = new TOrderCreateBody(tOrderId, userId, AppZhenWei.locationInfo.getLon(),
                AppZhenWei.locationInfo.getLat(), "");
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(task, true);
        Log.e("TAG", "OrderUtils->requestParams:" + requestParams);
        String url = "https://api.store.example/v1/order/torder.create";
        HttpUtils.uploadJson(url, requestParams, new OkHttpResultCallback<TorderCreateResponse>() {
            @Override
            public void onResponse(TorderCreateResponse response, int id) {
                Log.e("TAG", "OrderUtils->response:" + response.toString());
                // Three outcomes: 200 passes the whole response, 500 passes the server message,
                // and any other code, such as 404, passes the fixed text "操作失败".
                if (response.getCode() == Response.SUCCESS) {
                    listener.onSuccess(response);
                } else if(response.getCode() == Response.FAILURE) {
                    listener.onFailure(response.getMessage());
                } else {
                    listener.onFailure("操作失败");
                }
            }
        }, tag);
    }

    /**
     * Unlike createTOrder, only 200 counts as success and passes just the data part; every other
     * code, 500 included, forwards the server message.
     */
    public static synchronized void confirmOrder(String orderId, final ConfirmOrderListener listener, Object tag) {
        ConfirmOrderBody task = new ConfirmOrderBody(orderId);
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(task, true);
        Log.e("TAG", "OrderUtils->confirmOrder:" + requestParams);
        String url = "https://api.store.example/v1/order/confirmOrder";
        // The listener is called only from onResponse; a transport failure goes to
        // OkHttpResultCallback's own handling and never reaches the listener.
        HttpUtils.uploadJson(url, requestParams, new OkHttpResultCallback<ConfirmOrderResponse>() {
            @Override
            public void onResponse(ConfirmOrderResponse response, int id) {
                Log.e("TAG", "OrderUtils->response:" + response.toString());
                if (response.getCode() == Response.SUCCESS) {
                    listener.onSuccess(response.getData());
                } else {
                    listener.onFailure(response.getMessage());
                }
            }
        }, tag);
    }

}
