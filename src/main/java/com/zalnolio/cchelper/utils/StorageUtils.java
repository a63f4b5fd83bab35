package com.zalnolio.cchelper.utils;

import android.content.Context;

import java.io.File;

public class StorageUtils {

	/** The app's external cache directory when mounted, else its internal one. */
	public static File getCacheDirectory(Context context) {
		File dir = context.getExternalCacheDir();
		return dir != null ? dir : context.getCacheDir();
	}
}
