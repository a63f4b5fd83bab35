/*
 * Builds and posts status-bar notifications for incoming chat messages, then plays a short
 * vibration and the default notification sound. init must run first: it fetches the notification,
 * audio and vibrator services and picks Chinese or English texts from the default locale.
 * onNewMessage asks whether the app is in the foreground, passes that to postNotification, which
 * updates the pending and unread counters and fills title, ticker and content from the texts or an
 * optional provider, and then calls playAlert. The counters are shared state cleared by clearState
 * and partly by resetUnreadCount.
 */
package com.zalnolio.cchelper.chat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.Logger;

import java.util.HashSet;
import java.util.Locale;

public class ChatNotifier {
	/**
	 * Indexes 0 to 5 are per-type ticker suffixes chosen by the switch in postNotification; index
	 * 6 is the summary template whose %1 and %2 get the chat count and pending count, so both
	 * arrays must keep the same order.
	 */
	protected static final String[] englishTexts = {
			"sent a message", "sent a picture", "sent a voice",
			"sent location message", "sent a video", "sent a file",
			"%1 contacts sent %2 messages" };
	protected static final String[] chineseTexts = { "发来一条消息", "发来一张图片",
			"发来一段语音", "发来位置信息", "发来一个视频", "发来一个文件", "%1个联系人发来%2条消息" };
	/**
	 * Both ids come from the class hash code: notifyId is the one background notification that
	 * each new post replaces, and tempNotifyId is kept apart so foreground posts never touch it.
	 */
	protected static int notifyId = ChatNotifier.class.hashCode();
	protected static int tempNotifyId = ChatNotifier.class.hashCode() + 100;

	protected String[] texts;
	protected Context appContext;
	protected CCChatManager.CCNotificationInfoProvider notifyProvider;
	protected AudioManager audioManager;
	protected Vibrator vibrator;

	Ringtone ringtone = null;
	protected NotificationManager notificationManager = null;
	/**
	 * Distinct chat names of messages posted while in the background; its size fills %1 of the
	 * summary.
	 */
	protected HashSet<String> pendingChatNames = new HashSet<String>();
	/**
	 * Number of background messages since the last clearState; fills %2 of the summary.
	 */
	protected int pendingCount = 0;
	/**
	 * Counts every background message, and foreground ones only while countUnread is true.
	 */
	protected int unreadCount = 0;
	/**
	 * Turned off by clearState and back on by resetUnreadCount.
	 */
	protected boolean countUnread = true;
	protected String packageName;
	/**
	 * Time in milliseconds of the last alert, used to drop alerts less than 1000 ms apart.
	 */
	protected long lastAlertTime;

	public ChatNotifier init(Context appContext) {
		this.appContext = appContext;
		notificationManager = (NotificationManager) appContext
				.getSystemService(Context.NOTIFICATION_SERVICE);
		packageName = this.appContext.getApplicationInfo().packageName;

		// Any locale whose language is zh gets the Chinese texts; all others fall back to English.
		if (Locale.getDefault().getLanguage().equals("zh")) {
			texts = chineseTexts;
		} else {
			texts = englishTexts;
		}
		audioManager = (AudioManager) this.appContext
				.getSystemService(Context.AUDIO_SERVICE);
		vibrator = (Vibrator) this.appContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		return this;
	}

	public void reset() {
		clearState();
		cancelNotification();
	}

	void clearState() {
		pendingCount = 0;
		unreadCount = 0;
		countUnread = false;
		pendingChatNames.clear();
	}

	void cancelNotification() {
		if (notificationManager != null) {
			notificationManager.cancel(notifyId);
		}
	}


	/**
	 * reset the notifier's unread count
	 */
	void resetUnreadCount() {
		unreadCount = 0;
		countUnread = true;
	}

	/**
	 * get the unreaded notify count
	 * 
	 * @return
	 */
	int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * notifier for chat message
	 * 
	 * @param msg
	 */
	public synchronized void onNewMessage(CCChatMessage msg) {
		// 判断app进程是否在后台
		if (!CChelperToolUtil.isAppRunningForeground(appContext)) {
			Logger.d("cc_notify" + "app is running in backgroud");
			showNotification(msg, false);
		} else {
			showNotification(msg, true);
		}
		playAlert(msg);
	}

	/**
	 * show the notification after new message arrive
	 * 
	 * @param message
	 */
	protected void showNotification(CCChatMessage message,
			boolean isForground) {
			// The message is always counted, since notify is passed as true.
			postNotification(message, isForground,
					true);
	}

	/**
	 * to post an normal notification
	 * 
	 * @param msg
	 *            chat message
	 * @param isForground
	 *            if there has been a foreground activity for showing status,
	 *            only use the notification text, don't show in the status bar
	 * @param notify
	 *            whether to count this message
	 */
	protected void postNotification(CCChatMessage msg, boolean isForground,
			boolean notify) {
		String chatName = msg.getChatName();
		try {
			String nick = chatName;

			// The ticker starts as the chat name plus a space; for a message type outside the
			// switch it stays that way.
			String notifyText = nick + " ";
			switch (msg.getMsgType()) {
			case TXT:
				notifyText += texts[0];
				break;
			case IMAGE:
				notifyText += texts[1];
				break;
			case VIDEO:
				notifyText += texts[4];
				break;
			case LOCATION:
				notifyText += texts[3];
				break;
			case VOICE:
				notifyText += texts[2];
				break;
			case FILE:
				notifyText += texts[5];
				break;
			default:
				break;
			}

			ApplicationInfo applicationInfo = appContext.getApplicationInfo();
			String appName = (String) appContext.getPackageManager()
					.getApplicationLabel(applicationInfo);

			String title = appName;

			// 默认的icon是app的logo,可以通过provider设置自己定义的icon
			if (notifyProvider != null) {
				String ticker = notifyProvider.getDisplayedText(msg);
				String customNotifyTitle = notifyProvider.getTitle(msg);
				if (ticker != null) {
					notifyText = ticker;
				}
				if (customNotifyTitle != null) {
					title = customNotifyTitle;
				}
			}

			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					appContext)
					.setSmallIcon(appContext.getApplicationInfo().icon)
					.setWhen(System.currentTimeMillis()).setAutoCancel(true);

			Intent defaultIntent = appContext.getPackageManager()
					.getLaunchIntentForPackage(packageName);
			// With a provider set, its launch intent is used as returned; the package's launch
			// intent is used only when there is no provider.
			Intent launchIntent = notifyProvider != null ? notifyProvider
					.getLaunchIntent(msg) : defaultIntent;

			// 设置点击通知预跳转的intent
			PendingIntent pendingIntent = PendingIntent.getActivity(appContext,
					notifyId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Example: a background message from a new chat raises pendingCount from 0 to 1, adds
			// one name and raises unreadCount by 1.
			if (notify) {
				if (!isForground) {
					pendingCount++;
					pendingChatNames.add(msg.getChatName());
				}
				if (!isForground || countUnread) {
					unreadCount++;
				}
			}

			int chatsCount = pendingChatNames.size();
			// Example: with two chats and five pending messages the English text becomes "2
			// contacts sent 5 messages".
			String contentText = texts[6]
					.replaceFirst("%1", Integer.toString(chatsCount))
					.replaceFirst("%2", Integer.toString(pendingCount));
			if (notifyProvider != null) {
				String customNotifyText = notifyProvider.getLatestText(msg,
						chatsCount, pendingCount);
				if (customNotifyText != null) {
					contentText = customNotifyText;
				}

				// 设置小图标
				int smallIcon = notifyProvider.getSmallIcon(msg);
				// A returned 0 keeps the application icon set on the builder above.
				if (smallIcon != 0) {
					builder.setSmallIcon(smallIcon);
				}
			}

			builder.setContentTitle(title);
			builder.setTicker(notifyText);
			builder.setContentText(contentText);
			builder.setContentIntent(pendingIntent);
			Notification notification = builder.build();

			// A foreground notification is posted and at once cancelled, so it gives the ticker
			// without staying in the status bar or replacing the background one.
			if (isForground) {
				notificationManager.notify(tempNotifyId, notification);
				notificationManager.cancel(tempNotifyId);
			} else {
				notificationManager.notify(notifyId, notification);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * play alert, vibrate and ringtone
	 * 
	 * @param msg
	 *            chat message
	 */
	public void playAlert(CCChatMessage msg) {
		long now = System.currentTimeMillis();
		// Example: after an alert at time t, a call at t+600 ms returns here, while one at t+1000
		// ms alerts again.
		if (now - lastAlertTime < 1000) {
			// 小于1s的情况, 不alert
			return;
		}

		try {
			// The time is stored before the silent-mode check, so a silent-mode call also starts a
			// new 1 second window.
			lastAlertTime = System.currentTimeMillis();

			// check if in silent mode
			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				Logger.e("cc_notify" + "in slient mode now");
			} else {
				// Wait 0 ms, vibrate 180 ms, pause 80 ms, vibrate 120 ms; -1 plays the pattern
				// once without repeating.
				long pattern[] = { 0, 180, 80, 120 };
				vibrator.vibrate(pattern, -1);
				// The ringtone is looked up once and kept in the field; if the lookup yields null
				// the method returns, and the lookup runs again on the next alert.
				if (ringtone == null) {
					Uri defaultRingTone = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
					ringtone = RingtoneManager.getRingtone(appContext,
							defaultRingTone);
					if (ringtone == null) {
						Logger.d("cc_notify" + "cant find ringtone at:"
								+ defaultRingTone.getPath());
						return;
					}
				}

				// A ringtone that is still playing is not restarted.
				if (!ringtone.isPlaying()) {
					String vendor = Build.MANUFACTURER;

					ringtone.play();
					// When the manufacturer name contains samsung, a separate thread waits 3
					// seconds and stops the ringtone if it is still playing.
					if (vendor != null && vendor.toLowerCase().contains("samsung")) {
						Thread ctl = new Thread() {
							@Override
							public void run() {
								try {
									Thread.sleep(3000);
									if (ringtone.isPlaying()) {
										ringtone.stop();
									}
								} catch (Exception e) {
								}
							}
						};
						ctl.start();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * set notifyProvider
	 * 
	 * @param notifyProvider
	 */
	public void setNotifyProvider(
			CCChatManager.CCNotificationInfoProvider notifyProvider) {
		this.notifyProvider = notifyProvider;
	}
}
