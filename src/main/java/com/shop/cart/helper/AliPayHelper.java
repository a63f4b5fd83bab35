/*
 * Runs Alipay and WeChat payments through one shared helper. gotoAilPay calls Alipay's payV2 on a
 * new thread and passes the result map through mHandler. The handler then opens PayStateActivity
 * with a success flag, posts PayActivityFinish and finishes the bound activity. The activity field
 * is shared state that every getInstance call overwrites, so result handling uses whichever
 * activity was bound last. wechatpay copies WxResult fields into a PayReq and sends it on its own
 * thread; it reports no result through this class.
 */
package com.shop.cart.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.hs.biz.shop.bean.WxResult;
import com.shop.cart.bean.PayActivityFinish;
import com.shop.cart.bean.resp.AliPayResult;
import com.shop.cart.ui.activity.PayStateActivity;
import com.shop.cart.utils.LogU;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 支付工具类(支付宝支付与微信支付)
 */

public class AliPayHelper {
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static AliPayHelper sInstance;
    /**
     * The what code on the Alipay result message; mHandler acts only on messages carrying it.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Used to build the PayTask, to start PayStateActivity and to be finished once the result
     * arrives.
     */
    private Activity activity;


    /**
     * Only the first call creates the helper; later calls return it, bound to the activity passed
     * in that call.
     */
    public static AliPayHelper getInstance(Activity activity){
        if (null == sInstance){
            sInstance = new AliPayHelper(activity);
        }
        // Rebinding on every call points result handling at the caller's current activity, not the
        // one that first created the helper.
        sInstance.activity = activity;
        return sInstance;
    }

    /**
     * Public, so callers can also build separate instances that getInstance does not track.
     */
    public AliPayHelper(Activity activity){
        this.activity = activity;
    }

    /**
     * Returns at once; the payment outcome arrives later through mHandler. synchronized only
     * covers creating and starting the thread, not the payment itself.
     */
    public synchronized void gotoAilPay(final String payStr){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 runs on the worker thread and returns its result map only when the payment
                // flow ends.
                Map<String, String> result = alipay.payV2(payStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The handler's unchecked cast relies on this object being a Map<String, String>.
                msg.obj = result;
                // Moves result handling onto the looper thread that created mHandler, where
                // activities can be started and finished.
                mHandler.sendMessage(msg);
            }
        };
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //阿里支付完成后的回调
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(activity, PayStateActivity.class);
                        intent.putExtra("isPayedSuccess", true);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, PayStateActivity.class);
                        intent.putExtra("isPayedSuccess", false);
                        activity.startActivity(intent);
                    }
                    // Posted in both branches, after starting PayStateActivity and before
                    // finishing the current activity.
                    EventBus.getDefault().post(new PayActivityFinish());
                    LogU.e("----->", resultInfo);
                    LogU.e("----->", resultStatus);
                    LogU.e("------>", "拿到了AliPayResult");
                    // Finishes the activity bound when the message is handled, which may differ
                    // from the one that started payment if getInstance was called meanwhile.
                    activity.finish();

                    break;
                }
                default:
                    break;
            }
        };
    };


    /**
     * 接口- wepay的支付
     */
    public void wechatpay(Context context, WxResult result) {//微信支付
        final WxResult wxr = result;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.extData = wxr.getExtData();
                // Every PayReq field except appId and openId is copied from wxr; openId is sent
                // empty.
                payReq.openId = "";
                payReq.partnerId = wxr.getPartnerId();
                payReq.prepayId = wxr.getPrepayId();
                payReq.packageValue = wxr.getPackageValue();
                payReq.nonceStr = wxr.getNonceStr();
                payReq.timeStamp = wxr.getTimeStamp();
                payReq.sign = wxr.getSign();

                iwxapi.sendReq(payReq);
            }
        };
        // 异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
