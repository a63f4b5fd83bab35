// Stand-in for the Baidu location SDK class com.baidu.location.LocationClient. No Baidu location service
// is present: after start() and after each requestLocation() while started, the listeners are told
// on the main thread that no location could be had (a null location, which the app's listener
// treats as failure).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption;
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void start() {
        mStarted = true;
        deliverNoLocation();
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        deliverNoLocation();
        return 0;
    }

    private void deliverNoLocation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(null);
                }
            }
        });
    }
}
