/*
 * Counts a whole number of seconds down on the handler's looper, calling a weakly held callback
 * once per second with each new value until zero, collection of the callback, or stop.
 */
package com.hs.emigrated.helper;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 倒计时
 */
public class CountingUtil extends Handler {
    public static final int MSG_COUNT_DOWN = 103;

    private WeakReference<ICountingCallback> mCallback;
    private int mSeconds;


    public CountingUtil(ICountingCallback callback) {
        mCallback = new WeakReference<>(callback);
    }

    public void start(int seconds) {
        mSeconds = seconds;
        // Clearing first keeps a restart from running two tick chains at once.
        removeMessages(MSG_COUNT_DOWN);
        sendEmptyMessage(MSG_COUNT_DOWN);
    }

    public void stop() {
        removeMessages(MSG_COUNT_DOWN);
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (null == mCallback.get()) {
            return;
        }
        if (mSeconds < 1) {
            removeMessages(MSG_COUNT_DOWN);
            return;
        }

        // Decrementing before the callback means start(3) reports 2, 1, 0, and the following tick
        // stops.
        mSeconds--;
        mCallback.get().onSeconds(mSeconds);
        sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
    }

    public interface ICountingCallback {
        void onSeconds(int seconds);
    }

}
