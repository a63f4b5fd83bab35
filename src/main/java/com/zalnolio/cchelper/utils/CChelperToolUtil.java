package com.zalnolio.cchelper.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digest, Base64, bitmap and app-state helpers of the remote-assistance SDK.
 */
public class CChelperToolUtil {

	private static final Charset UTF_8 = Charset.forName("UTF-8");

	/** Whether a session was started, as last set by the connection code. */
	private static volatile boolean start;
	/** Server time from the init answer, in the server's unit. */
	private static volatile long time;

	public static void setStart(boolean isStart) {
		start = isStart;
	}

	public static void setTime(long serverTime) {
		time = serverTime;
	}

	/** Upper-case hex MD5 of the UTF-8 text. */
	public static String getMD5String(String text) {
		try {
			return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lower-case hex MD5 of the file's content, "" when it cannot be read. */
	public static String getFileMD5(File file) {
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				digest.update(buffer, 0, n);
			}
			return hex(digest.digest()).toLowerCase();
		} catch (IOException e) {
			return "";
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}

	/** MD5 of the first signing certificate of the package, as colon-separated hex pairs. */
	public static String getMd5FingerPrint(Context context, String packageName) {
		try {
			Signature[] signatures = context.getPackageManager()
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
			if (signatures == null || signatures.length == 0) {
				return "";
			}
			String hex = hex(MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray()));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < hex.length(); i += 2) {
				if (i > 0) {
					sb.append(':');
				}
				sb.append(hex, i, i + 2);
			}
			return sb.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static byte[] hmacSHA1Encrypt(String key, String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key.getBytes(UTF_8), "HmacSHA1"));
			return mac.doFinal(text.getBytes(UTF_8));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String Base64EncodeToString(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] Base64DecodeToByte(String data) {
		return Base64.decode(data, Base64.DEFAULT);
	}

	public static String Base64DecodeToString(String data) {
		return new String(Base64DecodeToByte(data), UTF_8);
	}

	public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
		if (bitmap == null || degrees % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static int getResourceIdByType(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** True when a process of this app is in the foreground. */
	public static boolean isAppRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo process : processes) {
			if (process.processName.equals(context.getPackageName())
					&& process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)))
					.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
		}
		return sb.toString();
	}
}
