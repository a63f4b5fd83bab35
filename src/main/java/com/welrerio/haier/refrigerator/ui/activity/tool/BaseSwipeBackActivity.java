/*
 * Base activity that turns swipe-back off by default and, while resumed, listens for broadcasts
 * carrying an "alarm" string and shows them in one non-cancelable dialog. The receiver is
 * registered in onResume and unregistered in onPause, so alarms only arrive while the activity is
 * in the foreground. Alarms that arrive while the dialog is visible are appended to it as new
 * lines rather than opening a second dialog. The dialog is dismissed in onDestroy so it does not
 * outlive the window.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.uhome.appliance.R;

public abstract class BaseSwipeBackActivity extends SwipeBackActivity {
	
	private AlertDialog mAlarmDialog;
	/**
	 * Mirrors the dialog's current text so the next alarm can be appended to it; it is reset
	 * whenever the dialog is reopened.
	 */
	private String oldAlarmContent;//已显示的报警内容
	private Context mContext;
	private MessageReceiver mReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		mReceiver=new MessageReceiver();
		// Swipe-back starts disabled; a subclass can call openEdge(true) after super.onCreate to
		// turn it on.
		openEdge(false);
	}
	
	
	protected void openEdge(boolean isopen) {
		setSwipeBackEnable(isopen);
	}
	

	@Override
	protected void onDestroy() {
		if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
			mAlarmDialog.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the registration in onResume; the two must stay in these callbacks, or the
		// receiver is unregistered twice or left registered.
		mContext.unregisterReceiver(mReceiver);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED limits delivery to
		// broadcasts sent from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.msg"), Context.RECEIVER_NOT_EXPORTED);
		} else {
			mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.msg"));
		}
	}

	
	class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
				String msg=intent.getStringExtra("alarm");				
				showDialog(msg);
		}
	}

	
	
	
	/**
	 * Has three cases: the dialog is visible, so append; it exists but is hidden, so replace the
	 * text and show it; it does not exist, so build it. Example: "A" is showing and "B" arrives,
	 * so the message becomes "A\nB".
	 */
	void showDialog(String msg) {
		final String alarmContent = msg;
		if (mAlarmDialog != null) {
			if (mAlarmDialog.isShowing()) {
				mAlarmDialog.setMessage(oldAlarmContent + "\n" + alarmContent);
				oldAlarmContent = oldAlarmContent + "\n" + alarmContent;
			} else {
				mAlarmDialog.setMessage(alarmContent);
				mAlarmDialog.show();
				oldAlarmContent = alarmContent;
			}
		} else {
			mAlarmDialog = getAlarmDialog(alarmContent.toString());
			mAlarmDialog.show();
			oldAlarmContent = alarmContent;
		}
	}

	private AlertDialog getAlarmDialog(String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(R.string.dialog_error_info);
		// Back and outside taps cannot close it, so only the positive button dismisses it.
		dialog.setCancelable(false);
		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.dialog_sure,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (dialog != null) {
							dialog.dismiss();
						}
					}
				});
		return dialog.create();
	}
	

	
}
