package com.galdarix.uhome.uAnalytics;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.uAnalytics.db.EventCache;
import com.galdarix.uhome.uAnalytics.db.EventRecord;

import org.json.JSONObject;

import java.util.Map;

/**
 * Entry point of the uAnalytics event collection. Each call becomes one row of the event cache
 * ({@link EventCache}): the session is the time the app came to the front, uid the bound user,
 * cmd the kind of record and contentdata the record's fields as JSON text. No collection server
 * is present, so the rows stay in the cache.
 */
public class MobEvent {

	private static final String TAG = "uAnalytics";

	/** Kinds of record, stored in the cmd column. */
	private static final int CMD_PAGE_START = 1;
	private static final int CMD_PAGE_END = 2;
	private static final int CMD_EVENT = 3;
	private static final int CMD_USER_LOGIN = 4;
	private static final int CMD_USER_LOGOUT = 5;
	private static final int CMD_APP_START = 6;
	private static final int CMD_APP_CRASH = 7;
	private static final int CMD_DEVICE_ONLINE_CHANGE = 8;

	/** A session ends when the app stays in the background longer than this. */
	private static final long SESSION_INTERVAL = 30 * 1000;

	private static long session;
	private static long lastPauseTime;
	private static String uid;
	private static boolean autoLocation;

	public static void onResume(Context context) {
		long now = System.currentTimeMillis();
		if (session == 0 || now - lastPauseTime > SESSION_INTERVAL) {
			session = now;
		}
		JSONObject content = new JSONObject();
		put(content, "page", context.getClass().getName());
		save(context, CMD_PAGE_START, content);
	}

	public static void onPause(Context context) {
		lastPauseTime = System.currentTimeMillis();
		JSONObject content = new JSONObject();
		put(content, "page", context.getClass().getName());
		save(context, CMD_PAGE_END, content);
	}

	public static void onEvent(Context context, String eventName, Map<String, String> params) {
		JSONObject content = new JSONObject();
		put(content, "event", eventName);
		put(content, "params", params == null ? null : new JSONObject(params));
		save(context, CMD_EVENT, content);
	}

	/** Events recorded from now on belong to this user. */
	public static void bindUserId(Context context, String userId) {
		uid = userId;
	}

	/** Switches location collection on; no location source is present here, so records carry none. */
	public static void setAutoLocation(Context context) {
		autoLocation = true;
	}

	public static void onUserLogin(Context context, String userId) {
		uid = userId;
		save(context, CMD_USER_LOGIN, new JSONObject());
	}

	public static void onUserLogout(Context context) {
		save(context, CMD_USER_LOGOUT, new JSONObject());
		uid = null;
	}

	public static void onAppStartEvent(Context context, String startTime, String extra) {
		JSONObject content = new JSONObject();
		put(content, "startTime", startTime);
		put(content, "extra", extra);
		save(context, CMD_APP_START, content);
	}

	public static void onAppCrashEvent(Context context, String sdkVersion, String crashTime, Throwable ex) {
		JSONObject content = new JSONObject();
		put(content, "sdkVersion", sdkVersion);
		put(content, "crashTime", crashTime);
		put(content, "exception", Log.getStackTraceString(ex));
		save(context, CMD_APP_CRASH, content);
	}

	public static void onDeviceOnlineChangeEvent(Context context, int errorNum, Object messageData) {
		JSONObject content = new JSONObject();
		put(content, "errorNum", errorNum);
		put(content, "messageData", messageData == null ? null : String.valueOf(messageData));
		save(context, CMD_DEVICE_ONLINE_CHANGE, content);
	}

	private static void put(JSONObject json, String key, Object value) {
		try {
			json.put(key, value);
		} catch (Exception e) {
			Log.e(TAG, "put " + key, e);
		}
	}

	private static void save(Context context, int cmd, JSONObject content) {
		if (context == null) {
			return;
		}
		if (session == 0) {
			session = System.currentTimeMillis();
		}
		EventRecord record = new EventRecord();
		record.setSession(session);
		record.setUid(uid);
		record.setCmd(cmd);
		try {
			record.setContentData(content.toString().getBytes("UTF-8"));
			EventCache.getInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context).saveEvent(record);
		} catch (Exception e) {
			Log.e(TAG, "save event", e);
		}
	}
}
