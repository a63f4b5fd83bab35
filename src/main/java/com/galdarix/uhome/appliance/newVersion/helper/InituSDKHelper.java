/*
 * Starts the appliance SDK, connects the signed-in user to the cloud gateway, and turns cloud
 * pushes into local actions. initUsdk stops a running SDK before starting it again. A successful
 * start enables debug logging and calls connectToGateway, which registers the device listener,
 * subscribes to RxBus strings and connects with the access token. Once the cloud reports
 * connected, subUsdkBusiness listens for business messages. A push of type "1" is fetched over
 * HTTP on a worker thread and handed to handler, which may show a feedback notification.
 * rxSubscription and isShow are shared by the bus subscriber and the unbind callback.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJiActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NotificationUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.message.HttpMessageDomain;
import com.galdarix.uhome.domain.message.MessageIdDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceManagerListener;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKManagerListener;
import com.galdarix.uhome.usdk.api.uSDKCloudConnectionState;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKLogLevelConst;
import com.galdarix.uhome.usdk.api.uSDKManager;
import com.galdarix.uhome.usdk.api.uSDKState;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class InituSDKHelper {
    /**
     * Host context for feedback notifications and the last-choice host for the unbind dialog;
     * initUsdk allows it to be null.
     */
    private final Context activity;
    private static String TAG = InituSDKHelper.class.getSimpleName();
    /**
     * Subscription to RxBus strings, replaced on each gateway connect and released by stopUsdk.
     */
    private Subscription rxSubscription;
    /**
     * While true, an unbind notification deletes the stored device and shows a dialog. The bus
     * string "解绑" sets it to false so the next notification is skipped, and every notification
     * sets it back to true, so one bus event suppresses exactly one dialog.
     */
    private Boolean isShow = true;

    public InituSDKHelper(Context activity) {
        this.activity = activity;
    }

    /**
     * 启动USDK SDK
     */
    public void initUsdk() {
        if (null != activity && !NetWorkUtil.isNetworkAvailable(activity)) {//网络不可用
            Log.e(TAG, "initUsdk: 当前网络问题, 无法初始化");
        }
        LogUtil.e(TAG, "开始启动usdk");
        // When the SDK is already started, startUsdk runs from the stop callback, so it never runs
        // while the SDK is still started. The stop result is only logged, so the restart is
        // attempted whatever it was.
        if (uSDKState.STATE_STARTED == uSDKManager.getSingleInstance().getSDKState()) {//已经启动
            //停止uSDK
            LogUtil.d(TAG, "正在启动，开始停止");
            uSDKManager.getSingleInstance().stopSDK(new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst uSDKErrorConst) {
                    LogUtil.e(TAG, "停止结果：" + uSDKErrorConst);
                    startUsdk();
                }
            });
        } else {//无需停止 直接开启
            LogUtil.d(TAG, "没有启动，开始启动");
            startUsdk();
        }
    }

    /**
     * Unsubscribes first so bus events can no longer flip isShow, then stops through the static
     * path.
     */
    public void stopUsdk() {
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        stop();
    }

    /**
     * Static, so it needs no helper instance and does not touch rxSubscription; it does nothing
     * unless the state is STATE_STARTED, and the result is only logged.
     */
    public static void stop() {
        if (uSDKState.STATE_STARTED == uSDKManager.getSingleInstance().getSDKState()) {
            uSDKManager.getSingleInstance().stopSDK(new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst uSDKErrorConst) {
                    LogUtil.d(TAG, "停止usdk结果：" + uSDKErrorConst);
                }
            });
        }
    }

    private void startUsdk() {
        //启动uSDK
        uSDKManager.getSingleInstance().startSDK(new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst uSDKErrorConst) {

                LogUtil.e(TAG, "启动结果：" + uSDKErrorConst);
                // Only RET_USDK_OK leads on to logging setup and the gateway connection; any other
                // result logs the state and stops there, with no retry.
                if (uSDKErrorConst == uSDKErrorConst.RET_USDK_OK) {
                    String version = uSDKManager.getSingleInstance().getuSDKVersion();
                    LogUtil.d(TAG, "uSDK启动状态：启动成功－－版本：" + version);

                    // The initLog callback is not awaited; connectToGateway runs right after the
                    // request is issued.
                    uSDKManager.getSingleInstance().initLog(
                            uSDKLogLevelConst.USDK_LOG_DEBUG, true,
                            new IuSDKCallback() {
                                @Override
                                public void onCallback(
                                        uSDKErrorConst uSDKErrorConst) {
                                    LogUtil.d(TAG, "initLog：" + uSDKErrorConst);
                                }
                            });

                    connectToGateway();
                }
                LogUtil.d(TAG, "USDK当前状态：：" + uSDKManager.getSingleInstance().getSDKState());
            }
        });
    }

    /**
     * Registers the listener before connecting so that cloud state changes reported during the
     * connection are caught.
     */
    private void connectToGateway() {
        //配置deviceManager
        uSDKDeviceManager.getSingleInstance().setDeviceManagerListener(new IuSDKDeviceManagerListener() {
            @Override
            public void onDeviceBind(String deviceMac) {
                LogUtil.e(TAG, "onDeviceBind():" + deviceMac);//绑定成功返回
            }

            @Override
            public void onDeviceUnBind(String deviceMac) {
                LogUtil.e(TAG, " 解绑设备 onDeviceUnBind():" + deviceMac);//解绑定收到解绑通知
                if (isShow) {
                    // Looks up the device by its upper-cased MAC; an unknown MAC only resets
                    // isShow.
                    DeviceBean deviceBean = DeviceDaoUtils.getDeviceByDeviceMac(deviceMac.toUpperCase());
                    if (deviceBean != null) {
                        Context fa = null;
                        // Picks the dialog host in this priority: NewMainActivity, then
                        // DeviceFridgeActivity, then DevicePoBiJiActivity, and otherwise the
                        // helper's own context.
                        if (AppManager.getAppManager().containsActivity(NewMainActivity.class)) {
                            fa = AppManager.getAppManager().getContainsActivity(NewMainActivity.class);
                        } else if (AppManager.getAppManager().containsActivity(DeviceFridgeActivity.class)) {
                            fa = AppManager.getAppManager().getContainsActivity(DeviceFridgeActivity.class);
                        } else if (AppManager.getAppManager().containsActivity(DevicePoBiJiActivity.class)) {
                            fa = AppManager.getAppManager().getContainsActivity(DevicePoBiJiActivity.class);
                        } else {
                            fa = activity;
                        }
                        // Deletes the local record before showing the dialog for its main type.
                        DeviceDaoUtils.deleteDevice(deviceBean);
                        DeviceManagerHelper.getInstance().unDeviceDialog(fa, deviceBean.getMainType());
                    }
                }
                isShow = true;
            }

            @Override
            public void onDevicesAdd(List<uSDKDevice> list) {
                LogUtil.e(TAG, "onDevicesAdd():" + list.toArray());
            }

            @Override
            public void onDevicesRemove(List<uSDKDevice> list) {
                LogUtil.d(TAG, "onDevicesRemove():" + list);
            }

            @Override
            public void onCloudConnectionStateChange(uSDKCloudConnectionState uSDKCloudConnectionState) {
                LogUtil.e(TAG, "用户接入了云平台状态：" + uSDKCloudConnectionState);
                // Only CLOUD_CONNECTION_STATE_CONNECTED triggers anything, and subUsdkBusiness
                // runs again on every transition to connected.
                if (uSDKCloudConnectionState.CLOUD_CONNECTION_STATE_CONNECTED == uSDKCloudConnectionState) {
                    LogUtil.d(TAG, "用户已经接入了云平台");
                    subUsdkBusiness();
                }
            }
        });

        //连接安全网关
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            // Drops any earlier subscription so repeated starts do not stack subscribers that
            // toggle isShow.
            if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
                rxSubscription.unsubscribe();
            }
            rxSubscription = RxBus.getDefault().toObservable(String.class)
                    .subscribe(new Action1<String>() {
                                   @Override
                                   public void call(String s) {
                                       Logger.t("jiebang----").d(s + "名字");
                                       // Only the exact string "解绑" changes state; every other bus
                                       // string is only logged.
                                       if (s.equals("解绑")) {
                                           isShow = false;
                                       }
                                   }
                               }
                    );
            ArrayList<uSDKDeviceInfo> deviceArray = new ArrayList<uSDKDeviceInfo>();
            // Connects with the token to a fixed host and port and an empty device list. The
            // result is only logged; further work is driven by onCloudConnectionStateChange.
            uSDKDeviceManager.getSingleInstance().connectToGateway(UserLoginConstant.getAccessToken(), "gw.gateway.example", 56811, deviceArray,
                    new IuSDKCallback() {
                        @Override
                        public void onCallback(uSDKErrorConst uSDKErrorConst) {
                            // 接入结果回调
                            LogUtil.e(TAG, "接入结果：" + uSDKErrorConst);
                            if (uSDKErrorConst == uSDKErrorConst.RET_USDK_OK) {
                                LogUtil.d(TAG, "用户接入云平台");
                            }
                        }
                    });
        }
    }

    private void subUsdkBusiness() {
        // Handles session failures by logging them, and handles business messages by parsing the
        // JSON.
        uSDKManager.getSingleInstance().setManagerListener(new IuSDKManagerListener() {
            @Override
            public void onSessionException(String s) {
                LogUtil.e(TAG, "session:失效" + s);
            }

            @Override
            public void onBusinessMessage(String message) {
                LogUtil.e(TAG, "接收到消息：" + message);
                try {
                    // A null parse result is logged, and only msgtype "1" passes getMsg() on as a
                    // message id; any other type is dropped silently. Parse and other errors are
                    // printed and swallowed, so a bad push never reaches the listener's caller.
                    MessageIdDomain messageIdDomain = new Gson().fromJson(message, MessageIdDomain.class);
                    if (messageIdDomain == null) {
                        LogUtil.e(TAG, "messageIdDomain：" + messageIdDomain);
                    } else if ("1".equals(messageIdDomain.getMsgtype())) {
                        //收到区服推送消息
                        String msg = messageIdDomain.getMsg();
                        getCommonMessage(msg);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LogUtil.d(TAG, "执行消息订阅完成");
    }

    /**
     * 获取普通消息
     */
    private void getCommonMessage(final String msgID) {
        // getMessageByID returns its result directly, so it runs on a new thread, and the result
        // reaches the UI side through handler.
        new Thread() {
            public void run() {
                HttpMessageDomain messages = Http2Service.getMessageByID(msgID, UserLoginConstant.getUserID());
                // Continues only when retCode is "00000" and data is non-empty; of several
                // entries, only the first is used.
                if (null != messages && "00000".equals(messages.retCode) && messages.getData() != null && !messages.getData().isEmpty()) {
                    HttpMessageDomain.OriginalMessage message = messages.getData().get(0);
                    LogUtil.e(TAG, "--" + message.body.messageContent.content.text);
                    Message msg = new Message();
                    msg.obj = message;
                    // Must match case 23 in handler; any other value would be ignored there.
                    msg.what = 23;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * 处理消息推送
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HttpMessageDomain.OriginalMessage message;
            switch (msg.what) {
                case 23:
                    //提示消息通知
                    message = (HttpMessageDomain.OriginalMessage) msg.obj;
                    LogUtil.d(TAG, "GET_MSG_BY_USDK," + "提示消息通知-" + message.body.messageContent.title.text);
                    if (message.body.messageContent.content.type.endsWith("025")) {
                        //意见反馈
                        NotificationUtil.showNotifyFeedBack(activity, message.body.messageContent.title.text);
                    } else {
                        LogUtil.d(TAG, "该推送消息非 意见反馈");
                    }
                    break;
            }
        }
    };


}
