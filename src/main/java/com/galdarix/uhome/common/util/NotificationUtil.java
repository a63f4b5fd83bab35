/*
 * Posts two kinds of status-bar notifications, one for feedback and one for forum posts, and each
 * opens WelcomeActivity when tapped. Both show methods build the notification the same way. They
 * differ only in the notify id and in the PendingIntent that getIntentByType makes for their type.
 * WelcomeActivity receives the type as the jumpType extra.
 */
package com.galdarix.uhome.common.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.galdarix.uhome.activity.main.WelcomeActivity;
import com.galdarix.uhome.appliance.R;

public class NotificationUtil {
	public static String TAG = NotificationUtil.class.getSimpleName();
	/**
	 * Serves as both the notify id and the jumpType extra, so a second feedback notification
	 * replaces the first in the tray instead of stacking.
	 */
	public final static int NOTIFIACTION_TYPE_FEEDBACK = 1001;// 意见反馈通知
	public final static int NOTIFIACTION_TYPE_BBS = 1002;// bbs通知

	/**
	 * 意见反馈通知栏
	 *
	 * @param mContext
	 * @param str
	 */
	public static void showNotifyFeedBack(Context mContext, String str) {

		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mcBuilder = new NotificationCompat.Builder(mContext);

		mcBuilder.setContentTitle(mContext.getString(com.hs.biz.R.string.app_name)).setContentText(str)
				.setContentIntent(getIntentByType(mContext, NOTIFIACTION_TYPE_FEEDBACK, -1))
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true)
				.setOngoing(false).setDefaults(getNotificationType(mContext))
				.setSmallIcon(R.drawable.ic_notification);

		manager.notify(NOTIFIACTION_TYPE_FEEDBACK, mcBuilder.build());// 点击的意图ACTION是跳转到Intent
	}

	/**
	 *
	 * @param mContext
	 * @param msg
	 * @param objectId
	 *            帖子id
	 */
	public static void showNotifyBBS(Context mContext, String msg, long objectId) {

		NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder mcBuilder = new NotificationCompat.Builder(mContext);

		mcBuilder.setContentTitle(mContext.getString(com.hs.biz.R.string.app_name)).setContentText(msg)
				.setContentIntent(getIntentByType(mContext, NOTIFIACTION_TYPE_BBS, objectId))
				.setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_HIGH).setAutoCancel(true)
				.setOngoing(false).setDefaults(getNotificationType(mContext))
				.setSmallIcon(R.drawable.ic_notification);

		manager.notify(NOTIFIACTION_TYPE_BBS, mcBuilder.build());// 点击的意图ACTION是跳转到Intent
	}

	/**
	 *
	 * @param mContent
	 * @param type
	 * @param objectId
	 *            帖子id
	 * @return
	 */
	public static PendingIntent getIntentByType(Context mContent, int type, long objectId) {
		PendingIntent mIntent = null;
		// A type other than the two constants leaves mIntent null, so the notification gets no tap
		// action.
		if (type == NOTIFIACTION_TYPE_FEEDBACK) {

			Intent intent = new Intent(mContent, WelcomeActivity.class);

			intent.putExtra("jumpType", type);

			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Request code 0 here and 1002 in the BBS branch keep the two PendingIntents distinct.
			// FLAG_CANCEL_CURRENT drops any earlier intent with the same code, so the newest
			// extras are the ones delivered.
			mIntent = PendingIntent.getActivity(mContent, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		}
		else if (type == NOTIFIACTION_TYPE_BBS) {

			Intent intent = new Intent(mContent, WelcomeActivity.class);

			intent.putExtra("jumpType", type);

			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			// Only this branch passes objectId; the -1 given by the feedback call is ignored.
			intent.putExtra("subject_id", objectId);

			mIntent = PendingIntent.getActivity(mContent, type, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		}
		return mIntent;
	}


	/**
	 * 声音和震动设置会被读取，但始终使用全部默认提醒
	 */
	private static int getNotificationType(Context context) {
		SharedPreferencesUtils.getInstance(context).getRecevieVoice();
		SharedPreferencesUtils.getInstance(context).getRecevieVibration();
		// -1 equals Notification.DEFAULT_ALL, so setDefaults turns on the default sound, vibration
		// and lights whatever the two preferences hold.
		return -1;
	}

}
