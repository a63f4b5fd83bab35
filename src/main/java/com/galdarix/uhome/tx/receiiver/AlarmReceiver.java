/*
 * Handles task-alarm and countdown broadcasts. It first checks whether the app's task is on top
 * and brings the main screen forward if it is not, then looks up the record by id. For both kinds
 * it reschedules the next alert, then starts the AlarmKlaxon service and posts a full-screen
 * notification that opens AtyAlarmAlert. Each firing gets one random uuid, which serves as the
 * notification id and the PendingIntent request code and also goes into the repeat broadcast and
 * the alert screen's extras. A type of 0 marks a task alarm and 1 a countdown, and the type picks
 * between the TASK_ID and COUNT_DOWN_ID extra keys.
 */
package com.galdarix.uhome.tx.receiiver;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.greenBean.AlarmBean;
import com.galdarix.uhome.db.greenBean.CountDownBean;
import com.galdarix.uhome.db.operateDao.CountDownDao;
import com.galdarix.uhome.db.operateDao.TaskAlarmDao;
import com.galdarix.uhome.tx.activity.AtyAlarmAlert;
import com.galdarix.uhome.tx.domain.Alarms;
import com.galdarix.uhome.tx.domain.CountDowns;
import com.galdarix.uhome.tx.domain.DaysOfWeek;
import com.galdarix.uhome.tx.service.AlarmKlaxon;
import com.galdarix.uhome.tx.util.AlarmAlertWakeLock;
import com.galdarix.uhome.tx.util.SPUtils;

import java.util.List;
import java.util.UUID;

public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Thirty minutes in milliseconds (30 × 60 × 1000 = 1,800,000). A task alarm handled later than
	 * this after its stored time is only logged, not sounded.
	 */
	private static final int STALE_WINDOW = 30 * 60 * 1000;

	@Override
	public void onReceive(Context context, Intent intent) {
		/* 判断程序是否在前台 */
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Up to 100 running tasks are checked, and the app counts as foreground only when a task
		// has both its top and base activity in the app's package.
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
		int isForeGroundApp = 0;
		for (ActivityManager.RunningTaskInfo runningTaskInfo : tasksInfo) {
			if (runningTaskInfo.topActivity.getPackageName().equals("com.galdarix.uhome.appliance")&&
					runningTaskInfo.baseActivity.getPackageName().equals("com.galdarix.uhome.appliance")) {
				isForeGroundApp = 1;
				break;
			}
		}
		
		// Both branches ignore intents without an id extra, because -1 is the default returned
		// when the extra is absent.
		if ("com.galdarix.uhome.appliance.ALARM_ALERT".equals(intent.getAction())) {
			long id = intent.getLongExtra("TASK_ID", -1);
			if (-1 != id) {
				if (isForeGroundApp != 0) {
					handleTaskAlarm(context,id);
				}else {
					// In the background the main screen is launched first, and NEW_TASK is needed
					// because a receiver's context has no activity task to start into.
					Intent intent2 = IntentHelper.getMainIntent(context);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
					handleTaskAlarm(context,id);
				}
			}
		} else if("com.galdarix.uhome.appliance.COUNT_DOWN_ALERT".equals(intent.getAction())) {
			long id = intent.getLongExtra("COUNT_DOWN_ID", -1);
			if (-1 != id) {
				if (isForeGroundApp != 0) {
					handleCountDownAlarm(context,id);
				}else {
					Intent intent2 = IntentHelper.getMainIntent(context);
					intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);
					handleCountDownAlarm(context,id);
				}
			}
		}
	}

	@SuppressLint("NewApi")
	private void handleTaskAlarm(Context context,long id) {
		// A missing record still triggers rescheduling, so the following alarm is set even when
		// this one no longer exists.
		AlarmBean alarm = TaskAlarmDao.queryTaskAlarmById(id);
		if (alarm == null) {
			// 设置下一个闹钟
			Alarms.setNextAlert(context);
			return;
		} 

		DaysOfWeek daysOfWeek = new DaysOfWeek(alarm.getDaysofweek());
		// 设置下一个闹钟
		Alarms.setNextAlert(context);

		// Alarms older than STALE_WINDOW are ignored.
		if (System.currentTimeMillis() > alarm.getAlarmtime() + STALE_WINDOW) {
			LogUtil.i("Ignoring stale alarm");
		} else {
			// Example: an alarm stored for 08:00 and handled at 08:20 is inside the 08:30 cutoff
			// and sounds, while one handled at 08:31 goes to the log branch. The CPU wake lock is
			// taken before the klaxon and notification start.
			AlarmAlertWakeLock.acquireCpuWakeLock(context);

			// Closes open system dialogs, such as the notification shade, before the alert is
			// shown.
			context.sendBroadcast(new Intent(
					Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

			// A fresh random id per firing keeps two alarms that fire close together as separate
			// notifications instead of one replacing the other.
			int uuid = UUID.randomUUID().hashCode();
			doAlarmKlaxon(context, id,0, uuid);
			doSendNotification(context, id,0, alarm.getContent(), uuid);
		}
	}
	
	@SuppressLint("NewApi")
	private void handleCountDownAlarm(Context context,long id) {
		if (id!=-1) {
			CountDownBean countDownBean = CountDownDao.CuroseById(id);
			if (countDownBean == null) {
				// 设置下一个倒计时
				CountDowns.setNextEnableCountDown(context);
				return;
			} 
			
			// Countdowns get no staleness check. The next countdown is scheduled before the klaxon
			// starts.
			CountDowns.setNextEnableCountDown(context);
			int uuid = UUID.randomUUID().hashCode();
			doAlarmKlaxon(context, countDownBean.getId(),1, uuid);
			doSendNotification(context, id,1, countDownBean.getContent(), uuid);
		}
	}
	
	private NotificationManager getNotificationManager(Context context) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		return nm;
	}
	
	private void doAlarmKlaxon(Context context, long id,int type, int uuid) {
		// If the klaxon is already running, notify the alert screen of the repeat.
		Object value = SPUtils.get(context, "share_data", "alarm_klaxon_run", false);
		// The share_data preference is cast to Boolean. When it is true, a repeat broadcast
		// carrying the id, uuid and type goes to the alert screen, and the service is still
		// started afterwards.
		if ((Boolean)value) {
			Intent intent = new Intent("com.galdarix.uhome.tx.activity.AtyAlarmAlert.ActionAlarmRepeat");
			Bundle b = new Bundle();
			if (type==0) 
				b.putLong("TASK_ID", id);
			else
				b.putLong("COUNT_DOWN_ID", id);
			b.putInt("uuid", uuid);
			b.putInt("type", type);
			intent.putExtras(b);
			context.sendBroadcast(intent);
		}
		// Play the alarm alert.
		Intent playAlarm = new Intent(context, AlarmKlaxon.class);
		// The service gets the id and type but not the uuid.
		if (type==0) 
			playAlarm.putExtra("TASK_ID", id);
		else
			playAlarm.putExtra("COUNT_DOWN_ID", id);
		playAlarm.putExtra("type", type);
		context.startService(playAlarm);
	}
	
	@SuppressLint("NewApi")
	private void doSendNotification(Context context, long id,int type, String alarmContent, int uuid) {
		
		Notification.Builder notificationBuilder = new Notification.Builder(context);
		
		//2.2.配置小图标
		notificationBuilder.setSmallIcon(R.drawable.ic_launcher);//设置卡通小图标
		//--设置大图标
		Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		notificationBuilder.setLargeIcon(largeBitmap);
		//--设置状态栏文字
		notificationBuilder.setTicker(context.getString(R.string.alarm_notify_text));
		//2.3.配置详细信息
		//--设置通知标题
		notificationBuilder.setContentTitle(alarmContent);
		//--设置通知内容
		notificationBuilder.setContentText(context.getString(R.string.alarm_notify_text));
		
		//3.设置PendingIntent
		
		Intent intent = new Intent(context, AtyAlarmAlert.class);
		Bundle bundle = new Bundle();
		// Type 0 stores TASK_ID and any other type stores COUNT_DOWN_ID, the same keys the klaxon
		// intent uses.
		if (type==0) 
			{
			bundle.putLong("TASK_ID", id);
			Log.i("123", "doSendNotification: TASK_ID = "+id);
			}else{
				bundle.putLong("COUNT_DOWN_ID", id);
				Log.i("123", "doSendNotification: COUNT_DOWN_ID = "+id);
			}
		bundle.putInt("type", type);
		Log.i("123", "doSendNotification: type = "+type);
		bundle.putInt("uuid", uuid);
		intent.putExtras(bundle);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		// Because the request code is the per-firing uuid, FLAG_UPDATE_CURRENT only refreshes this
		// firing's own PendingIntent and leaves earlier notifications' extras untouched.
		notificationBuilder.setFullScreenIntent( 
				PendingIntent.getActivity(context, uuid, intent, PendingIntent.FLAG_UPDATE_CURRENT), true);
		
		//*************************构建Notification  
		Notification notification = notificationBuilder.build();
		//2.5.单击后自动消失
		notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
		//2.4.配置指示灯
		notification.defaults |=  Notification.DEFAULT_LIGHTS;
		
		NotificationManager nm = getNotificationManager(context);
		// Posting under the uuid matches the notification id to the uuid the alert screen receives
		// in its extras.
		nm.notify(uuid, notification);
	}
}
