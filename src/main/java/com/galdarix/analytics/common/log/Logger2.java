/*
 * Static logger that formats a message, tags it with the process name, the device id and the
 * calling file and line, and sends it to logcat at one of four levels filtered by minLevel. When
 * fileLoggingEnabled is set, each message is also appended to an in-memory buffer; once that
 * buffer reaches bufferSize a WriteLogTask is scheduled on the TaskScheduler, which calls
 * flushToFile to append the buffer to a log file in logDirectory, rotating the file by size. All
 * state is static and shared by every caller.
 */
package com.galdarix.analytics.common.log;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.analytics.common.util.DeviceInfo;
import com.galdarix.analytics.common.util.StackTraces;
import com.galdarix.analytics.common.util.StorageInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class Logger2 {
    private static final String TAG = "uAnalytics";
    private static final String[] levelPrefixes = { "", "", "", "", "" };
    private static final int LOG_LEVEL_DEBUG = 1; // 0x00000001
    private static final int LOG_LEVEL_INFO = 2; // 0x00000002
    private static final int LOG_LEVEL_WARNING = 3; // 0x00000003
    private static final int LOG_LEVEL_ERROR = 4; // 0x00000004
    protected static String logFileName = "uAnalytics.log";
    protected static String oldLogFileName = "uAnalytics.log.old";

    /**
     * Messages below this level are dropped; at the default of 2, debug calls (level 1) return in
     * log without any output.
     */
    public static int minLevel = 2;
    public static boolean fileLoggingEnabled = false;
    /**
     * 4 MiB; once the log file reaches this length it is renamed to oldLogFileName before the next
     * append.
     */
    public static int maxFileSize = 4194304;
    /**
     * Evaluated once, at class load, from the external storage path.
     */
    public static String logDirectory = Environment.getExternalStorageDirectory().getPath();

    private static int bufferSize = 8192;
    private static float minFreeSpaceMb = 500f;
    /**
     * buffer holds text awaiting the file write; pendingBuffer catches messages that arrive while
     * buffer is already over bufferSize.
     */
    private static StringBuffer buffer = new StringBuffer();
    private static StringBuffer pendingBuffer = new StringBuffer();
    private static TaskScheduler scheduler = new TaskScheduler();
    public static String processName;

    private static String format(String format, Object... args) {
        try {
            // If formatting throws, for example on a mismatched argument, the unformatted pattern
            // is logged instead.
            format = String.format(format, args);
        } catch (Exception e) {
        }
        return format;
    }

    public static void debug(String format, Object... args) {
        Logger2.log(format(format, args), LOG_LEVEL_DEBUG);
    }

    public static void info(String format, Object... args) {
        Logger2.log(format(format, args), LOG_LEVEL_INFO);
    }

    public static void warn(String format, Object... args) {
        Logger2.log(format(format, args), LOG_LEVEL_WARNING);
    }

    public static void error(String format, Object... args) {
        Logger2.log(format(format, args), LOG_LEVEL_ERROR);
    }

    private static void log(String message, int level) {
        String fullMessage;
        // Levels outside 0..4 are rejected before they index levelPrefixes, which has five
        // entries.
        if (TextUtils.isEmpty(message) || level < 0 || level > LOG_LEVEL_ERROR
                || Logger2.minLevel > level) {
            return;
        } else {
            fullMessage = buildMessage(levelPrefixes[level], message);
        }

        if (Logger2.fileLoggingEnabled) {
            appendToBuffer(fullMessage);
        }

        switch (level) {
            case LOG_LEVEL_DEBUG:
                Log.d(TAG, fullMessage);
                break;
            case LOG_LEVEL_INFO:
                Log.i(TAG, fullMessage);
                break;
            case LOG_LEVEL_WARNING:
                Log.w(TAG, fullMessage);
                break;
            case LOG_LEVEL_ERROR:
                Log.e(TAG, fullMessage);
                break;
        }

    }

    private static String buildMessage(String levelPrefix, String message) {
        // Frame 0 is buildMessage, 1 is log, 2 is debug/info/warn/error and 3 is the code that
        // called them, so the reported file and line are the caller's; with fewer than four frames
        // only the bare message is returned.
        StackTraceElement[] stackElement = new Throwable().getStackTrace();
        if (stackElement == null || stackElement.length < 4) {
            return message;
        }
        return "[uAnalytics " + processName + "]"
                + "[" + DeviceInfo.getDeviceId() + "]"
                + "[" + levelPrefix + "]"
                + "[" + stackElement[3].getFileName() + " : " + stackElement[3].getLineNumber()
                + "][" + message + "]";
    }

    private static void appendToBuffer(String message) {
        // Example with bufferSize 8192: if buffer holds 9000 chars the message goes to
        // pendingBuffer; once flushToFile has emptied buffer, the next message first moves the
        // pending text across, keeping order, then appends itself.
        if (Logger2.buffer.length() > Logger2.bufferSize) {
            Logger2.pendingBuffer.append(message).append("\n");
        } else {
            if (Logger2.pendingBuffer.length() > 0) {
                Logger2.buffer.append(Logger2.pendingBuffer.toString());
                Logger2.pendingBuffer.delete(0, Logger2.pendingBuffer.length());
            }

            Logger2.buffer.append(message).append("\n");
        }

        // A flush is scheduled on every append while buffer is at or over the limit, not only when
        // it first crosses it.
        if (Logger2.buffer.length() >= Logger2.bufferSize) {
            Log.i(TAG, "begin write log to file.");
            scheduler.schedule(new WriteLogTask());
        }
    }

    /*
     * Writes the debug log entries to file.
     */
    synchronized static void flushToFile(boolean force) {
        // WriteLogTask passes false, so a scheduled task that runs after another flush has already
        // emptied buffer does nothing.
        if (force || Logger2.buffer.length() >= Logger2.bufferSize) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.w(TAG, "write log to file fail,because sdcard not mounted.");
                return;
            } else if (StorageInfo.getFreeSpaceMb() < minFreeSpaceMb) {
                Logger2.fileLoggingEnabled = false;
                Logger2.buffer.delete(0, Logger2.buffer.length());
                Log.i(TAG, "write log to file fail,because sdcard free size is "
                        + StorageInfo.getFreeSpaceMb());
                return;
            }
            File dir = new File(Logger2.logDirectory);
            File logFile = new File(Logger2.logDirectory, Logger2.logFileName);
            String contents = Logger2.buffer.toString();
            // Buffer is cleared before any file work, so messages logged during the write collect
            // for the next flush and the captured contents are the only copy from here on.
            Logger2.buffer.delete(0, Logger2.buffer.length());

            FileWriter writer = null;
            try {
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }

                if (!logFile.exists()) {
                    if (!logFile.createNewFile()) {
                        return;
                    }
                } else {
                    long length = logFile.length();
                    Log.i(TAG, "log file size is " + length);
                    if (length >= Logger2.maxFileSize) {
                        File oldDebugFile = new File(dir, Logger2.oldLogFileName);
                        boolean rn = logFile.renameTo(oldDebugFile);
                        Log.i("uAnalytics", "log file is full,so rename " + logFile.getName()
                                + "" + oldDebugFile.getName()
                                + " : " + rn);
                    }

                    // Rebuilt after the possible rename so that a fresh file with the base name is
                    // created when the old one was rotated away.
                    logFile = new File(dir, Logger2.logFileName);
                    if (!logFile.exists() && !logFile.createNewFile()) {
                        return;
                    }
                }

                // Opened in append mode so each flush adds to the existing file instead of
                // replacing it.
                writer = new FileWriter(logFile, true);
                writer.write(contents);
                writer.flush();
            } catch (Exception e) {
                Log.e(TAG, "Logger.writeLog2File catch exception--->"
                        + StackTraces.getStackTraceString(e));
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        Log.e("uAnalytics", "log stream close error!!");
                    }
                }

                Log.i(TAG, "write log work done!");
            }
        }
    }
}
