package com.galdarix.uhome.common.util;

import android.content.Context;

import com.galdarix.uhome.constant.UserLoginConstant;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the Umeng events named in {@link MobEventStringUtils}. An event defined as a String[]
 * holds the event id first and then the names of its parameters; the values are given in the
 * same order.
 */
public class MobEventHelper {

	private static final String TAG = MobEventHelper.class.getSimpleName();

	/** An event without parameters. */
	public static void onEvent(Context context, String eventId) {
		LogUtil.d(TAG, "onEvent:" + eventId);
		MobclickAgent.onEvent(context, eventId);
	}

	/**
	 * @param event  event id followed by its parameter names
	 * @param values the parameter values, one for each name; a missing value is sent empty
	 */
	public static void onEvent(Context context, String[] event, String... values) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 1; i < event.length; i++) {
			String value = values != null && i - 1 < values.length ? values[i - 1] : null;
			map.put(event[i], value == null ? "" : value);
		}
		LogUtil.d(TAG, "onEvent:" + event[0] + map);
		MobclickAgent.onEvent(context, event[0], map);
	}

	/** An event with one label. */
	public static void onEventNew(Context context, String eventId, String label) {
		LogUtil.d(TAG, "onEventNew:" + eventId + " " + label);
		MobclickAgent.onEvent(context, eventId, label);
	}

	/** An event with parameters; each value is sent as text. */
	public static void onEventMap(Context context, String eventId, Map<String, ?> params) {
		Map<String, String> map = new HashMap<String, String>();
		if (params != null) {
			for (Map.Entry<String, ?> entry : params.entrySet()) {
				map.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
			}
		}
		LogUtil.d(TAG, "onEventMap:" + eventId + map);
		MobclickAgent.onEvent(context, eventId, map);
	}

	/** An event that carries no properties. */
	public static void onEventWithoutPro(Context context, String eventId) {
		onEvent(context, eventId);
	}

	/** Ties the following events to the logged-in user. */
	public static void setUserInfor(Context context) {
		String userId = UserLoginConstant.getUserID();
		if (userId != null && userId.length() > 0) {
			MobclickAgent.onProfileSignIn(userId);
		}
	}
}
