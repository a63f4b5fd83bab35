// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): the entry point. It knows the BLE
// devices in range by their advertised name: one the user has switched on (switchOn) is found by a connect-by-name
// and handed to the caller as a connected DeviceMirror; with none of that name, the callback hears onConnectFailure.
// Callbacks run on the main thread.
package com.vise.baseble;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.exception.BleException;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ViseBle {

    private static ViseBle sInstance;

    /** The names the devices switched on advertise. */
    private static final Set<String> IN_RANGE = new CopyOnWriteArraySet<>();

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

    /** The user's action on the device: it is switched on and advertises its name. */
    public static void switchOn(String name) {
        IN_RANGE.add(name);
    }

    /** The device is switched off (by the user, or by a power-off command): it no longer advertises. */
    public static void switchOff(String name) {
        IN_RANGE.remove(name);
    }

    /** Keeps the application context, as the library does before any scan. */
    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public void connectByName(final String name, final IConnectCallback connectCallback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (IN_RANGE.contains(name)) {
                    connectCallback.onConnectSuccess(new DeviceMirror(name, mHandler, connectCallback));
                } else {
                    connectCallback.onConnectFailure(new BleException("device not found: " + name));
                }
            }
        });
    }

    /** Cancels a pending attempt. */
    public void clear() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
