/*
 * Base for activities that pop up fridge alerts while they are on screen. onResume registers two
 * receivers on the application context for the app's alarm and message broadcasts, cancels the
 * reminder notification, may show a mandatory-upgrade dialog, and loads the current user's device;
 * onPause unregisters the receivers, so alerts arrive only between resume and pause. AlarmReceiver
 * routes by message type to red alarm, yellow exception or alarm-removed dialogs, and also to a
 * summary of removed alarms, while MsgReceiver shows a blue notice dialog. The exception, notice
 * and alarm-removed dialogs reset the message's force flag and are closed after 15 seconds by
 * mHandler.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.app.Activity;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.util.NotificationConfig;
import com.welrerio.haier.refrigerator.comm.util.ReminderHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.welrerio.haier.refrigerator.ui.activity.msg.MsgDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends Activity {
    /**
     * Each show method replaces the previous dialog of its own kind before building a new one.
     * clearDialog dismisses these four.
     */
    private AlertDialog alertDialog, notiDialog, abNormalDialog, alarmRemoveDialog;
    private AlarmReceiver mAlarmReceiver;
    private MsgReceiver mMsgReceiver;
    public static final String TAG = BaseActivity.class.getSimpleName();
    private CommDBDAO commDBDAO;

    /**
     * Reloaded on each onResume from the device stored for the current user name. Its name labels
     * the dialogs; when it is null or empty, the haier_fridge string is used instead.
     */
    private DeviceDomain deviceDomain;

    private AlertDialog mAlarmDialog;
    private Context mContext;
    /**
     * Message codes for mHandler; each one closes exactly one dialog kind.
     */
    private final int MSG_DIALOG_CLOSE_COMMAND = 1;
    private final int MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND = 2;
    private final int MSG_ABNORMAL_DIALOG_CLOSE_COMMAND = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receivers are registered on this application context and the detail screens are started
        // from it, which is why those intents carry FLAG_ACTIVITY_NEW_TASK.
        mContext = getApplicationContext();
        mAlarmReceiver = new AlarmReceiver();
        mMsgReceiver = new MsgReceiver();
        commDBDAO = CommDBDAO.getInstance(mContext);
    }

    @Override
    protected void onDestroy() {
        // Drops pending close messages so that the handler does not act on dialogs after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        clearDialog();
        // clearDialog does not cover mAlarmDialog, so it is dismissed here separately.
        if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onPause(mContext);
        }
        // Undoes the registration made in onResume, so each resume/pause pair registers and
        // unregisters each receiver once.
        mContext.unregisterReceiver(mAlarmReceiver);
        mContext.unregisterReceiver(mMsgReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onResume(mContext);
        }
        LogUtil.d(TAG, "onResume()");
        // On API 33 and later both receivers are registered as not exported, so broadcasts from
        // other apps cannot reach them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mAlarmReceiver,
                    new IntentFilter("com.welrerio.haier.refrigerator.alarm"), Context.RECEIVER_NOT_EXPORTED);
            mContext.registerReceiver(mMsgReceiver,
                    new IntentFilter("com.welrerio.haier.refrigerator.msg"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mAlarmReceiver,
                    new IntentFilter("com.welrerio.haier.refrigerator.alarm"));
            mContext.registerReceiver(mMsgReceiver,
                    new IntentFilter("com.welrerio.haier.refrigerator.msg"));
        }
        // Clears the reminder notification each time one of these screens comes to the foreground.
        ReminderHelper.cancelNotification(mContext,
                ReminderHelper.NOTI_ID);

        // Runs on every resume, so while the cached update info requires an upgrade, the dialog
        // comes back each time the user returns.
        showNewAppDialog();
        deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(mContext));
    }

    private void showAbNormalDialog(MessageDomain msgDomain) {
        // Do-not-disturb flag: when it is 1 the dialog is skipped, and the message's force flag is
        // left unchanged.
        if (NotificationConfig.SYS_MSG_DND == 1) {
            return;
        }
        if (abNormalDialog != null && abNormalDialog.isShowing()) {
            abNormalDialog.dismiss();
            abNormalDialog = null;
        }
        // Without a stored device this dialog is not shown at all. The alarm and alarm-removed
        // dialogs instead fall back to the default fridge name.
        if (deviceDomain != null) {
            final String msgIdString = msgDomain.msgId;
            abNormalDialog = DialogHelper.getDialogWithYellowDialog(this,
                    getString(R.string.dialog_fridge_exception),
                    TextUtils.isEmpty(deviceDomain.name) ? getString(R.string.haier_fridge) : deviceDomain.name,
                    msgDomain.title, msgDomain.errorCode, msgDomain.advise,
                    msgDomain.msgId, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the message detail screen for this msgId. SINGLE_TOP reuses
                            // that screen if it is already on top.
                            Intent chatIntent = new Intent();
                            chatIntent.putExtra("msgid", msgIdString);
                            chatIntent.setClass(mContext,
                                    MsgDetailActivity.class);
                            chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mContext.startActivity(chatIntent);
                        }
                    });
            abNormalDialog.show();
            // Manual dismissal cancels the pending 15-second close message for this dialog kind.
            abNormalDialog
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mHandler.removeMessages(MSG_ABNORMAL_DIALOG_CLOSE_COMMAND);
                        }
                    });
            // Sets the message's force flag to 0 once the dialog has been shown.
            commDBDAO.setMessageIsForce(msgIdString, 0);
            // 1000 * 15 ms = 15 s; after that, mHandler dismisses the dialog if it is still
            // showing.
            mHandler.sendEmptyMessageDelayed(MSG_ABNORMAL_DIALOG_CLOSE_COMMAND, 1000 * 15);
            // The exception, notice and alarm-removed dialogs pass 0 here, while showAlarmDialog
            // passes 1.
            ReminderHelper.reminderNullMessage(mContext, 0);
        }
    }

    private void showNotiDialog(MessageDomain msgDomain) {
        if (NotificationConfig.SYS_MSG_DND == 1) {
            return;
        }
        if (notiDialog != null && notiDialog.isShowing()) {
            notiDialog.dismiss();
            notiDialog = null;
        }
        // May be null when the body cannot be parsed; the dialog is then built with a null
        // message.
        String msgInfo = getMsgContent(msgDomain.body);
        final String msgIdString = msgDomain.msgId;
        notiDialog = DialogHelper.getDialogWithBlueOKDialog(this,
                msgDomain.title, msgInfo,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent chatIntent = new Intent();
                        chatIntent.putExtra("msgid", msgIdString);
                        chatIntent.setClass(mContext,
                                MsgDetailActivity.class);
                        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(chatIntent);
                    }
                });
        notiDialog.show();
        notiDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mHandler.removeMessages(MSG_DIALOG_CLOSE_COMMAND);
                    }
                });
        commDBDAO.setMessageIsForce(msgIdString, 0);
        mHandler.sendEmptyMessageDelayed(MSG_DIALOG_CLOSE_COMMAND, 1000 * 15);
        ReminderHelper.reminderNullMessage(mContext, 0);
    }

    /**
     * Parses the body as a SysMessage and reads body.messageContent.content.text. A malformed
     * body, or a null at any level of that path (caught by the generic catch), yields null instead
     * of throwing.
     */
    private String getMsgContent(final String messageBody) {
        String msg = null;
        try {
            Gson gson = new Gson();
            MessageDetailDomain.SysMessage sysMsg = gson.fromJson(messageBody,
                    MessageDetailDomain.SysMessage.class);
            msg = sysMsg.body.messageContent.content.text;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return msg;
    }

    /**
     * Dismisses and nulls each of the four tracked dialogs that is showing. A dialog that exists
     * but is hidden keeps its reference.
     */
    public void clearDialog() {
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

    public abstract void updateView();

    private void showNewAppDialog() {
        // Only the exact value "N" for ismust makes the update optional, and no dialog is shown
        // then. Any other value, including null from a missing key, leads to the mandatory-upgrade
        // dialog.
        Map<String, String> map = AppInfoCache.getAppInfo(mContext);
        final String ismust = map.get("ismust");
        final String description = map.get("desc");
        final String path = map.get("path");
        final String descriptionarr = getString(R.string.settings_check_has_new_version);

        final boolean isNeedCancle = "N".equals(ismust);

        // The optional wording can be picked here, but the dialog below is only built when
        // isNeedCancle is false, so the mandatory title is the one shown.
        String title = (isNeedCancle) ? descriptionarr : getString(R.string.settings_check_has_new_version_must_upgrade);
        if (!isNeedCancle) {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            alertDialog = DialogHelper.getCommonDialogWithTitle(this, title, description, new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // A null path skips opening the link but still moves the task to the back.
                    if (path != null) {
                        Uri url = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        BaseActivity.this.startActivity(intent);
                    }
                    // Always true inside this dialog, since it is only built when isNeedCancle is
                    // false. So every button press sends the whole task to the background.
                    if (!isNeedCancle) {
                        moveTaskToBack(true);
                    }
                }
            }, null, isNeedCancle);

            alertDialog.show();
        }
    }

    private void showAlarmDialog(MessageDomain msg) {
        final String body = msg.body;

        if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
            mAlarmDialog = null;
        }
        final String msgIdString = msg.msgId;
        // Falls back to the default fridge name when no device is stored or its name is empty.
        // Unlike the other typed dialogs, this one has no do-not-disturb check, no auto-close and
        // no force-flag reset.
        mAlarmDialog = DialogHelper.getDialogWithRedDialog(this, getString(R.string.dialog_fridge_exception), deviceDomain == null || TextUtils.isEmpty(deviceDomain.name) ? getString(R.string.haier_fridge) : deviceDomain.name, msg.title, msg.errorCode, msg.advise, msg.msgId,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent chatIntent = new Intent();
                        chatIntent.putExtra("msgid", msgIdString);
                        chatIntent.setClass(mContext, MsgDetailActivity.class);
                        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(chatIntent);
                    }
                });

        mAlarmDialog.show();
        ReminderHelper.reminderNullMessage(mContext, 1);
    }

    /**
     * Builds the text from each name followed by a space, then a space, the count and the
     * troubleshot string. For example, [A, B] gives "A B  2" followed by that string.
     */
    private void showAlarmRemoveNumDialog(List<String> AlarmNamelist) {
        int num = AlarmNamelist.size();
        String AlarmInfo = "";
        for (String Name : AlarmNamelist) {
            AlarmInfo += Name + " ";
        }

        Log.i("alarm", "show the dialog");
        // Not kept in a field, so neither clearDialog nor onDestroy dismisses it, and no handler
        // message closes it.
        AlertDialog mAlert = DialogHelper.getDialogWithBlueOKDialogForAlarmNum(this, getResources().getString(R.string.alarm_remove), AlarmInfo + " " + num + getResources().getString(R.string.troubleshot), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mAlert.show();
        mAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    /**
     * When do-not-disturb is 1 nothing is shown and the force flag is left as it is.
     */
    private void showAlarmRemoveDialog(MessageDomain msgDomain) {
        if (NotificationConfig.SYS_MSG_DND == 1) {
            return;
        }
        if (alarmRemoveDialog != null && alarmRemoveDialog.isShowing()) {
            alarmRemoveDialog.dismiss();
            alarmRemoveDialog = null;
        }
        final String msgIdString = msgDomain.msgId;
        // The message title is passed in two argument positions.
        alarmRemoveDialog = DialogHelper.getDialogWithAlarmRemoveDialog(this,
                msgDomain.title, msgDomain.title, deviceDomain == null || TextUtils.isEmpty(deviceDomain.name) ? getString(R.string.haier_fridge)
                        : deviceDomain.name, msgIdString,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent chatIntent = new Intent();
                        chatIntent.putExtra("msgid", msgIdString);
                        chatIntent.setClass(mContext,
                                MsgDetailActivity.class);
                        chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(chatIntent);
                    }
                });
        alarmRemoveDialog.show();
        alarmRemoveDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mHandler.removeMessages(MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND);
                    }
                });
        commDBDAO.setMessageIsForce(msgIdString, 0);
        mHandler.sendEmptyMessageDelayed(MSG_ALARMREMOVE_DIALOG_CLOSE_COMMAND, 1000 * 15);
        ReminderHelper.reminderNullMessage(mContext, 0);
    }

    /**
     * The "alarmNum" list and the "alarm" message are read independently, so one intent can show
     * both the removed-alarm summary and a typed dialog.
     */
    class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MessageDomain msg = (MessageDomain) intent.getSerializableExtra("alarm");
            List<String> Mymsg = intent.getStringArrayListExtra("alarmNum");
            if (msg != null) {
                LogUtil.d(TAG, "--AlarmReceiver---msg.type---"
                        + msg.type);
            }
            if (Mymsg != null) {
                LogUtil.d("alarm", "--AlarmReceiver---Mymsg.size---"
                        + Mymsg.size());
                showAlarmRemoveNumDialog(Mymsg);
            }

            // A message with an empty or null msgId is only logged, never shown.
            if (msg != null && !TextUtils.isEmpty(msg.msgId)) {

                // message types: 1 remind, 3 error, 4 remind removed
                switch (msg.type) {
                    case MessageDomain.MSG_TYPE_ALARM: {

                        showAlarmDialog(msg);
                        break;
                    }
                    case MessageDomain.MSG_TYPE_ABNORMAL: {
                        showAbNormalDialog(msg);
                        break;
                    }
                    case 4: {
                        showAlarmRemoveDialog(msg);
                        break;
                    }
                    // Other types are ignored.
                    default: {
                        break;
                    }
                }
            }
        }

    }

    /**
     * Shows every non-null "msg" extra as a notice dialog, whatever its type.
     */
    class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MessageDomain msg = (MessageDomain) intent
                    .getSerializableExtra("msg");
            if (msg == null) {
                return;
            }
            LogUtil.d(TAG, "--MsgReceiver---msg.id---" + msg.id);
            showNotiDialog(msg);

        }

    }

    /**
     * Built with the no-argument constructor, so it binds to the looper of the thread constructing
     * the activity. Each case only dismisses a showing dialog and leaves its field set.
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
                    if (alarmRemoveDialog != null
                            && alarmRemoveDialog.isShowing()) {
                        alarmRemoveDialog.dismiss();
                    }
                    break;
                case MSG_ABNORMAL_DIALOG_CLOSE_COMMAND:
                    if (abNormalDialog != null
                            && abNormalDialog.isShowing()) {
                        abNormalDialog.dismiss();
                    }
                    break;
            }
        }

    };
}
