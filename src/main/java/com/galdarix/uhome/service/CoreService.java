/*
 * Runs as a sticky background service that, once the app's login-experience flag is set, loads the
 * saved device record for the current user and logs that device into a remote gateway. A
 * REMOTE_LOGIN start intent starts a worker thread. That thread asks an HTTP service for the
 * gateway address, splits it into host and port, and posts the result to the main-thread handler.
 * The handler calls remoteLogin only when USDKCache.START_USDK_SUCCESS is set, and the
 * DeviceControlTask that remoteLogin runs reports back through a callback that sets the shared
 * static isLogin flag. REMOTE_LOGOUT and onDestroy clear that flag and call remoteUserLogout, and
 * onDestroy also schedules a one-shot alarm that starts the service again about ten seconds later.
 */
package com.galdarix.uhome.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.cache.USDKCache;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.http.service.HttpGetSDKIpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpGetSDKIpResultDomainForSSL;
import com.galdarix.uhome.domain.message.HttpMessageDomain;
import com.galdarix.uhome.domain.message.MessageDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.sdk.task.CommandCallBack;
import com.galdarix.uhome.sdk.task.DeviceCallBack;
import com.galdarix.uhome.sdk.task.DeviceControlTask;
import com.galdarix.uhome.sdk.task.SendCommandTask;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * uSDK核心通信服务
 *
 */
public class CoreService extends Service {

    private static final String TAG = CoreService.class.getSimpleName();
    /**
     * Static, so it is shared by every instance of this service in the process. Only a successful
     * remote-login callback sets it true; a failed lookup, a failed login, logout and destroy
     * clear it. It is still false while a lookup or login is in progress, so another REMOTE_LOGIN
     * in that window starts another lookup.
     */
    private static boolean isLogin = false;//内部校验标记是否已经登录
    private List<MessageDomain> MessageDomainList = new ArrayList<MessageDomain>();
    public static final String USDK_CHANGE_STATUS = "com.welrerio.haier.refrigerator.status";// 设备状态
    public static final String USDK_CHANGE_ALARM = "com.welrerio.haier.refrigerator.alarm";// 设备告警
    public static final String USDK_CHANGE_DEVICE = "com.welrerio.haier.refrigerator.device";
    public static final String USDK_CHANGE_MSG = "com.welrerio.haier.refrigerator.msg";
    public static final String USDK_CHANGE_DELETE = "com.welrerio.haier.refrigerator.deleteDevice";
    /**
     * The only two actions onStartCommand acts on: LOGIN starts the gateway lookup and remote
     * login, and LOGOUT clears isLogin and logs out of the gateway.
     */
    public static final String REMOTE_LOGIN = "com.welrerio.haier.refrigerator.service.LOGIN";//通知执行登录
    public static final String REMOTE_LOGOUT = "com.welrerio.haier.refrigerator.service.LOGOUT";//通知执行登出

    /**
     * The "what" codes handled by mHandler. A success message carries the port in arg1 and the
     * host string in obj.
     */
    private static final int HANDLER_GET_IP_SUCCESS = 3;
    private static final int HANDLER_GET_IP_FAILED = 4;

    private static final int GET_MSG_BY_USDK = 5;

    private Context mContext;
    private uSDKDeviceManager mUsdkDeviceManager;
    private CommDBDAO commonDB;
    private DeviceBean deviceBean;
    private uSDKDevice mDevice;
    private FridgeControlDataAdapter mControlData;
    private SendCommandTask mSendCommandTask;
    /**
     * Reset on each REMOTE_LOGIN that finds a device record so that it holds just that record's
     * device id.
     */
    private List<String> deviceMacList = new ArrayList<String>();
    /**
     * Built with no looper argument while the service is constructed, so it is bound to the main
     * thread. Messages posted by the worker threads below are therefore handled there, and
     * remoteLogin starts from the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_IP_SUCCESS:
                    LogUtil.e(TAG, "获取远程登录ip成功");
                    int port = msg.arg1;
                    String ip = (String) msg.obj;
                    // Login is attempted only after the SDK has reported a successful start.
                    // Otherwise the address is dropped and isLogin stays false, so the next
                    // REMOTE_LOGIN repeats the lookup.
                    if (USDKCache.START_USDK_SUCCESS) {
                        LogUtil.d(TAG, "启动完成后进行远程登录");
                        remoteLogin(ip, port);
                    } else {
                        LogUtil.d(TAG, "未启动完成，无法登录");
                    }
                    break;
                case HANDLER_GET_IP_FAILED:
                    // Arrives two seconds after a failed lookup. Clearing the flag lets the next
                    // REMOTE_LOGIN try the lookup again.
                    isLogin = false;
                    break;
                default:
                    LogUtil.d(TAG, "CoreSerive DEFAULT MESSAGE msg = " + msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        LogUtil.d(TAG, "onCreate()");
        super.onCreate();
        mContext = getApplicationContext();
        // Every collaborator is set up only when the login-experience flag is true. Otherwise
        // commonDB stays null, and onStartCommand returns early for every intent for the life of
        // this instance.
        if (AppInfoCache.getLoginExperience(mContext)) {
            mUsdkDeviceManager = uSDKDeviceManager.getSingleInstance();
            commonDB = CommDBDAO.getInstance(mContext);
            deviceBean = DeviceDaoUtils.getDeviceInfo(
                    UserLoginConstant.getRealName());
            // With no device record, the control-data adapter is requested with a single-space
            // type id instead of a device type id.
            if (deviceBean != null) {
                LogUtil.d("CoreService adapt", " deviceDomain!=null");
                mControlData = FridgeControlDataAdapter.getInstance(mContext,
                        deviceBean.getTypeId());
            } else {
                LogUtil.d("CoreService adapt", " deviceDomain=null");
                mControlData = FridgeControlDataAdapter.getInstance(mContext, " ");
            }
            LogUtil.d("CoreService adapt", "onCreate --> Exit");
        }
    }

    /**
     * Always returns START_STICKY, so the system recreates the service after it is killed. A null
     * intent, which is what the system delivers on such a restart, is otherwise ignored.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand()");
        if (intent == null) {
            return START_STICKY;
        }
        if (!AppInfoCache.getLoginExperience(this.mContext)) {
            return START_STICKY;
        }
        // commonDB is non-null only if onCreate saw the login-experience flag. If the flag was
        // turned on after creation, nothing runs until the service is created again.
        if (commonDB == null) {
            return START_STICKY;
        }
        // Re-read on every start so that remoteLogin uses the record of the user who is logged in
        // now, not the one loaded in onCreate.
        deviceBean = DeviceDaoUtils.getDeviceInfo(
                UserLoginConstant.getRealName());
        String action = intent.getAction();
        if (action != null && REMOTE_LOGIN.equals(action)) {
            // mDevice is only looked up and logged here. remoteLogin does its own lookup by the
            // same MAC.
            if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getDeviceId())) {
                deviceMacList.clear();
                deviceMacList.add(deviceBean.getDeviceId());
                mDevice = mUsdkDeviceManager
                        .getDeviceByMac(deviceBean.getDeviceId());
                if (mDevice == null) {
                    LogUtil.d(TAG, "onStartCommand mDevice is null");
                }
            }
            // The gateway lookup is skipped only after a login has already succeeded.
            if (!isLogin) {
                LogUtil.d(TAG, "获取设备连接网关");
                getRemoteIpForSSL();
            }
        } else if (action != null && REMOTE_LOGOUT.equals(action)) {
            LogUtil.e(TAG, "注销登录后，执行远程登出");
            isLogin = false;
            // Logs out of the gateway even if no login ever succeeded.
            uSDKDeviceManager.getSingleInstance().remoteUserLogout();
        }
        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy enter");
        super.onDestroy();
        // Clears the flag and logs out before scheduling the restart, so the next instance starts
        // logged out.
        isLogin = false;
        uSDKDeviceManager.getSingleInstance().remoteUserLogout();
        startProtectAlarm();
        LogUtil.d(TAG, "onDestroy exit");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Looks only at the most recent running task. It returns true when that task's top activity
     * belongs to another package, and false when this app is on top or no task is reported.
     */
    public static boolean isApplicationBroughtToBackground(
            final Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the blocking HTTP request on a new thread. Every outcome goes back to the main thread
     * as a message to mHandler.
     */
    private void getRemoteIpForSSL() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                uSDKManager mgr = uSDKManager.getSingleInstance();
                // If no user id is cached, the last user's data is restored first so that the
                // request carries an id.
                if (TextUtils.isEmpty(UserLoginConstant.getUserID())) {
                    LogUtil.e(TAG, "重新初始化用户");
                    UserLoginConstant.initLastUserDataByNoLogin();
                }
                LogUtil.e(TAG, "UserID:" + UserLoginConstant.getUserID());
                LogUtil.e(TAG, "AccessToken empty:" + TextUtils.isEmpty(UserLoginConstant.getAccessToken()));
                HttpGetSDKIpResultDomainForSSL resultDomain = Http2Service.getSDKIp2ServiceForSSL(UserLoginConstant.getUserID(),
                        "YOUR_APP_ID",
                        mgr.getuSDKVersion(),
                        mgr.getAndroidVersion(),
                        mgr.getDeviceModel());
                // Only retCode "00000" counts as success. A null result or any other code posts
                // HANDLER_GET_IP_FAILED after 2000 ms.
                if (resultDomain != null && "00000".equals(resultDomain.retCode)) {
                    String murl = resultDomain.agAddr;
                    LogUtil.i("getIP", "murl = " + murl);
                    String url = murl.replaceAll("http://", "");
                    String[] split = url.split(":");
                    LogUtil.i(TAG + " - getRemoteIpForSSL | url " + url);
                    if (split != null && split.length == 2) {
                        String ip = split[0];
                        String port = split[1];
                        Message msg = new Message();
                        // The port string is parsed to an int and carried in arg1 next to the host
                        // in obj.
                        msg.arg1 = Integer.valueOf(port);
                        msg.obj = ip;
                        msg.what = HANDLER_GET_IP_SUCCESS;
                        mHandler.sendMessage(msg);
                        LogUtil.d(TAG, "获取远程登录IP成功");
                    } else {
                        LogUtil.d(TAG, "获取远程登录IP失败");
                        mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2000);
                    }
                } else {
                    LogUtil.d(TAG, "获取远程登录IP失败");
                    mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2000);
                }
            }
        }.start();
    }

    /**
     * Follows the same flow as getRemoteIpForSSL, but queries by real name and the local IP
     * address and reads the address from appAdapter.uri. If that address does not split into host
     * and port, no message is posted and isLogin is left unchanged.
     */
    private void getRemoteIp() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                HttpGetSDKIpResultDomain resultDomain = Http2Service.getSDKIp2Service(UserLoginConstant.getRealName(), "YOUR_APP_ID",
                        getLocalIpAddress());
                if (resultDomain != null && "00000".equals(resultDomain.retCode)) {
                    String[] split = resultDomain.appAdapter.uri.replaceAll(
                            "http://", "").split(":");
                    if (split != null && split.length == 2) {
                        String ip = split[0];
                        String port = split[1];
                        Message msg = new Message();
                        msg.arg1 = Integer.valueOf(port);
                        msg.obj = ip;
                        msg.what = HANDLER_GET_IP_SUCCESS;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2000);
                }
            }
        }.start();
    }

    /**
     * 远程登陆
     */
    private void remoteLogin(String ip, int port) {
        // The callback only changes the shared login flag. The ip, port and access-token session
        // fields set below tell the task which gateway to use and which session to present.
        DeviceCallBack back = new DeviceCallBack() {
            @Override
            public void onTaskStart() {
                LogUtil.d(TAG, "远程任务执行开始");
            }

            @Override
            public void onTaskFinish(uSDKErrorConst errorConst, uSDKDeviceConfigInfo configInfo) {
                // A null error constant leaves isLogin unchanged. Results are compared by enum
                // name, and any code other than RET_USDK_OK clears the flag.
                if (errorConst != null) {
                    if (uSDKErrorConst.RET_USDK_OK.name().equals(errorConst.name())) {
                        isLogin = true;
                        LogUtil.d(TAG, "远程登录成功，执行消息订阅");
                    } else {
                        isLogin = false;
                    }
                }

            }
        };
        back.ip = ip;
        back.port = port;
        back.session = UserLoginConstant.getAccessToken();
        ArrayList<uSDKDevice> list = new ArrayList<uSDKDevice>();
        // Without a device record, the task receives an empty device list.
        if (deviceBean != null) {
            uSDKDevice device = uSDKDeviceManager.getSingleInstance().getDeviceByMac(deviceBean.getDeviceId());
            // When the device manager does not know the MAC, a remote device instance is built
            // from the stored record. It is marked connected only if the stored status is
            // Boolean.TRUE, so a null or false status counts as offline.
            if (device == null) {
                LogUtil.d(TAG, "uSDKDeviceManager getDeviceByMac device == null");
                device = uSDKDevice.newRemoteDeviceInstance(
                        deviceBean.getDeviceId(), deviceBean.getTypeId(),
                        Boolean.TRUE.equals(deviceBean.getStatus()) ? uSDKDeviceStatusConst.STATUS_CONNECTED
                                : uSDKDeviceStatusConst.STATUS_OFFLINE, "", "");
            }
            LogUtil.d(TAG, "remote login device is : " + device);
            list.add(device);
        }
        back.list = list;
        // The task gets this service, the callback and mHandler, and is run with command code 259.
        DeviceControlTask task = new DeviceControlTask(this, back, mHandler);
        Integer command = 259;
        task.execute(command);

    }

    /**
     * Fetches one message by id on a worker thread. On success, only the first entry of a
     * non-empty data list is posted to mHandler with GET_MSG_BY_USDK; an empty list or a failed
     * request posts nothing.
     */
    private void getMessage(final String msgID) {
        new Thread() {
            @Override
            public void run() {
                HttpMessageDomain messageByID = Http2Service.getMessageByID(
                        msgID, UserLoginConstant.getUserID());
                if (messageByID != null && "00000".equals(messageByID.retCode)) {
                    if (messageByID.getData() != null
                            && !messageByID.getData().isEmpty()) {
                        HttpMessageDomain.OriginalMessage originalMessage;
                        originalMessage = messageByID.getData().get(0);
                        LogUtil.e(TAG, "--"
                                + originalMessage.body.messageContent.content.text);
                        Message msg = new Message();
                        msg.obj = originalMessage;
                        msg.what = GET_MSG_BY_USDK;
                        mHandler.sendMessage(msg);
                    }
                }

            }
        }.start();
    }

    /**
     * Returns the host address of the first non-loopback address found, scanning interfaces and
     * their addresses in enumeration order, so the result may be an IPv6 address. It returns null
     * when no such address exists or when enumeration throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 发送命令，控制设备
     *
     * @param device :当前设备的uSDKDevice对象
     * @param name   :命令名称
     * @param value  :命令的值
     */
    protected void sendCommand(uSDKDevice device, String name, String value) {
        // Only one command runs at a time. While an earlier SendCommandTask is pending or running,
        // a new command is dropped rather than queued, and a null device is ignored. The callback
        // ignores the task's result.
        if (device != null) {
            if (mSendCommandTask == null
                    || mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED) {
                CommandCallBack commandCallBack = new CommandCallBack() {
                    @Override
                    public void onTaskFinish(uSDKErrorConst errorConst) {
                    }
                };
                commandCallBack.name = name;
                commandCallBack.value = value;
                mSendCommandTask = new SendCommandTask(device, commandCallBack);
                mSendCommandTask.execute();
            }
        }
    }

    /**
     * 服务销毁后，重新启动自己
     */
    private void startProtectAlarm() {
        LogUtil.d(TAG, "服务销毁后，再重启");
        Intent intent = new Intent(this, CoreService.class);
        // Request code 0 with this service intent identifies the PendingIntent, so repeated
        // destroys target the same restart intent. The alarm is one-shot and fires after 1000 × 10
        // = 10000 ms.
        PendingIntent sender = PendingIntent.getService(this, 0, intent, 0);
        startAlarm(this, sender, false, 1000 * 10);
    }


    /**
     * Uses RTC_WAKEUP against wall-clock time, so the first trigger is now plus repeatTime and
     * wakes the device if it is asleep. When isRepeat is true, the same value is also the repeat
     * interval.
     */
    private void startAlarm(Context context, PendingIntent pendingIntent,
                            boolean isRepeat, long repeatTime) {
        AlarmManager am = (AlarmManager) context
                .getSystemService(ALARM_SERVICE);
        if (isRepeat)
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + repeatTime, repeatTime, pendingIntent);
        else
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                    + repeatTime, pendingIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.e(TAG, "onTrimMemory  level：" + level);
        super.onTrimMemory(level);
    }
}
