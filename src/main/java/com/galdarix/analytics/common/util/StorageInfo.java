package com.galdarix.analytics.common.util;

import android.os.Environment;
import android.os.StatFs;

public class StorageInfo {
    /** Free space on the external storage, in megabytes. */
    public static float getFreeSpaceMb() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024f * 1024f);
    }
}
