/*
 * Fetches the lists of expired and soon-to-expire foods and turns the result into a system
 * notification. initTimer waits 15 seconds on a one-thread scheduler and, if a login token exists,
 * calls the private foodOutTime. That method picks a data source through FoodFrom and hands the
 * shared handler to AccessToken or OutTime. The handler answers message 200 by issuing the food
 * query, and message 800 by packing two lists into an Intent and passing their sizes to
 * notification, which picks text and sound or vibration before goToOutTimePage posts it. The
 * public foodOutTime and foodOutTimeNew run the same routing but deliver results to a caller's
 * handler instead.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodOutTime.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.galdarix.uhome.activity.foodsoutdate.FoodExpirationReminderActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.AccessToken;
import com.galdarix.uhome.appliance.newVersion.util.FoodFrom;
import com.galdarix.uhome.appliance.newVersion.util.GetDeviceInfo;
import com.galdarix.uhome.appliance.newVersion.util.OutTime;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FoodOutTimeUtil {
	/**
	 * Process-wide instance created lazily by getInsatnce.
	 */
	private static FoodOutTimeUtil foodOutTimeUtil;
	/**
	 * Context from construction, used for system services, preferences, GetDeviceInfo and the
	 * notification Intent.
	 */
	private Context mContext;

	/**
	 * Public, so a caller can also build a separate instance with its own handler outside
	 * getInsatnce.
	 */
	public FoodOutTimeUtil(Context context) {
		super();
		this.mContext = context;
	}

	/**
	 * Only the context passed on the first call is stored; later calls return the same instance
	 * and ignore their argument.
	 */
	public static synchronized FoodOutTimeUtil getInsatnce(Context context) {
		if (foodOutTimeUtil == null) {
			synchronized (FoodOutTimeUtil.class) {
				if (foodOutTimeUtil == null) {
					foodOutTimeUtil = new FoodOutTimeUtil(context);
				}
			}
		}
		return foodOutTimeUtil;
	}

	/**
	 * 延迟15秒后，若已登录则调用食材过期接口
	 */
	public void initTimer() {
		// Each call creates its own one-thread pool, so calling initTimer twice schedules two
		// independent checks.
		final ScheduledExecutorService scheduledThreadPool = Executors
				.newScheduledThreadPool(1);
		// The task runs once; shutdownNow in both branches releases the pool thread after that
		// single run.
		scheduledThreadPool.schedule(new TimerTask() {

			@Override
			public void run() {
				// An empty access token means nobody is logged in, so no query is made.
				// foodOutTime runs on the pool thread here, and its results reach the main thread
				// only through handler.
				if (!UserLoginConstant.getAccessToken().equals("")) {
					foodOutTime();
					scheduledThreadPool.shutdownNow();
					return;
				}
				scheduledThreadPool.shutdownNow();
			}
		}, 15, TimeUnit.SECONDS);
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates this instance, so the
	 * first getInsatnce call must come from a thread with a Looper, normally the main thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200: {// 获取过期食材列表
				OutTime outTime = new OutTime();
				// Repeats the query step of foodOutTime with the current food-manage token and
				// this device's MAC from GetDeviceInfo.
				outTime.getFood(handler,UserLoginConstant.getFoodManageToken(),new GetDeviceInfo(mContext).getMac());
				break;
			}

			case 800:// 食材过期 列表消息
			{
				ClickEffectiveUtils.onEvent(mContext, "1000001013");
				MobEventHelper.onEvent(mContext,"UM_HOME_045");
				// arg1 is copied into the "from" extra; only 1 and 2 are handled, and any other
				// value posts nothing.
				int type = msg.arg1;
				// obj must be an array of at least two lists: index 0 goes to the "type" extra and
				// index 1 to the "foods" extra.
				ArrayList<Object>[] object = (ArrayList<Object>[])msg.obj;
				ArrayList<Object> arrayList1 = null;
				ArrayList<Object> arrayList2 = null;
			    NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
		
			    SharedPreferencesUtils.getInstance(mContext).getRecevieMsg();
				boolean ring = SharedPreferencesUtils.getInstance(mContext)
						.getRecevieVoice();
				boolean vibrate = SharedPreferencesUtils.getInstance(mContext)
						.getRecevieVibration();
				
				NotificationCompat.Builder builder1 = new NotificationCompat.Builder(mContext);
				Intent intent = new Intent(mContext,
						FoodExpirationReminderActivity.class);
				
				// The size of object[0] becomes soonExpire and the size of object[1] becomes
				// expired. Example: 3 items in object[0] and 2 in object[1] give soonExpire 3 and
				// expired 2, so the combined message is shown.
				if (type == 1) {
					arrayList1 = object[0];
					arrayList2 = object[1];
					// When both lists are null or empty, break leaves without notifying; a single
					// null list is counted as 0.
					if ((arrayList1 == null || arrayList1.isEmpty())
							&& (arrayList2 == null || arrayList2.isEmpty())) {
						break;
					}
					intent.putExtra("foods", arrayList2);
					intent.putExtra("type", arrayList1);
					intent.putExtra("from", 1);
				
					notification(builder1, arrayList2 == null ? 0 : arrayList2.size(),
							arrayList1 == null ? 0 : arrayList1.size(), vibrate, ring,
							mContext,notificationManager,intent);

				}
				else if(type == 2) {
					
					// Same handling as type 1; only the "from" value differs.
					arrayList1 = object[0];
					arrayList2 = object[1];
					if ((arrayList1 == null || arrayList1.isEmpty())
							&& (arrayList2 == null || arrayList2.isEmpty())) {
						break;
					}
					intent.putExtra("foods", arrayList2);
					intent.putExtra("type", arrayList1);
					intent.putExtra("from", 2);
				
					notification(builder1, arrayList2 == null ? 0 : arrayList2.size(),
							arrayList1 == null ? 0 : arrayList1.size(), vibrate, ring,
							mContext,notificationManager,intent);
				
					
				}
				
				

				break;
			}
			}
		}
	};

	/**
	 * 查询过期及即将过期的食材
	 */
	private void foodOutTime() {
		// FoodFrom.getFromLvLian chooses the source. With an empty food-manage token,
		// AccessToken.get receives the handler first instead of querying directly.
		if (FoodFrom.getFromLvLian()) {
			if (UserLoginConstant.getFoodManageToken().equals("")) {
				AccessToken.get(handler);
			} else {
				OutTime outTime = new OutTime();
				outTime.getFood(handler,UserLoginConstant.getFoodManageToken(),new GetDeviceInfo(mContext).getMac());
			}
		} else {// 北京
			// This source needs neither the food-manage token nor the MAC.
			OutTime outTime = new OutTime();
			outTime.getBeiJingFood(handler);
		}
	}
	/**
	 * Same routing as the private foodOutTime, but every result goes to otherHandler, so this
	 * class's handler and notification are not involved.
	 */
	public void foodOutTime(Handler otherHandler) {
		if (FoodFrom.getFromLvLian()) {
			if (UserLoginConstant.getFoodManageToken().equals("")) {
				AccessToken.get(otherHandler);
			} else {
				OutTime outTime = new OutTime();
				outTime.getFood(otherHandler,UserLoginConstant.getFoodManageToken(),new GetDeviceInfo(mContext).getMac());
			}
		} else {// 北京
			OutTime outTime = new OutTime();
			outTime.getBeiJingFood(otherHandler);
		}
	}

	/**
	 * The source is chosen from deviceBean, and the device id is sent in place of the MAC.
	 */
	public void foodOutTimeNew(Handler otherHandler, DeviceBean deviceBean) {
		if (FoodFrom.getFridgeFromLvLian(deviceBean)) {
			if (UserLoginConstant.getFoodManageToken().equals("")) {
				AccessToken.get(otherHandler);
			} else {
				OutTime outTime = new OutTime();
				outTime.getFood(otherHandler, UserLoginConstant.getFoodManageToken(), deviceBean.getDeviceId());
			}
		} else {// 北京
			OutTime outTime = new OutTime();
			outTime.getBeiJingFood(otherHandler);
		}
	}

	/**
	 * @param builder
	 * @param expired
	 * @param soonExpire
	 * @param vibrate
	 * @param ring
	 * @param context
	 * @param notificationManager
	 * @param intent
	 */
	private void notification(NotificationCompat.Builder builder, int expired, int soonExpire,
			Boolean vibrate, Boolean ring, Context context,
			NotificationManager notificationManager,Intent intent) {
		// Combined counts are checked first, then each count alone; if both are 0 nothing is
		// posted. In each branch, vibrate and ring set the defaults. Both true give
		// DEFAULT_VIBRATE | DEFAULT_SOUND, one true gives only that flag, and neither leaves
		// setDefaults out, so the notification is silent.
		if (expired > 0&&soonExpire>0) {
			if (vibrate && ring) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期、"+expired+"种食材已过期，建议马上处理哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(
								NotificationCompat.DEFAULT_VIBRATE
										| NotificationCompat.DEFAULT_SOUND)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);
				
				goToOutTimePage(builder,context,notificationManager,intent);

			} else if (vibrate) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期、"+expired+"种食材已过期，建议马上处理哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);
				
				goToOutTimePage(builder,context,notificationManager,intent);
			} else if (ring) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期、"+expired+"种食材已过期，建议马上处理哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(NotificationCompat.DEFAULT_SOUND)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			} else {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期、"+expired+"种食材已过期，建议马上处理哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!").setOngoing(false)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			}
		} else if (expired > 0) {
			// Reached only when soonExpire is 0.
			if (vibrate && ring) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + expired + "种食材已经过期，请尽快处理哟！")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(
								NotificationCompat.DEFAULT_VIBRATE
										| NotificationCompat.DEFAULT_SOUND)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);
				
				
				goToOutTimePage(builder,context,notificationManager,intent);

			} else if (vibrate) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + expired + "种食材已经过期，请尽快处理哟！")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);
				
				goToOutTimePage(builder,context,notificationManager,intent);
			} else if (ring) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + expired + "种食材已经过期，请尽快处理哟！")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(NotificationCompat.DEFAULT_SOUND)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			} else {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + expired + "种食材已经过期，请尽快处理哟！")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!").setOngoing(false)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			}
		}else if (soonExpire > 0) {
			// Reached only when expired is 0.
			if (vibrate && ring) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期,建议马上吃掉哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(
								NotificationCompat.DEFAULT_VIBRATE
										| NotificationCompat.DEFAULT_SOUND)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);
				
				goToOutTimePage(builder,context,notificationManager,intent);

			} else if (vibrate) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期,建议马上吃掉哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			} else if (ring) {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期,建议马上吃掉哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!")
						.setDefaults(NotificationCompat.DEFAULT_SOUND)
						.setOngoing(false).setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			} else {
				builder.setContentTitle("食材")
						.setContentText("近期您有" + soonExpire + "种食材即将过期,建议马上吃掉哟!")
						.setWhen(System.currentTimeMillis())
						.setPriority(NotificationCompat.PRIORITY_DEFAULT)
						.setTicker("您有新消息!").setOngoing(false)
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.ic_notification);

				goToOutTimePage(builder,context,notificationManager,intent);
			}
		}
	}

	private void goToOutTimePage(NotificationCompat.Builder builder, Context context,
			NotificationManager notificationManager,Intent intent) {
		builder.build().flags = NotificationCompat.FLAG_AUTO_CANCEL;
		// Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for this
		// activity intent, so a tap opens the page with the latest lists in its extras.
		builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_CANCEL_CURRENT));
		
		// The fixed id 0 makes each new reminder replace the previous one instead of stacking.
		notificationManager.notify(0, builder.build());
	}

}
