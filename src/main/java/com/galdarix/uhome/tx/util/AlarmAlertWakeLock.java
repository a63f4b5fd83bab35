package com.galdarix.uhome.tx.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one CPU wake lock while an alarm is being shown, from the receiver until the screen that
 * handles it releases it.
 */
public class AlarmAlertWakeLock {

    private static PowerManager.WakeLock sCpuWakeLock;

    /**
     * Wakes the device and keeps the CPU running; a second call while the lock is held does
     * nothing.
     */
    public static void acquireCpuWakeLock(Context context) {
        if (sCpuWakeLock != null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        sCpuWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "uhome:AlarmAlertWakeLock");
        sCpuWakeLock.acquire();
    }

    /**
     * Releases the lock if it is held.
     */
    public static void releaseCpuLock() {
        if (sCpuWakeLock != null) {
            sCpuWakeLock.release();
            sCpuWakeLock = null;
        }
    }
}
