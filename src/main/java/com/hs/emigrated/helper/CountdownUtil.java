/*
 * Runs a once-per-second countdown toward an absolute wall-clock deadline on the handler's looper
 * and pushes the formatted remaining time to a weakly held display. start stores the deadline and
 * posts an immediate tick. Each tick recomputes the remaining time from the current clock and
 * reposts itself one second later. The loop ends when the deadline passes, the display is
 * collected, or stop removes the pending tick.
 */
package com.hs.emigrated.helper;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CountdownUtil extends Handler {
    /**
     * Below this remaining time, ticks switch to the minute:second text and report isMin true.
     */
    public static final long TIME_MIN = 10 * 60 * 1000;//10分钟
    public static final int MSG_COUNT_DOWN = 102;

    private WeakReference<ICountdownDisplay> mDisplay;
    /**
     * Absolute deadline in epoch milliseconds, compared against System.currentTimeMillis on every
     * tick.
     */
    private long mTimeInMillis;


    public CountdownUtil(ICountdownDisplay callback) {
        mDisplay = new WeakReference<>(callback);
    }

    public void start(long timeInMillis) {
        mTimeInMillis = timeInMillis;
        sendEmptyMessage(MSG_COUNT_DOWN);
    }

    public void stop() {
        removeMessages(MSG_COUNT_DOWN);
    }

    /**
     * The hour field appears only when nonzero; e.g. 125000 ms gives 2 minutes 5 seconds, "02:05".
     */
    private String fmtTime(long time) {
        long hour = time / (60 * 60 * 1000);// 小时
        long minutes = time % (60 * 60 * 1000) / (1000 * 60);// 分钟
        long seconds = time % (60 * 1000) / 1000;// 秒

        String text = "";
        if (hour > 0) {
            text += ((hour < 10) ? "0" + hour : hour) + ":";
        }

        text += ((minutes < 10) ? "0" + minutes : minutes) + ":";
        text += (seconds < 10) ? "0" + seconds : seconds;
        return text;
    }

    /**
     * Seconds are dropped; e.g. 5400000 ms gives 1 hour and 30 minutes.
     */
    private String fmtTime2(long time) {
        long hour = time / (60 * 60 * 1000);// 小时
        long minutes = time % (60 * 60 * 1000) / (1000 * 60);// 分钟
        String text = "";
        if (hour > 0) {
            text = hour + "小时";
        } else {
            text = "0小时";
        }
        text += minutes + "分钟";
        return text;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (mDisplay.get() == null) {
            removeMessages(MSG_COUNT_DOWN);
            return;
        }

        ICountdownDisplay display = mDisplay.get();
        long currentTimeMillis = System.currentTimeMillis();
        // Exactly zero still formats as "00:00" and reposts; the next tick goes negative and ends
        // the loop.
        long msec = mTimeInMillis - currentTimeMillis;
        if (msec < 0) {
            display.displayTime("00:00", true);
            removeMessages(MSG_COUNT_DOWN);
            return;
        }

        if (msec < TIME_MIN) {
            //10分钟之内
            display.displayTime(fmtTime(msec), true);
        } else {
            display.displayTime(fmtTime2(msec), false);
        }

        sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
    }

    public interface ICountdownDisplay {
        void displayTime(String timeTxt, boolean isMin);
    }
}
