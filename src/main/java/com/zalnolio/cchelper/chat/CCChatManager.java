package com.zalnolio.cchelper.chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zalnolio.cchelper.xmpp.ChatClient;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton for chat: holds the application context, the notifier, the stack of
 * visible activities and the status callbacks. Most public calls do nothing, or return null or 0,
 * until init has succeeded.
 */
public class CCChatManager {

	private static final String TAG = CCChatManager.class.getSimpleName();// "CCChatManager";
	/**
	 * application context
	 */
	private Context appContext = null;
	private static CCChatManager instance = null;
	private boolean sdkInited = false;
	private ChatNotifier notifier = null;
	private CCNotificationInfoProvider notifyProvider;

	/**
	 * Stack of activities: the newest is at index 0, and an activity is stored at most once.
	 */
	private List<Activity> activityList = new ArrayList<Activity>();
	/**
	 * 入栈
	 * 
	 * @param activity
	 */
	public void pushActivity(Activity activity) {
		// Pushing an activity that is already on the stack leaves its position unchanged.
		if (!activityList.contains(activity)) {
			activityList.add(0, activity);
		}
	}

	/**
	 * 出栈
	 * 
	 * @param activity
	 */
	public void popActivity(Activity activity) {
		activityList.remove(activity);
	}

	private ArrayList<CCChatStatusCallback> chatStatusCallbacks = new ArrayList<CCChatStatusCallback>();

	private CCChatManager() {

	}

	/**
	 * Lazily created; synchronized so two threads cannot each create an instance.
	 */
	public static synchronized CCChatManager getInstance() {
		if (instance == null) {
			instance = new CCChatManager();
		}
		return instance;
	}

	/**
	 * initialize the sdk
	 * 
	 * @param context
	 * @return false when the process is not the main process
	 */
	public synchronized boolean init(Context context) {
		// A second call returns true at once, without checking the process again.
		if (isInitialized())
			return true;

		// Keeps the application context rather than the caller's, so no activity is retained. It
		// must be set before getAppName, which reads it.
		appContext = context.getApplicationContext();

		int pid = android.os.Process.myPid();
		String processAppName = getAppName(pid);

		Logger.d(TAG + "init process app name : " + processAppName);

		// only initialize in the main process
		if (processAppName == null
				|| !processAppName.equalsIgnoreCase(appContext.getPackageName())) {
			Log.e(TAG, "enter the service process!");
			return false;
		}

		// The database is set up before the notifier and the listeners, so message storage is
		// ready before anything can use it.
		DBManager.getInstance().init(appContext);
		DBManager.getInstance().setDBConfig(CCChatMessage.class);
		initNotifier();
		registerMessageListener();
		// A provider set before init is kept; the default only fills an empty slot.
		if (settingsProvider == null) {
			settingsProvider = new DefaultSettingsProvider();
		}
		// Set last, so an exception in any step above leaves the manager uninitialized.
		sdkInited = true;

		return true;
	}

	/**
	 * if the sdk was initialized
	 * 
	 * @return
	 */
	public boolean isInitialized() {
		return sdkInited;
	}

	/**
	 * release the system
	 */
	public void release() {
		// The notifier object is kept. reset clears its counters, turns off foreground counting
		// and cancels the summary notification.
		if (!isInitialized())
			return;
		getNotifier().reset();
		sdkInited = false;
	}

	/**
	 * settings
	 */
	private SettingsProvider settingsProvider;

	public interface SettingsProvider {

	}

	/**
	 * default setting provider
	 */
	protected class DefaultSettingsProvider implements SettingsProvider {
	}

	/**
	 * reset the notifier's unread count
	 */
	public void resetUnreadCount() {
		if (!isInitialized())
			return;

		getNotifier().resetUnreadCount();
	}

	/**
	 * get the unreaded notify count
	 * 
	 * @return
	 */
	public int getUnradNum() {
		if (!isInitialized())
			return 0;

		return getNotifier().getUnreadCount();
	}

	/**
	 * set notificaiton's info provider
	 * 
	 * @param provider
	 */
	public void setNotifyProvider(CCNotificationInfoProvider provider) {
		// Stored even before init; initNotifier passes it to the new notifier then.
		notifyProvider = provider;
		if (notifier != null) {
			notifier.setNotifyProvider(notifyProvider);
		}

	}

	/**
	 * init notifier
	 */
	void initNotifier() {
		notifier = createNotifier();
		notifier.init(appContext);
		notifier.setNotifyProvider(notifyProvider);
	}

	/**
	 * register message listener
	 */
	private void registerMessageListener() {
		// 暂不处理
	}

	/**
	 * create notifier, subclass should override this method
	 * 
	 * @return
	 */
	protected ChatNotifier createNotifier() {
		return new ChatNotifier();
	}

	/**
	 * get notifier
	 * 
	 * @return
	 */
	public ChatNotifier getNotifier() {
		return notifier;
	}

	/**
	 * if there has any activity foreground
	 * 
	 * @return
	 */
	public boolean hasForegroundActivies() {
		// True while at least one pushed activity has not been popped.
		return activityList.size() == 0 ? false : true;
	}

	/**
	 * set current setting provider
	 * 
	 * @param settingsProvider
	 */
	public void setSettingsProvider(SettingsProvider settingsProvider) {
		this.settingsProvider = settingsProvider;
	}

	/**
	 * get current setting provider
	 * 
	 * @return
	 */
	public SettingsProvider getSettingsProvider() {
		return settingsProvider;
	}

	/**
	 * notification info provider
	 * 
	 */
	public static interface CCNotificationInfoProvider {

		/**
		 * define the notification title, return this title to the notification
		 * title field
		 * 
		 * @param message
		 *            chat message
		 * @return
		 */
		public String getTitle(CCChatMessage message);

		/**
		 * get small icon resource id
		 * 
		 * @param message
		 *            chat message
		 * @return
		 */
		public int getSmallIcon(CCChatMessage message);

		/**
		 * set contentText of notification
		 * 
		 * @param message
		 *            chat message
		 * @param fromUsersNum
		 *            number of contacts
		 * @param messageNum
		 *            total number
		 * @return null : use default text
		 */
		public String getLatestText(CCChatMessage message, int fromUsersNum,
				int messageNum);

		/**
		 * the latest message content
		 * 
		 * @param message
		 *            message
		 * @return null : use default text
		 */
		public String getDisplayedText(final CCChatMessage message);

		/**
		 * Intent when click on notification
		 */
		public Intent getLaunchIntent(CCChatMessage message);
	}

	public CCNotificationInfoProvider getNotifyProvider() {
		return notifyProvider;
	}

	/**
	 * register chat status callback
	 * 
	 * @param callback
	 */
	public void registerChatStatusCallbacks(CCChatStatusCallback callback) {
		// A callback registered before init is dropped without notice.
		if (!isInitialized())
			return;

		synchronized (chatStatusCallbacks) {
			chatStatusCallbacks.add(callback);
		}
	}

	/**
	 * unregister chat status callback
	 * 
	 * @param callback
	 */
	public void unRegisterChatStatusCallbacks(CCChatStatusCallback callback) {
		if (!isInitialized())
			return;

		synchronized (chatStatusCallbacks) {
			chatStatusCallbacks.remove(callback);
		}
	}

	/**
	 * Copies the callbacks under the lock so they run outside it, and a callback may unregister
	 * itself during dispatch. Returns null when none are registered.
	 */
	private Object[] collectChatStatusCallbacks() {
		Object[] cbs = null;
		synchronized (chatStatusCallbacks) {
			if (chatStatusCallbacks.size() > 0) {
				cbs = chatStatusCallbacks.toArray();
			}
		}
		return cbs;
	}

	public void onCloseChat() {
		if (!isInitialized())
			return;

		Object[] cbs = collectChatStatusCallbacks();
		if (cbs != null) {
			for (int i = 0; i < cbs.length; i++) {
				Object o = cbs[i];
				if (o instanceof CCChatStatusCallback) {
					((CCChatStatusCallback) o).onCloseChat();
				}
			}
		}
	}

	/**
	 * register sdk callbacks
	 * 
	 * @param callbacks
	 */
	public void registerCChelperChatCallbacks(CChelperChatCallbacks callbacks) {
		if (!isInitialized())
			return;

		ChatClient.getInstance().registerCallbacks(callbacks);
	}

	/**
	 * unregister sdk callbacks
	 * 
	 * @param callbacks
	 */
	public void unRegisterCChelperChatCallbacks(CChelperChatCallbacks callbacks) {
		if (!isInitialized())
			return;

		ChatClient.getInstance().unregisterCallbacks(callbacks);
	}

	/**
	 * 
	 * send text message
	 * 
	 * @param chatTo
	 *            contact account/name
	 * @param content
	 */
	public CCChatMessage sendTextMessage(String chatTo, String content) {
		if (!isInitialized())
			return null;

		return ChatClient.getInstance().sendTextMessage(chatTo, content);
	}

	/**
	 * send picture message
	 * 
	 * @param chatTo
	 *            contact account/name
	 * @param picPath
	 *            picture path
	 */
	public CCChatMessage sendPicMessage(String chatTo, String picPath) {
		if (!isInitialized())
			return null;

		return ChatClient.getInstance().sendPicMessage(chatTo, picPath);
	}

	/**
	 * send audio message
	 * 
	 * @param chatTo
	 * @param audioPath
	 * @param seconds
	 * @return
	 */
	public CCChatMessage sendShortAudioMessage(String chatTo, String audioPath,
			int seconds) {
		if (!isInitialized())
			return null;

		return ChatClient.getInstance().sendShortAudioMessage(chatTo, audioPath, seconds);
	}

	// private methods
	/**
	 * get current pid's app name,for verify current process
	 * 
	 * @param pID
	 * @return
	 */
	private String getAppName(int pID) {
		// Finds the running process with this pid. getApplicationInfo throws for a process name
		// that is not an installed package, so such a process is skipped and null is returned. The
		// label itself is discarded.
		ActivityManager am = (ActivityManager) appContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
		PackageManager pm = appContext.getPackageManager();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = i.next();
			try {
				if (info.pid == pID) {
					pm.getApplicationLabel(pm
							.getApplicationInfo(info.processName,
									PackageManager.GET_META_DATA));
					return info.processName;
				}
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * get app context
	 * 
	 * @return
	 */
	public Context getContext() {
		return appContext;
	}

	/**
	 * get local chat message
	 * 
	 * @param chatWith
	 *            chat contact name
	 * @param pos
	 * @param limit
	 * @return
	 */
	public List<CCChatMessage> getLocalChatMessage(String chatWith, int pos,
			int limit) {

		// Matches both directions of the conversation: from this app's UUID to chatWith, and from
		// chatWith back to it.
		String[] selectionArgs = new String[4];
		selectionArgs[0] = SharedPreferencesUtils.getAppUUID();
		selectionArgs[1] = chatWith;
		selectionArgs[2] = chatWith;
		selectionArgs[3] = SharedPreferencesUtils.getAppUUID();
		// "offset,count" for the limit clause. For example, pos 20 and limit 10 give "20,10": skip
		// the 20 newest and return the next 10.
		String countLimit = pos + "," + limit;
		List<CCChatMessage> list = DBManager.getInstance().getDBProxy()
				.find(CCChatMessage.class,
						"(chatFrom=? and chatTo=?) or (chatFrom=? and chatTo=?)",
						selectionArgs, "messageTime desc", countLimit);
		// Fetched newest first for paging; reversed so the page reads oldest to newest.
		if (list != null) {
			Collections.reverse(list);
		}
		return list;
	}

	/**
	 * update chat message
	 * 
	 * @param msg
	 */
	public void updateChatMessage(CCChatMessage msg) {
		DBManager.getInstance().getDBProxy().update(msg, true);
	}

	/**
	 * download voice
	 * 
	 * @param msg
	 */
	public void downloadAudio(final CCChatMessage msg, final Handler handler) {
		// Does nothing when there is no message or no URL, and the handler gets no message either.
		if (msg != null && !TextUtils.isEmpty(msg.getUrl())) {
			String audioSavePath = Environment.getExternalStorageDirectory()
					+ "/CChelper/audio";
			File audioFile = new File(audioSavePath);
			if (!audioFile.exists()) {
				audioFile.mkdirs();
			}
			HttpUtils.getFiles(msg.getUrl(), audioFile,
					new AsyncHttpURLConnection.AsyncHttpEvents() {

						@Override
						public void onHttpProgress(int arg0) {
						}

						@Override
						public void onHttpError(String arg0) {
							// On error the handler receives what 0.
							Logger.d("=========download audio error" + arg0);
							if (handler != null) {
								handler.sendEmptyMessage(0);
							}
						}

						@Override
						public void onHttpComplete(String arg0) {
							Logger.d("=========download audio success" + arg0);
							// An empty path sends nothing to the handler, so a caller waiting on
							// it gets no reply.
							if (TextUtils.isEmpty(arg0)) {
								Logger.d("=========download audio ,file path is null");
							} else {
								// The local path is saved to the database before the handler is
								// told (what 1), so a handler that reloads from the database sees
								// it.
								msg.setLocalPath(arg0);
								DBManager
										.getInstance()
										.getDBProxy()
										.insert(msg,
												true);
								if (handler != null) {
									handler.sendEmptyMessage(1);
								}
								Logger.d("=========chat msg " + msg.toString());
							}
						}
					});
		}
	}
}
