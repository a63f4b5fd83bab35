// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): the entry point. No BLE device is reachable here: a connect-by-name
// scan finds nothing, and the callback hears onConnectFailure on the main thread.
package com.vise.baseble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.exception.BleException;

public class ViseBle {

    private static ViseBle sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Context mContext;

    private ViseBle() {
    }

    public static synchronized ViseBle getInstance() {
        if (sInstance == null) {
            sInstance = new ViseBle();
        }
        return sInstance;
    }

    /** Keeps the application context, as the library does before any scan. */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void connectByName(final String name, final IConnectCallback connectCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                connectCallback.onConnectFailure(new BleException("device not found: " + name));
            }
        });
    }

    /** Cancels a pending attempt; there are no connections to close. */
    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
