/*
 * Base activity for swipe-back screens that turns edge swiping off at creation and listens for an
 * alarm broadcast while the screen is resumed. Each broadcast goes through showDialog. showDialog
 * keeps one non-cancelable dialog per activity. While that dialog is up, a new text is added below
 * the old ones; once it has been closed, the next text replaces them. The receiver is registered
 * in onResume and unregistered in onPause, so alarms sent while the screen is paused are not shown
 * here. A dialog still open is dismissed in onDestroy.
 */
package com.galdarix.uhome.activity.tool;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.ui.swipeback.SwipeBackActivity;

public abstract class BaseSwipeBackActivity extends SwipeBackActivity {
    private Context mContext;
    private MessageReceiver mReceiver;
    private AlertDialog mAlarmDialog;
    /**
     * Text the dialog currently shows; the next alarm is appended to it, so it must be updated
     * together with every setMessage call.
     */
    private String oldAlarmContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Created before the first onResume so registration always has a receiver; the same
        // instance is registered and unregistered on every resume and pause.
        mReceiver = new MessageReceiver();
        // 设置关闭边界滑动
        openEdge(false);
    }

    /**
     * 子类复写这个方法去开启边界滑动，默认关闭
     */
    protected void openEdge(boolean enableSwipe) {
        setSwipeBackEnable(enableSwipe);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a shown dialog from outliving the window of the destroyed
        // activity.
        if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
            mAlarmDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; the lifecycle runs onResume before onPause, so
        // the receiver is registered at this point.
        mContext.unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // From Android 13 the export flag can be given; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.msg"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.msg"));
        }
    }

    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg_content = intent.getStringExtra("alarm");
            showDialog(msg_content);
        }
    }

    void showDialog(String msgContent) {
        if (null != mAlarmDialog) {
            if (mAlarmDialog.isShowing()) {
                // Example: the dialog shows "A" and "B" arrives, so the message becomes "A\nB" and
                // that text becomes the prefix for the next alarm.
                mAlarmDialog.setMessage(oldAlarmContent + "\n" + msgContent);
                oldAlarmContent = oldAlarmContent + "\n" + msgContent;
            } else {
                // The dialog was closed by its button, so the earlier text is dropped and only the
                // new alarm is shown, reusing the same dialog object.
                mAlarmDialog.setMessage(msgContent);
                AlertDialog alertDialog = mAlarmDialog;
                if (!(alertDialog instanceof AlertDialog)) {
                    mAlarmDialog.show();
                } else {
                    VdsAgent.showDialog(alertDialog);
                }
                oldAlarmContent = msgContent;
            }
        } else {
            // First alarm for this activity: the dialog is built once and kept in mAlarmDialog for
            // every later alarm.
            mAlarmDialog = getAlarmDialog(msgContent.toString());
            AlertDialog alertDialog = mAlarmDialog;
            if (!(alertDialog instanceof AlertDialog)) {
                mAlarmDialog.show();
            } else {
                VdsAgent.showDialog(alertDialog);
            }
            oldAlarmContent = msgContent;
        }
    }

    private AlertDialog getAlarmDialog(String msgContent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.dialog_error_info);
        // Not cancelable, so back and outside taps leave it open; only the positive button
        // dismisses it.
        builder.setCancelable(false);
        builder.setMessage(msgContent);
        builder.setPositiveButton(R.string.dialog_sure, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return builder.create();
    }

}
