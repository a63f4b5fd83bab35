/*
 * Gives the app a log directory and writes timestamped debug lines. getAppRootCacheDir uses the
 * external storage root when it is mounted, falls back to the fixed /sdcard path otherwise, and
 * creates the directory if it is missing. writeFileData only writes to Logcat under the "HttpLog"
 * tag.
 */
package com.welrerio.haier.refrigerator.comm.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHelper {

    private static final String TAG = "FileHelper";

    // usdk 测试日志路径
    private static String APP_ROOT_DIR = "/sdcard/haierTestLog";

    public static String getAppRootCacheDir() {

        // sdcard 已挂载时使用外部存储路径
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcard = Environment.getExternalStorageDirectory();
            // The static field keeps this external path, so later calls return it even if storage
            // is unmounted by then.
            APP_ROOT_DIR = sdcard.getAbsolutePath() + File.separator + "haierTestLog";
        }

        File file = new File(APP_ROOT_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        return APP_ROOT_DIR;
    }

    public static void writeFileData(String sign) {
        Date date = new Date(System.currentTimeMillis());
        // HH is the 0-23 hour field, so midnight prints as 00:mm:ss.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = dateFormat.format(date);
        // The line is the time, then ">>>>>>>>>", then sign and a newline.
        Log.d("HttpLog", time + ">>>>>>>>>" + sign + "\n");

    }

}
