/*
 * Resolves and creates a log directory on external storage, and writes timestamped messages to
 * logcat.
 */
package com.galdarix.fridge.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHelper {

    /**
     * Fallback kept when external storage is not mounted; getAppRootCacheDir replaces it with the
     * real external path otherwise.
     */
    private static String APP_ROOT_DIR = "/sdcard/haierTestLog";

    private final static String TAG = "FileHelper";


    /**
     * 获得APP根目录下的缓存文件
     */
    public static String getAppRootCacheDir() {
        String sdStatus = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if (sdStatus.equals("mounted")) {
            File sdcard = Environment.getExternalStorageDirectory();
            APP_ROOT_DIR = sdcard.getAbsolutePath() + File.separator + "haierTestLog";

        }

        File f = new File(APP_ROOT_DIR);
        if (!f.exists()) {
            // Creates any missing parent folders as well.
            f.mkdirs();
        }
        return APP_ROOT_DIR;
    }

    public static void writeFileData(String message) {
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Goes only to logcat under the tag HttpLog. HH gives hours 0–23.
        Log.d("HttpLog",sdf.format(d)+">>>>>>>>>" + message+"\n");
    }
}
