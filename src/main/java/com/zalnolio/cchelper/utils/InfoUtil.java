package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * App, device and byte helpers of the remote-assistance SDK.
 */
public class InfoUtil {

	/** Manifest meta-data that carries the app key given by the assistance service. */
	private static final String META_APP_KEY = "CCHELPER_APPKEY";

	private static String appGuid;

	public static String getAppKey(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				Object value = info.metaData.get(META_APP_KEY);
				if (value != null) {
					return value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	public static void setAppGuid(String guid) {
		appGuid = guid;
	}

	/** The app group given to startConnect, or else the app key. */
	public static String getCompanyGuid(Context context) {
		return TextUtils.isEmpty(appGuid) ? getAppKey(context) : appGuid;
	}

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getAppName(Context context) {
		PackageManager pm = context.getPackageManager();
		return String.valueOf(context.getApplicationInfo().loadLabel(pm));
	}

	public static String getAppVersionName(Context context) {
		return getServiceAppVersionName(context, context.getPackageName());
	}

	/** Version name of an installed package, "" when it is not installed. */
	public static String getServiceAppVersionName(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Version code of an installed package, -1 when it is not installed. */
	public static int getServiceVersionCode(Context context, String packageName) {
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
	}

	/** Lower-case hex MD5 of the UTF-8 text. */
	public static String MD5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			return byte2Hex(digest.digest(text.getBytes("UTF-8")));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String byte2Hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString();
	}

	/** Big-endian int of the four bytes at offset. */
	public static int bytesToInt(byte[] bytes, int offset) {
		return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
				| ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
	}

	/** Big-endian short of the two bytes at offset. */
	public static short bytesToShort(byte[] bytes, int offset) {
		return (short) (((bytes[offset] & 0xFF) << 8) | (bytes[offset + 1] & 0xFF));
	}

	/** True for a dotted IPv4 address. */
	public static boolean isAvailableIp(String host) {
		String[] parts = host.split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String part : parts) {
			if (part.isEmpty() || part.length() > 3) {
				return false;
			}
			for (int i = 0; i < part.length(); i++) {
				if (!Character.isDigit(part.charAt(i))) {
					return false;
				}
			}
			if (Integer.parseInt(part) > 255) {
				return false;
			}
		}
		return true;
	}
}
