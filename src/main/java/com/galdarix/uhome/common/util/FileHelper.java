/*
 * Resolves a log directory and formats timestamped log lines. writeFileData only passes its text
 * to LogUtil.d and writes no file.
 */
package com.galdarix.uhome.common.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileHelper {
    private static final String TAG = FileHelper.class.getSimpleName();
    /**
     * Fallback path, kept when external storage is not mounted. getAppRootCacheDir can overwrite
     * it, and nothing resets it afterwards.
     */
    private static String APP_ROOT_DIR = "/sdcard/haierTestLog";

    public static String getAppRootCacheDir() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            APP_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "haierTestLog";
        }
        File dir = new File(APP_ROOT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return APP_ROOT_DIR;
    }

    public static void writeFileData(String message) {
        Date dd = new Date(System.currentTimeMillis());
        // The HH pattern gives hours 00 to 23, so midnight prints as 00.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sf.format(dd);
        // A message "hi" logged at noon becomes the date, then " 12:00:00>>>>>>>>>hi", with a
        // trailing newline.
        message = time + ">>>>>>>>>" + message + "\n";
        LogUtil.d(TAG, message);
    }

}
