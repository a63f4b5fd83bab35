/*
 * Base activity that, while in the foreground, listens for two app broadcasts and turns them into
 * popup dialogs: plain messages, fridge abnormality and alarm notices, alarm-cleared notices and
 * lists of alarms to remove. Each resume may also bring up an upgrade prompt. The receivers are
 * registered in onResume and unregistered in onPause, so only the resumed activity reacts.
 * Message, abnormal and alarm-cleared dialogs are each held in one field, replaced when a newer
 * one arrives, and closed by mHandler 15 seconds after showing unless dismissed first. Subclasses
 * supply updateView and are tracked in AppManager from onCreate to onDestroy.
 */
package com.galdarix.uhome.activity.tool;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.msg.MsgDetailActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NotificationConfig;
import com.galdarix.uhome.common.util.ReminderHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.message.MessageDetailDomain;
import com.galdarix.uhome.domain.message.MessageDomain;
import com.umeng.message.PushAgent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * activity的父类
 * 负责消息推送弹框和报警弹框
 */
public abstract class BaseActivity extends FragmentActivity {

    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_DATA_TITLE = "extra_data_title";
    public static final String EXTRA_DATA_OBJECT = "extra_data_object";
    public static final String EXTRA_DATA_ARRAYLIST = "extra_data_arraylist";
    public static final String EXTRA_DATA_INT = "extra_data_int";
    public static final String EXTRA_DATA_STRING = "extra_data_string";
    public static final String EXTRA_DATA_OBJECT_LIST = "extra_data_object_list";

    public static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * What codes for mHandler; each one closes a single dialog type when its delayed message
     * arrives.
     */
    private final int MSG_DIALOG_CLOSE_COMMAND = 1;
    private final int MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND = 2;
    private final int MSG_ABNORMAL_DIALOG_CLOSE_COMMAND = 3;
    /**
     * Application context: the receivers are registered on it and detail screens are started from
     * it, so both must use this same object.
     */
    private Context mContext;
    private AlarmReceiver mAlarmReceiver;
    private AlertDialog alertDialog;
    private MsgReceiver mMsgReceiver;
    private AlertDialog notiDialog;
    private AlertDialog abNormalDialog;
    /**
     * Reloaded on every resume; the abnormal dialog needs it to be non-null, while the other
     * dialogs fall back to a default fridge name.
     */
    private DeviceBean deviceBean;
    private AlertDialog mAlarmDialog;
    private AlertDialog alarmRemoveDialog;
    private CommDBDAO commDBDAO;

    /**
     * 子类必须实现updateView，用于更新界面
     */
    public abstract void updateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getApplicationContext();
        mAlarmReceiver = new AlarmReceiver();
        mMsgReceiver = new MsgReceiver();
        // Must be set here, before onResume can register receivers whose dialogs write through it.
        commDBDAO = CommDBDAO.getInstance(mContext);
        //推送服务的应用启动统计
        PushAgent.getInstance(this).onAppStart();
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Pending auto-close messages are dropped first so the handler cannot reach a dialog after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        clearDialog();
        // clearDialog does not cover mAlarmDialog, so it is dismissed separately here.
        if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
        }
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume on the same context; unregistering a receiver
        // that is not registered throws IllegalArgumentException, so this relies on onResume
        // always running before onPause.
        mContext.unregisterReceiver(mAlarmReceiver);
        mContext.unregisterReceiver(mMsgReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
        // Context.RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps from delivering
        // these broadcasts; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mAlarmReceiver, new IntentFilter("com.welrerio.haier.refrigerator.alarm"), Context.RECEIVER_NOT_EXPORTED);
            mContext.registerReceiver(mMsgReceiver, new IntentFilter("com.welrerio.haier.refrigerator.msg"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mAlarmReceiver, new IntentFilter("com.welrerio.haier.refrigerator.alarm"));
            mContext.registerReceiver(mMsgReceiver, new IntentFilter("com.welrerio.haier.refrigerator.msg"));
        }
        // Clears the reminder notification with ReminderHelper.NOTI_ID once the user is back in
        // the app.
        ReminderHelper.cancelNotification(mContext, ReminderHelper.NOTI_ID);
        // The upgrade check runs on every resume, so the prompt comes back each time the screen
        // returns to the foreground.
        showNewAppDialog();
        // Loaded after the receivers are registered, so a broadcast handled before this line sees
        // the value from the previous resume, or null on the first one.
        deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
    }

    /**
     * 弹出冰箱异常提示框
     */
    private void showAbNormalDialog(final MessageDomain domain) {
        // The whole popup is skipped when NotificationConfig.SYS_MSG_DND equals 1.
        if (NotificationConfig.SYS_MSG_DND != 1) {
            // Only one abnormal dialog is kept: a showing one is closed before its replacement is
            // built.
            if (abNormalDialog != null && abNormalDialog.isShowing()) {
                abNormalDialog.dismiss();
                abNormalDialog = null;
            }

            // With no device loaded, nothing is shown and the message is not marked in the
            // database.
            if (deviceBean != null){

                final String msgIdString = domain.msgId;

                abNormalDialog = DialogHelper.getDialogWithYellowDialog(
                        this,
                        getString(R.string.dialog_fridge_exception),
                        TextUtils.isEmpty(deviceBean.getName()) ? getString(R.string.haier_fridge) : deviceBean.getName(),
                        domain.title,
                        domain.errorCode,
                        domain.advise,
                        domain.msgId,
                        null,
                        new View.OnClickListener() {

                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent = new Intent();
                                intent.putExtra("msgid", msgIdString);
                                intent.setClass(mContext,
                                        MsgDetailActivity.class);
                                // FLAG_ACTIVITY_NEW_TASK is required because mContext is not an
                                // Activity; SINGLE_TOP reuses a detail screen that is already on
                                // top.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                mContext.startActivity(intent);
                            }
                        });

                VdsAgent.showDialog(abNormalDialog);

                // Dismissing an older dialog on replacement also runs this listener, cancelling
                // its timer, so the new dialog gets a full 15 seconds.
                abNormalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mHandler.removeMessages(MSG_ABNORMAL_DIALOG_CLOSE_COMMAND);
                    }
                });

                // Sets the message's force flag to 0, then schedules the auto-close 15000 ms
                // later.
                commDBDAO.setMessageIsForce(msgIdString, 0);
                mHandler.sendEmptyMessageDelayed(MSG_ABNORMAL_DIALOG_CLOSE_COMMAND, 15000);
                ReminderHelper.reminderNullMessage(mContext, 0);
            }
        }
    }

    private void showNotiDialog(final MessageDomain msg) {
        if (NotificationConfig.SYS_MSG_DND != 1) {
            if (notiDialog != null && notiDialog.isShowing()) {
                notiDialog.dismiss();
                notiDialog = null;
            }
            // The body is JSON; if it cannot be parsed the dialog content is null.
            String msgContent = getMsgContent(msg.body);
            final String msgIdString = msg.msgId;
            notiDialog = DialogHelper.getDialogWithBlueOKDialog(this, msg.title, msgContent, new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.putExtra("msgid", msgIdString);
                    intent.setClass(mContext,
                            MsgDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
            }
            );

            VdsAgent.showDialog(notiDialog);

            notiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mHandler.removeMessages(MSG_DIALOG_CLOSE_COMMAND);
                }
            });

            commDBDAO.setMessageIsForce(msgIdString, 0);
            mHandler.sendEmptyMessageDelayed(MSG_DIALOG_CLOSE_COMMAND, 15000);
            ReminderHelper.reminderNullMessage(mContext, 0);
        }
    }


    /**
     * Runs on the thread that creates the activity; each case dismisses its dialog only if it is
     * still showing, so a late message is harmless.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DIALOG_CLOSE_COMMAND:
                    if (notiDialog != null && notiDialog.isShowing()) {
                        notiDialog.dismiss();
                    }
                    break;
                case MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND:
                    if (alarmRemoveDialog != null && alarmRemoveDialog.isShowing()) {
                        alarmRemoveDialog.dismiss();
                    }
                    break;
                case MSG_ABNORMAL_DIALOG_CLOSE_COMMAND:
                    if (abNormalDialog != null && abNormalDialog.isShowing()) {
                        abNormalDialog.dismiss();
                    }
                    break;
            }
        }
    };


    class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a serializable "msg" extra are ignored.
            MessageDomain msg = (MessageDomain) intent.getSerializableExtra("msg");
            if (msg == null) {
                return;
            }
            LogUtil.d(TAG, "--" + MsgReceiver.class.getSimpleName()
                    + "---msg.id---" + msg.id);
            showNotiDialog(msg);
        }
    }

    class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MessageDomain alarm = (MessageDomain) intent.getSerializableExtra("alarm");
            // The alarm list and the alarm message are handled independently, so one intent can
            // open both the remove-list dialog and a typed alarm dialog.
            List<String> alarmNum = intent.getStringArrayListExtra("alarmNum");

            if (alarm != null) {
                LogUtil.d(TAG, "--" + AlarmReceiver.class.getSimpleName()
                        + "---msg.type---" + alarm.type);
            }

            if (alarmNum != null) {
                LogUtil.d("alarm", "--" + AlarmReceiver.class.getSimpleName()
                        + "---Mymsg.size---" + alarmNum.size());
                showAlarmRemoveNumDialog(alarmNum);
            }

            if (alarm != null) {
                // An alarm with an empty or null msgId shows no typed dialog.
                if (!TextUtils.isEmpty(alarm.msgId)) {

                    switch (alarm.type) {
                        case MessageDomain.MSG_TYPE_ABNORMAL:
                            showAbNormalDialog(alarm);

                            break;

                        // Type 4 is routed to the alarm-cleared dialog.
                        case 4:

                            showAlarmRemoveDialog(alarm);

                            break;

                        case MessageDomain.MSG_TYPE_ALARM:
                            showAlarmDialog(alarm);
                            break;

                        // Any other type is ignored.
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 清空弹框
     */
    public void clearDialog() {
        // Only showing dialogs are dismissed and nulled; a dialog already closed keeps its field,
        // and mAlarmDialog is never touched here.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (notiDialog != null && notiDialog.isShowing()) {
            notiDialog.dismiss();
            notiDialog = null;
        }

        if (abNormalDialog != null && abNormalDialog.isShowing()) {
            abNormalDialog.dismiss();
            abNormalDialog = null;
        }

        if (alarmRemoveDialog != null && alarmRemoveDialog.isShowing()) {
            alarmRemoveDialog.dismiss();
            alarmRemoveDialog = null;
        }

    }

    private void showNewAppDialog() {
        // "ismust" equal to "N" means no prompt; any other value, including a missing key, shows
        // the upgrade dialog.
        Map<String, String> map = AppInfoCache.getAppInfo(mContext);
        final String flag = map.get("ismust");
        final String desc = map.get("desc");
        final String path = map.get("path");
        String text = getString(R.string.settings_check_has_new_version);

        final boolean isNeedCancle = "N".equals(flag);
        if (!isNeedCancle) {
            String messageTitle = getString(R.string.settings_check_has_new_version_must_upgrade);
            // Closed before it is replaced so repeated resumes do not stack prompts.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // isNeedCancle is always false on this path and is passed as the last argument. The
            // click opens the "path" URI, if there is one, and then moves the task to the back.
            alertDialog = DialogHelper.getCommonDialogWithTitle(this, messageTitle, desc,
                    new View.OnClickListener() {
                        @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                            if (path != null) {
                                Uri uri = Uri.parse(path);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                BaseActivity.this.startActivity(intent);
                            }
                            if(!isNeedCancle) {
                            moveTaskToBack(true);
                            }
                        }

                    }, null, isNeedCancle);
            VdsAgent.showDialog(alertDialog);
        }
    }

    /**
     * 弹出冰箱报警提示框
     */
    private void showAlarmDialog(final MessageDomain msg) {
        // Unlike the other popups, this one ignores SYS_MSG_DND, has no auto-close timer and does
        // not mark the message; it stays until it is replaced, the user closes it, or onDestroy
        // runs.
        String msgBody = msg.body;
        if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
            mAlarmDialog = null;
        }

        final String msgIdString = msg.msgId;

        // A null device or a blank device name falls back to the default fridge name string.
        mAlarmDialog = DialogHelper.getDialogWithRedDialog(this, getString(R.string.dialog_fridge_exception), deviceBean == null || TextUtils.isEmpty(deviceBean.getName()) ? getString(R.string.haier_fridge) : deviceBean.getName(), msg.title, msg.errorCode, msg.advise, msg.msgId, new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent();
                        intent.putExtra("msgid", msgIdString);
                        intent.setClass(mContext,
                                MsgDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    }
                }

        );

        VdsAgent.showDialog(mAlarmDialog);

        // Passes 1 here, where the other dialogs pass 0.
        ReminderHelper.reminderNullMessage(mContext, 1);
    }


    /**
     * 弹出需要去除的报警信息
     */
    private void showAlarmRemoveNumDialog(List<String> list) {
        // Each entry is followed by one space, then a space, the count and the trouble text are
        // added; for example, ["E1", "E2"] gives "E1 E2  2" followed by that text.
        int num;
        String msgString = "";
        num = list.size();
        for (Iterator<String> iterator = list.iterator(); iterator.hasNext(); ) {
            String string = iterator.next();
            msgString = msgString + string + " ";
        }
        Log.i("alarm", "show the dialog");

        // Kept only in a local variable, so neither clearDialog nor onDestroy can dismiss it, and
        // a new list opens another dialog.
        AlertDialog dialog = DialogHelper.getDialogWithBlueOKDialogForAlarmNum(this, getResources().getString(R.string.alarm_remove), msgString + " " + num + getResources().getString(R.string.troubleshot),
                new View.OnClickListener() {
                    @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    }
                }
        );

        VdsAgent.showDialog(dialog);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * 弹出报警解除提示框
     */
    private void showAlarmRemoveDialog(final MessageDomain domain) {
        // Same pattern as the abnormal dialog: suppressed when SYS_MSG_DND is 1, one instance
        // kept, marked in the database, and auto-closed after 15000 ms.
        if (NotificationConfig.SYS_MSG_DND != 1) {
            if (alarmRemoveDialog != null && alarmRemoveDialog.isShowing()) {
                alarmRemoveDialog.dismiss();
                alarmRemoveDialog = null;
            }

            final String msgIdString = domain.msgId;

            // domain.title is passed for both the first and second text arguments; the device name
            // falls back as in the alarm dialog.
            alarmRemoveDialog = DialogHelper.getDialogWithAlarmRemoveDialog(this, domain.title, domain.title, deviceBean == null || TextUtils.isEmpty(deviceBean.getName()) ? getString(R.string.haier_fridge) : deviceBean.getName(), msgIdString, new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent();
                    intent.putExtra("msgid", msgIdString);
                    intent.setClass(mContext,
                            MsgDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
            }

            );

            VdsAgent.showDialog(alarmRemoveDialog);

            alarmRemoveDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    mHandler.removeMessages(MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND);
                }
            });

            commDBDAO.setMessageIsForce(msgIdString, 0);
            mHandler.sendEmptyMessageDelayed(MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND, 15000);
            ReminderHelper.reminderNullMessage(mContext, 0);
        }
    }


    /**
     * json 方式进行解析
     */
    private String getMsgContent(String msgStr) {
        // Walks body.messageContent.content.text of the parsed SysMessage. Malformed JSON, a null
        // input (Gson returns null for it) or any missing level raises an exception that is
        // caught, so the result is null.
        String msgContent = null;
        Gson gson;
        MessageDetailDomain.SysMessage messageDomain;

        try {
            gson = new Gson();
            messageDomain = gson.fromJson(msgStr,MessageDetailDomain.SysMessage.class);
            msgContent = messageDomain.body.messageContent.content.text;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }
        return msgContent;
    }


}
