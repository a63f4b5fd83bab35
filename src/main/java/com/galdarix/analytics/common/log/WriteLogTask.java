/*
 * Scheduled task that flushes the log buffer only if it is full.
 */
package com.galdarix.analytics.common.log;

final class WriteLogTask implements Runnable {
    public void run() {
        Logger2.flushToFile(false);
    }
}
