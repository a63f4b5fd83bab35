package com.galdarix.uhome.reciever;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.helper.ConstX;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DeviceWarnListActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.WarnPushInfo;
import com.hs.utils.UserUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.smart.haier.zhenwei.application.AppZhenWei;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Both analytics hooks run first for every action, so tracking happens even when the
        // routing below returns early.
        setSensorsGroupPush(context, intent);
        trackSensorsGroupPush(context, intent);
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyJPushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyJPushReceiver] 接收Registration Id : " + regId);

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            processCustomMessage(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知的ID: " + notificationId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "[MyJPushReceiver] 用户点击打开了通知");
            // When this reports true, the notification has already been handled and no type or
            // page routing happens here.
            boolean isParseUrl = AppZhenWei.parseMessageAndToActivity(bundle.getString(JPushInterface.EXTRA_EXTRA));
            if (isParseUrl) return;

            Intent i = new Intent();
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Gson mGson = new Gson();
            // The whole extra JSON is mapped onto PushMsgBean, so page, type, orderid, subjectid
            // and url all come from the same payload.
            final PushMsgBean pushMessageBean = mGson.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushMsgBean.class);
            // page 为 0 时按消息类型跳转，否则按页面编号打开主界面对应位置
            if (pushMessageBean == null) {
                // No extra payload: routing falls through to the title check below.
            } else if (pushMessageBean.getPage() == 0) {
                // Types 103 and 104 open nothing, and the return also skips the title-based
                // fallback at the end.
                if (103 == pushMessageBean.getType()
                        || 104 == pushMessageBean.getType()) {
                    return;
                } else if (1101 == pushMessageBean.getType()) {
                    if (pushMessageBean.getOrderid() != 0) {
                        i.setAction("com.hs.OrderDetailsActivity");
                        // The order id travels as a string, so 5 becomes "5"; the receiving screen
                        // must read "oid" as a String.
                        i.putExtra("oid", pushMessageBean.getOrderid() + "");
                    } else {
                        i.setAction("com.hs.zhenwei.MessageActivity");
                    }
                    context.startActivity(i);
                    return;

                } else if (1102 == pushMessageBean.getType()
                        || 110 == pushMessageBean.getType()) {

                    if (pushMessageBean.getOrderid() != 0) {
                        i.setAction("com.hs.OrderDetailsActivity");
                        i.putExtra("oid", pushMessageBean.getOrderid() + "");
                    } else {
                        i.setAction("com.hs.zhenwei.MessageActivity");
                    }
                    context.startActivity(i);
                    return;

                } else if (1202 == pushMessageBean.getType()) {
                    i.setAction("com.hs.zhidaomessage");
                    context.startActivity(i);
                    return;
                } else if (1301 == pushMessageBean.getType()) {
                    i.setAction("com.galdarix.detail");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Boxed as Long, so the target must read "subject_id" with a long getter; an
                    // int read would miss it.
                    i.putExtra("subject_id", Long.valueOf(pushMessageBean.getSubjectid()));
                    i.putExtra("from", "nofooterMessage");
                    context.startActivity(i);
                    return;
                } else if (1302 == pushMessageBean.getType()) {
                    i.setAction("com.galdarix.detail");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("subject_id", Long.valueOf(pushMessageBean.getSubjectid()));
                    i.putExtra("from", "nofooterMessage");
                    context.startActivity(i);
                    return;
                } else if (1401 == pushMessageBean.getType()) {
                    // A non-empty url wins over the subject id; only when it is empty is the
                    // detail page opened by subject id.
                    if (!TextUtils.isEmpty(pushMessageBean.getUrl())) {
                        i.setAction("com.hs.InforFlowDetailActivity");
                        i.putExtra("outUrl", pushMessageBean.getUrl());
                    } else {
                        i.setAction("com.galdarix.detail");
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.putExtra("subject_id", Long.valueOf(pushMessageBean.getSubjectid()));
                        i.putExtra("from", "nofooterMessage");
                    }
                    context.startActivity(i);
                    return;
                } else if (1501 == pushMessageBean.getType()) {
                    if (!TextUtils.isEmpty(pushMessageBean.getUrl())) {
                        i.setAction("com.hs.InforFlowDetailActivity");
                        i.putExtra("outUrl", pushMessageBean.getUrl());
                        context.startActivity(i);
                    } else {
                        // With no url and a zero subject id, nothing is opened, but the return
                        // still skips the title fallback.
                        if (pushMessageBean.getSubjectid() != 0) {
                            i.setAction("com.galdarix.detail");
                            i.putExtra("subject_id", Long.valueOf(pushMessageBean.getSubjectid()));
                            context.startActivity(i);
                        }
                    }
                    return;
                } else if (1601 == pushMessageBean.getType()) {
                    i.setAction("com.hs.newfollowmessage");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                    return;
                }

            } else {
                // Page numbers map to fromPushType values: 1701 gives 0, 1801 gives 1, 1901 gives
                // 2, 2001 gives 3 and 1203 gives 5. No page here sends 4.
                if (1701 == pushMessageBean.getPage()) {
                    Intent in = new Intent(context, NewMainActivity.class);
                    in.putExtra("fromPushType", 0);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    return;
                } else if (1801 == pushMessageBean.getPage()) {
                    Intent in = new Intent(context, NewMainActivity.class);
                    in.putExtra("fromPushType", 1);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    return;
                } else if (1901 == pushMessageBean.getPage()) {
                    Intent in = new Intent(context, NewMainActivity.class);
                    in.putExtra("fromPushType", 2);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    return;
                } else if (2001 == pushMessageBean.getPage()) {
                    Intent in = new Intent(context, NewMainActivity.class);
                    in.putExtra("fromPushType", 3);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    return;
                } else if (2101 == pushMessageBean.getPage()) {
                    // The personal page opens only for a logged-in user; otherwise the tap is
                    // dropped without falling back.
                    if (UserUtils.isUserLogined()) {
                        context.startActivity(new Intent("com.hs.personal.index").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    return;
                } else if (1203 == pushMessageBean.getPage()) {
                    Intent in = new Intent(context, NewMainActivity.class);
                    in.putExtra("fromPushType", 5);
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                    return;
                }
            }


            // Reached only when neither the type nor the page matched a branch above. The title
            // must match one of the two strings exactly.
            if (bundle.getString(JPUSH_NOTIFICATION_CONTENT_TITLE) != null
                    && !bundle.getString(JPUSH_NOTIFICATION_CONTENT_TITLE).equals("")) {
                String pushType = bundle.getString(JPUSH_NOTIFICATION_CONTENT_TITLE);

                if (pushType.equals("馨小厨")) {
                    Intent openIntent = new Intent(context, NewMainActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openIntent.putExtra("web", "3");
                    context.startActivity(openIntent);
                } else if (pushType.equals("故障提醒") && pushMessageBean != null) {//goWarn
                    String warnPush = bundle.getString(JPushInterface.EXTRA_EXTRA);

                    Gson gson = new Gson();
                    // The same extra JSON is read again as WarnPushInfo. The mac goes out as its
                    // own extra as well as inside the object.
                    WarnPushInfo temp = gson.fromJson(warnPush, WarnPushInfo.class);
                    Intent openIntent = new Intent(context, DeviceWarnListActivity.class);
                    openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openIntent.putExtra("mac", temp.getMac());
                    // Passing the object as an extra requires WarnPushInfo to be Parcelable or
                    // Serializable.
                    openIntent.putExtra("WarnPushInfo", temp);
                    context.startActivity(openIntent);
                }
            }
            Log.e(TAG, "title=" + bundle.getString(JPUSH_NOTIFICATION_CONTENT_TITLE));

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[MyJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyJPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Bundle key for the notification title, used above as the fallback routing key.
     */
    public final static String JPUSH_NOTIFICATION_CONTENT_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    /**
     * 统计神策极光消息推送接收事件
     */
    private void trackSensorsGroupPush(Context context, Intent intent) {
        // Only received notifications are tracked; the other action branches are left empty on
        // purpose.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            try {
                JSONObject properties = new JSONObject();
                // With org.json, putting a null value leaves the key out, so a missing alert or
                // message id just drops that property.
                properties.put("msg_title", bundle.getString(JPushInterface.EXTRA_ALERT));
                properties.put("msg_id", bundle.getString(JPushInterface.EXTRA_MSG_ID));
                SensorsDataAPI.sharedInstance(context).track("AppReceivedNotification", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

        }
    }

    /**
     * 将极光注册 ID 设置为神策用户属性
     */
    private void setSensorsGroupPush(Context context, Intent intent) {
        // Each registration broadcast overwrites the jgAndroidId profile property with the latest
        // registration id.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Bundle bundle = intent.getExtras();
            String jgAndroidId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            try {
                JSONObject properties = new JSONObject();
                properties.put("jgAndroidId", jgAndroidId);
                SensorsDataAPI.sharedInstance(context).profileSet(properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // The notification id and the connection flag are not strings, so they are read with typed
        // getters. Reading them with getString would log null.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // An empty extra is logged and skipped rather than parsed.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                // Each top-level JSON key gets its own line, prefixed with the outer bundle key.
                // Malformed JSON is logged and the rest of the bundle is still printed.
                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 累加未读消息计数并发送广播
    private void processCustomMessage(Context context, Bundle bundle) {
        Log.d("MyJpush == ", bundle.getString(JPushInterface.EXTRA_MESSAGE));
        Log.d("MyJpush = ", String.valueOf(bundle.getString(JPushInterface.EXTRA_EXTRA)));
        // The count changes only when a message body is present.
        if (bundle.getString(JPushInterface.EXTRA_MESSAGE) != null) {
            Log.d("MyJpush == ", bundle.getString(JPushInterface.EXTRA_MESSAGE));

            Intent msgIntent = new Intent("com.galdarix.uhome.appliance.message");
            // Read-modify-write on shared preferences: a stored 3 becomes 4. The cast needs the
            // stored value to be an int.
            int num = (int) GlobalSPUtil.get(context, "sp_count_num", ConstX.MESSAGE_KEY, 0);
            GlobalSPUtil.put(context, "sp_count_num", ConstX.MESSAGE_KEY, num + 1);
            // The broadcast carries no extras, so listeners must read the count from the same
            // preference.
            context.sendBroadcast(msgIntent);
        }
    }

    /**
     * Compares the fully qualified class name of the top activity in the most recent task. A null
     * context or an empty name gives false.
     */
    public boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        // An empty or null task list counts as not in the foreground.
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

}
