/*
 * Starts order payments through three channels (account balance, WeChat and Alipay) and reports
 * the outcome through PayResultActivity or an EventBus PayResult. Balance payment posts the order
 * ids and maps the server reply straight to a result page. payByUser first asks the server for
 * channel-specific pay data through userPay, then goPay hands it to the WeChat SDK or runs
 * Alipay's payV2 on a worker thread whose result comes back through mHandler. Each path that opens
 * a result page then finishes the stored activity. The static userPay and payByYue let callers
 * supply their own callbacks instead.
 */
package com.smart.haier.zhenwei.new_.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.bean.AlipayPayResponse;
import com.smart.haier.zhenwei.new_.bean.MyPurseResponse;
import com.smart.haier.zhenwei.new_.bean.WXPayResponse;
import com.smart.haier.zhenwei.new_.bean.YuePayResponse;
import com.smart.haier.zhenwei.new_.body.MyPurseBody;
import com.smart.haier.zhenwei.new_.body.UserPayBody;
import com.smart.haier.zhenwei.new_.body.WeixinPayParams;
import com.smart.haier.zhenwei.new_.body.YuePayBody;
import com.smart.haier.zhenwei.order.PayResultActivity;
import com.smart.haier.zhenwei.ui.fragment.home.MallFragment;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.PayResult;
import com.smart.haier.zhenwei.utils.T;
import com.smart.haier.zhenwei.utils.Utils;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class IPayTask {

    /**
     * Lazily created shared instance; the constructor is public, so instances made directly are
     * separate from it and keep their own activity and handler.
     */
    private static IPayTask sInstance;

    /**
     * The latest Activity passed is kept. Later calls return the same instance with their
     * argument stored, so result pages open from, and finish, that latest Activity.
     */
    public static IPayTask getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new IPayTask(activity);
        } else {
            sInstance.activity = activity;
        }
        return sInstance;
    }

    /**
     * Owner of progress dialogs and tag for requests, the Activity that result pages start from,
     * the context given to Alipay's PayTask, and what is finished once a balance or Alipay result
     * arrives.
     */
    private Activity activity;

    public IPayTask(Activity mActivity) {
        this.activity = mActivity;
    }

    /**
     * Order and recharge types share the values 1 and 2 with the WeChat and Alipay pay types, so a
     * bare int does not say which group it belongs to; payByUser and goPay compare against the
     * literals 1 and 7 rather than these constants.
     */
    public interface RequestPayType {
        int TYPE_ORDER = 0x01;
        int TYPE_RECHARGE = 0x02;

        int PAY_TYPE_WECHAT = 0x01;
        int PAY_TYPE_ALIPAY = 0x02;
    }

    /**
     * Serializes the body with BJDataBodyUtil and posts it; the callback receives the raw reply
     * text, which payByUser hands to goPay to parse per channel.
     */
    public static synchronized void userPay(UserPayBody body, OkHttpResultCallbackDialog<String> callback, Object tag) {
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        HttpUtils.uploadJson("https://api.store.example/v1/zwpay/user.pay", requestParams, callback, tag);
    }

    /**
     * Same request as the instance payByYue but with a caller-supplied callback, so the caller
     * decides how results are shown and whether any activity closes.
     */
    public static synchronized void payByYue(YuePayBody body, OkHttpResultCallbackDialog<YuePayResponse> callback, Object tag) {
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        HttpUtils.uploadJson("https://api.store.example/v1/pay/payment.yue", requestParams, callback, tag);
    }

    /**
     * Posts an empty MyPurseBody tagged with the stored activity; only a reply code of 200 reaches
     * the listener, as the balance formatted by Utils.add$ inside "(剩余" and ")", so on any other
     * code the listener is never called.
     */
    public synchronized void requestUserBalance(final OnGetUserBalance onGetUserBalance) {
        MyPurseBody task = new MyPurseBody();
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(task, true);
        HttpUtils.uploadJson("https://api.store.example/v1/userAccount/user.account.mypurse", requestParams, new OkHttpResultCallback<MyPurseResponse>() {
            @Override
            public void onResponse(MyPurseResponse response, int id) {
                if (response.getCode() == 200) {
                    String show = "(剩余" + Utils.add$(response.getData().getAccountBalance()) + ")";
                    onGetUserBalance.onResult(show);
                }
            }
        }, activity);
    }


    /**
     * Pays the given orders from the account balance: a 200 reply with payStatus true opens the
     * success page, 200 with payStatus false opens the failure page with the server's show text,
     * and any other code opens a plain failure page. The activity is finished after each of these,
     * while a transport error only shows a toast and leaves it open.
     */
    public synchronized void payByYue(String merchantId, String orderIds) {
        YuePayBody task = new YuePayBody();
        task.setMerger_id(merchantId);
        task.setOrder_ids(orderIds);
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(task, true);
        HttpUtils.uploadJson("https://api.store.example/v1/pay/payment.yue", requestParams, new OkHttpResultCallbackDialog<YuePayResponse>(activity) {
            @Override
            public void cancelDialog() {

            }

            @Override
            public void error(Call call, Exception e, int id) {
                T.showLong(AppZhenWei.getContext(), "支付失败，请稍后重试");
            }

            @Override
            public void response(YuePayResponse response, int id) {
                if (response.getCode() == 200) {
                    if (response.getData().isPayStatus()) {
                        PayResultActivity.startActivity(activity, 1, "", "", 0d, true);
                    } else {
                        PayResultActivity.startActivity(activity, 0, response.getData().getShow(), "", "", 0d, true);
                    }
                } else {
                    PayResultActivity.startActivity(activity, 0, "", "", 0d, true);
                }
                activity.finish();

            }
        }, activity);

        // Logged outside the callback, so the event is recorded whatever the reply turns out to
        // be.
        Map<String, String> map = new HashMap<>();
        map.put("payTypeName", "yue");
        MobSensorsUtils.onEventMap(activity.getApplicationContext(), "ShoppingPayOrder", map);

    }

    /**
     * payType 1 is WeChat and is sent as pay_type 1, payType 7 is Alipay and is sent as pay_type
     * 2; any other payType still sends the request with pay_type left unset and logs no event, and
     * goPay then does nothing but post the refresh event.
     */
    public synchronized void payByUser(final int payType, String userId, String orderIds, int pricePay) {
        // An empty or null order id list stops here with a toast and no request, so no PayResult
        // event is posted either.
        if (TextUtils.isEmpty(orderIds)) {
            T.showLong(AppZhenWei.getContext(), "支付失败，无效的订单");
            return;
        }

        UserPayBody task = new UserPayBody();
        task.setWid(userId);
        task.setMoney(pricePay);
        task.setOrder_id(orderIds);
        if (payType == 1) {
            task.setPay_type(1);
            Map<String, String> map = new HashMap<>();
            map.put("payTypeName", "weixin");
            MobSensorsUtils.onEventMap(activity.getApplicationContext(), "ShoppingPayOrder", map);
        } else if (payType == 7) {
            task.setPay_type(2);
            Map<String, String> map = new HashMap<>();
            map.put("payTypeName", "alipay");
            MobSensorsUtils.onEventMap(activity.getApplicationContext(), "ShoppingPayOrder", map);
        }
        // An empty reply, cancelling the dialog and a transport error all post PayResult(0) on
        // EventBus, so listeners get the same failure signal from each.
        userPay(task, new OkHttpResultCallbackDialog<String>(activity) {
            @Override
            public void response(String payInfo, int id) {
                Log.e("TAG", "getUserPayInfo->response:" + payInfo.toString());
                if (!TextUtils.isEmpty(payInfo)) {
                    goPay(payType, payInfo);
                } else {
                    EventBus.getDefault().post(new WXPayEntryActivity.PayResult(0));
                }
            }

            @Override
            public void cancelDialog() {
                EventBus.getDefault().post(new WXPayEntryActivity.PayResult(0));
            }

            @Override
            public void error(Call call, Exception e, int id) {
                Log.e("TAG", "getUserPayInfo->error:支付失败");
                EventBus.getDefault().post(new WXPayEntryActivity.PayResult(0));
            }
        }, activity);
    }

    /**
     * Parses payInfo by payType and starts the matching SDK; a non-200 code in either reply shows
     * the server message instead.
     */
    private void goPay(int payType, String payInfo) {
        if (payType == 1) { //wxpay
            Gson gson = new Gson();
            WXPayResponse wxPayResponse = gson.fromJson(payInfo, WXPayResponse.class);
            if (wxPayResponse.getCode() == 200) {
                WeixinPayParams weixinPayParams = wxPayResponse.getData();
                // The app id comes from the server reply and the API is registered with it before
                // sendReq; each PayReq field is copied from the reply unchanged. The boolean from
                // sendReq only says whether the request was handed over, not whether payment
                // succeeded.
                IWXAPI wxAppApi = WXAPIFactory.createWXAPI(AppZhenWei.getContext(), weixinPayParams.getAppId());
                wxAppApi.registerApp(weixinPayParams.getAppId());

                PayReq request = new PayReq();
                request.appId = weixinPayParams.getAppId();
                request.nonceStr = weixinPayParams.getNonceStr();
                request.packageValue = weixinPayParams.getPackageValue();
                request.partnerId = weixinPayParams.getPartnerId();
                request.prepayId = weixinPayParams.getPrepayId();
                request.timeStamp = weixinPayParams.getTimeStamp();
                request.sign = weixinPayParams.getSign();
                request.extData = weixinPayParams.getExtData();
                boolean result = wxAppApi.sendReq(request);
                L.d("调起微信支付 ： " + result);
            } else {
                T.showLong(AppZhenWei.getContext(), wxPayResponse.getMessage());
            }
        } else if (payType == 7) { //alipay
            Gson gson = new Gson();
            AlipayPayResponse aliPayResponse = gson.fromJson(payInfo, AlipayPayResponse.class);
            if (aliPayResponse.getCode() == 200) {
                final String orderInfo = aliPayResponse.getData().getPaystr();
                Log.e("TAG", "PAY->Alipay->orderInfo:" + orderInfo);
                // A 200 reply with an empty paystr ends silently: no SDK call, no toast and no
                // result page.
                if (!TextUtils.isEmpty(orderInfo)) {
                    // payV2 blocks until the user leaves the Alipay flow, so it runs on a new
                    // thread and the result map is passed back through mHandler instead of
                    // touching the UI here.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            } else {
                T.showLong(AppZhenWei.getContext(), aliPayResponse.getMessage());
            }
        }
        // Posted on every call and in every branch, before WeChat or the Alipay thread reports
        // back, so the mall refresh happens before the payment outcome is known.
        EventBus.getDefault().post(new MallFragment.Refresh());
    }

    public interface OnGetUserBalance {
        void onResult(String balance);
    }

    /**
     * Message code for Alipay results; mHandler ignores any other what value.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this IPayTask and handleMessage runs there, not on the Alipay worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj is the map returned by payV2; PayResult reads resultStatus from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        PayResultActivity.startActivity(activity, 1, "", "", 0d, true);
                    } else {
                        PayResultActivity.startActivity(activity, 0, "", "", 0d, true);
                    }
                    // Finished whether or not the status was 9000, as on the balance path.
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    };
}
