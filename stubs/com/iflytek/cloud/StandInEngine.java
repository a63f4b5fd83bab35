// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, no registry serves it): shared part of the stand-in engines: parameters are kept; with no engine present, the
// init listener hears a failure code and each session ends at once with SpeechError.engineUnavailable().
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

abstract class StandInEngine {

    final Handler mHandler = new Handler(Looper.getMainLooper());
    final Map<String, String> mParameters = new HashMap<>();

    StandInEngine(final InitListener listener) {
        if (listener != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(SpeechError.ERROR_ENGINE_UNAVAILABLE);
                }
            });
        }
    }

    public boolean setParameter(String key, String value) {
        mParameters.put(key, value);
        return true;
    }

    /** Stops a running session; none ever runs. */
    public void cancel() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        mHandler.removeCallbacksAndMessages(null);
        return true;
    }
}
