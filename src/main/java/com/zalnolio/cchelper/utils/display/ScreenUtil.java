package com.zalnolio.cchelper.utils.display;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

/**
 * Device facts reported to the assistance service.
 */
public class ScreenUtil {

	/** Full display size in pixels, including system bars. */
	public static Point getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Point size = new Point();
		wm.getDefaultDisplay().getRealSize(size);
		return size;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDevicesVersion() {
		return Build.DISPLAY;
	}

	/** The Bluetooth address, "" when there is no adapter or it may not be read. */
	public static String getBtMac() {
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			return adapter == null || adapter.getAddress() == null ? "" : adapter.getAddress();
		} catch (SecurityException e) {
			return "";
		}
	}
}
