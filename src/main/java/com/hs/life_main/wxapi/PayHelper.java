/*
 * Starts Alipay and WeChat payments from a background thread so the blocking SDK calls stay off
 * the caller's thread. Alipay's result map comes back through mHandler, which turns the status
 * code into a toast and a sticky PayResult event: 1 for "9000", 0 for every other code. The WeChat
 * path only builds and sends the request, so its outcome is not handled here. All paths read the
 * shared activity field, which getInstance overwrites on each call.
 */
package com.hs.life_main.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.hs.biz.shop.bean.WxResult;
import com.hs.life_main.AliPayResult;
import com.hs.utils.ToastUtil;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付辅助
 */

public class PayHelper {

    /**
     * Value of Message.what used by gotoAilPay; the handler acts only on this tag.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Holds the first PayHelper created by getInstance, together with the latest caller's Activity.
     */
    private static PayHelper sInstance;

    /**
     * Used both to build PayTask and to show the success toast; it is read when used, not
     * captured, so a later getInstance call changes which Activity these see.
     */
    private Activity activity;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this PayHelper, so
     * results sent from the pay thread are handled back on that thread (the UI thread when built
     * there).
     */
    @SuppressWarnings("unchecked")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by payV2 in gotoAilPay; the cast is unchecked.
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

            /**
             对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息

            // Status codes are compared as strings, so a null status falls through every
            // TextUtils.equals branch to the final "支付失败" case.
            String resultStatus = payResult.getResultStatus();

            switch (msg.what) {
                // Events are posted sticky, so a subscriber that registers after the payment
                // finishes still receives the last PayResult.
                case SDK_PAY_FLAG: {
//                     判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(1));
                        // Only this branch posts PayResult(1) and toasts through the stored
                        // Activity; every other branch posts PayResult(0) and uses ToastUtil.
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ToastUtil.showShort("支付结果确认中");
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));

                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // 订单支付失败
                        ToastUtil.showShort("订单支付失败");
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));

                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        // 重复请求
                        ToastUtil.showShort("重复请");
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        ToastUtil.showShort("已取消支付");
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));

                    } else if (TextUtils.equals(resultStatus, "6002")) {
                        // 网络连接出错
                        ToastUtil.showShort("网络连接出错");
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));

                    } else if (TextUtils.equals(resultStatus, "6004")) {
                        // 支付结果未知(有可能已经支付成功)，请查询商户订单列表中订单的支付状态
                        ToastUtil.showShort("正在处理中");
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        EventBus.getDefault().postSticky(new WXPayEntryActivity.PayResult(0));
                        ToastUtil.showShort("支付失败");

                    }
                }

                // The SDK_PAY_FLAG case has no break and falls through to here, which does
                // nothing.
                default:
                    break;
            }
        }
    };

    /**
     * Every caller shares one instance, which uses the Activity passed by the latest call.
     */
    public static PayHelper getInstance(Activity activity){

        // The first call creates the shared instance; later calls reuse it, so the Activity given
        // to the first call is kept only until the next call.
        if(sInstance == null){
            sInstance =  new PayHelper(activity);
        }
        // The latest caller's Activity always wins, including for an Alipay flow already in
        // progress.
        sInstance.activity = activity;

        return sInstance;
    }

    /**
     * Public, so code can also build separate instances that bypass the shared one.
     */
    public PayHelper(Activity activity){

        this.activity = activity;

    }



    /**
     * 支付宝 支付流程
     * @param payStr
     */
    public synchronized void gotoAilPay(final String payStr){


        // payV2 waits for the user to finish in the Alipay flow, which is why this runs on its own
        // thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // activity is read when the thread runs, not when gotoAilPay is called.
                PayTask alipay = new PayTask(activity);
                final Map<String, String> result = alipay.payV2(payStr, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;

                // Hands the result map to mHandler's thread, where handleMessage maps the status
                // code.
                mHandler.sendMessage(msg);

            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * 调用微信支付流程
     * @param context
     * @param result  微信支付 返回的信息结果
     */
    public void wechatpay(Context context,final WxResult result){

        // Creates the API object on the caller's thread; the runnable below only fills and sends
        // the request.
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID"); // 初始化一个WXAPI实例

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Every field except appId and openId is copied unchanged from the server's
                // WxResult.
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";                 //应用id

                request.extData = result.getExtData();          //自定义字段

                request.openId = "";

            request.partnerId = result.getPartnerId();
                request.prepayId = result.getPrepayId();
                request.packageValue = result.getPackageValue();
                request.nonceStr = result.getNonceStr();
                request.timeStamp = result.getTimeStamp();
                request.sign = result.getSign();

                // The return value of sendReq is not checked; the payment outcome is not delivered
                // to this method.
                iwxapi.sendReq(request);//发起请求
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();


    }

}
