package com.zalnolio.cchelper.utils;

import android.text.TextUtils;

import java.util.UUID;

/**
 * Ids of this installation and of chat messages.
 */
public class AppUuidProvider {

	/** The stored installation id, or a new one when none is stored yet (the caller stores it). */
	public static String getAppUUID() {
		String stored = SharedPreferencesUtils.getAppUUID();
		return TextUtils.isEmpty(stored) ? generateId() : stored;
	}

	/** A new random id, 32 hex digits. */
	public static String generateId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
