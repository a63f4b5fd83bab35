/*
 * Reports storage sizes in bytes: the data partition's capacity and free space through StatFs, and
 * per-volume sizes for non-emulated volumes that StorageManager.getVolumeList and StorageVolume
 * methods return through reflection. getExternalStorageSizes drives the reflective helpers:
 * getVolumeList supplies the volume objects, isEmulated filters them, and getVolumePath hands each
 * path to StatFs. Every method catches its failures and returns 0, an empty array, an empty string
 * or false instead of throwing. Each StatFs reading uses the long getters from API 18 and the int
 * getters below that.
 */
package com.zalnolio.cchelper.utils.display;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@TargetApi(18)
public class StorageUtils {

	private static final String TAG = "apphelper";

	/**
	 * Returns block count times block size, so 1,000,000 blocks of 4096 bytes give 4,096,000,000.
	 * The context is only checked for null, and 0 is returned when it is null or StatFs throws.
	 */
	public static long getInternalTotalSize(Context ctx) {
		long totalSize = 0;
		File path = Environment.getDataDirectory();
		if(path != null && ctx != null){
			Log.d(TAG, "getInternalTotalSizeLong " + path.getPath());
			try{
				StatFs stat = new StatFs(path.getPath());
				long blockSize;
				long totalBlocks;
				// Below API 18 the int results are widened to long when assigned, so the product
				// is computed in long arithmetic.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
					blockSize = stat.getBlockSizeLong();
					totalBlocks = stat.getBlockCountLong();
				} else {
					blockSize = stat.getBlockSize();
					totalBlocks = stat.getBlockCount();
				}
				totalSize = (totalBlocks * blockSize);
			} catch(Exception e){
				Log.e(TAG, "getInternalTotalSizeLong error:" + e.getMessage());
			}
		}
		return totalSize;
	}

	@TargetApi(9)
	public static Object[] getVolumeList(Context ctx) {
		Object[] volumeList = new String[0];
		if (ctx != null) {
			StorageManager storageManager = (StorageManager) ctx
					.getSystemService(Context.STORAGE_SERVICE);
			try {
				Method method = storageManager.getClass()
						.getMethod("getVolumeList");
				if (method != null) {
					volumeList = (Object[]) method.invoke(storageManager);
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return volumeList;

	}



	/**
	 * Looks up a public no-argument method of android.os.storage.StorageVolume by name, or returns
	 * null if the class or method is absent. The lookup is repeated on every call.
	 */
	public static Method getVolumeMethod(String methodName) {
		Method method = null;
		try {
			Class<?> c = Class.forName("android.os.storage.StorageVolume");
			if (c != null) {
				method = c.getMethod(methodName);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return method;
	}
	
	/**
	 * @param volume android.os.storage.StorageVolume
	 */
	public static String getVolumePath(Object volume) {
		// Stays the empty string when the volume is null, getPath cannot be found or the call
		// throws.
		String volumePath = "";
		if (volume != null) {
			Method method = getVolumeMethod("getPath");
			if (method != null) {
				try {
					String path = (String) method.invoke(volume);
					volumePath = path;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		return volumePath;
	}

	/**
	 * @param volume android.os.storage.StorageVolume
	 */
	public static boolean isEmulated(Object volume) {
		// Stays false on any failure, so a volume whose flag cannot be read counts as non-emulated
		// and is measured.
		boolean emulated = false;
		if (volume != null) {
			Method method = getVolumeMethod("isEmulated");
			if (method != null) {
				try {
					boolean em = (Boolean) method.invoke(volume);
					emulated = em;
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
			}
		}
		return emulated;
	}

	/**
	 * Uses the same arithmetic as getInternalTotalSize but counts available blocks, giving the
	 * free space on the data partition.
	 */
	public static long getAvailableDataSize(Context ctx) {
		long dirSize = 0;
		File dataFile = Environment.getDataDirectory();
		if(dataFile != null && ctx != null){
			Log.d(TAG, "longsize data directory is " + dataFile.getPath());
			try{
				StatFs stat = new StatFs(dataFile.getPath());
				long blockSize;
				long availBlocks;
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
					blockSize = stat.getBlockSizeLong();
					availBlocks = stat.getAvailableBlocksLong();
				} else {
					blockSize = stat.getBlockSize();
					availBlocks = stat.getAvailableBlocks();
				}
				dirSize = availBlocks * blockSize;
			} catch (Exception e){
				Log.e(TAG, "get data direcotory long size error:" + e.getMessage());
			}
		}
		return dirSize;
	}

	/**
	 * Returns four byte counts: slots 0 and 1 hold the total and available size of a volume whose
	 * path ends in sdcard0, and slots 2 and 3 the same for sdcard1, matched case-insensitively.
	 * Slots with no matching volume stay 0, and a later matching volume overwrites an earlier one.
	 */
	public static long[] getExternalStorageSizes(Context ctx) {
		long data[] = new long[4];
		Object volumes[] = getVolumeList(ctx);
		if (volumes != null && volumes.length > 0) {
			for (Object volume : volumes) {
				if (volume != null && !isEmulated(volume)) {
					String path = getVolumePath(volume);
					Log.d(TAG, "storage volume path is " + path);
					long blockCounts = 0;
					StatFs stat = null;
					// If StatFs cannot open this path, only this volume is skipped; the loop goes
					// on.
					try{
						stat = new StatFs(path);
					} catch (Exception e){
						Log.e(TAG, "" + e.getMessage());
						continue;
					}
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
						blockCounts = stat.getBlockCountLong();
					} else {
						blockCounts = stat.getBlockCount();
					}
					// A zero block count leaves the slots untouched. For example, 2,000,000 blocks
					// of 4096 bytes on a path ending in sdcard1 put 8,192,000,000 into data[2].
					if (blockCounts != 0) {
						long blockSizes = 0;
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
							blockSizes = blockCounts * stat.getBlockSizeLong();
						} else {
							blockSizes = blockCounts * stat.getBlockSize();
						}
						long availSize = 0;
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
							long availcounts  = stat.getAvailableBlocksLong();
							availSize = availcounts * stat.getBlockSizeLong();
						} else {
							long availcounts = stat.getAvailableBlocks();
							availSize = availcounts * stat.getBlockSize();
						}
						if(path.toLowerCase().endsWith("sdcard0")){
							data[0] = blockSizes;
							data[1] = availSize;
						} else if (path.toLowerCase().endsWith("sdcard1")){
							data[2] = blockSizes;
							data[3] = availSize;
						}
					}
				}
			}
		}
		return data;
	}

}
