// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): a connected device and its bound
// channels. Binding a channel succeeds while the device is on; the device's notifications reach the listener set for
// the notify channel of the same service. The device it stands for is a kitchen scale: it answers the commands written
// to it (unit, zero, power off) with the frames a scale sends, and sends a weight frame when food is put on it (weighed).
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.callback.IConnectCallback;
import com.vise.baseble.exception.BleException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceMirror {

    /** The device connected last under each name. */
    private static final Map<String, DeviceMirror> CONNECTED = new ConcurrentHashMap<>();

    private final String mName;
    private final Handler mHandler;
    private final IConnectCallback mConnectCallback;
    private boolean mConnected = true;
    private final Map<String, IBleCallback> mBoundCallbacks = new HashMap<>();
    private final Map<String, IBleCallback> mNotifyListeners = new HashMap<>();

    public DeviceMirror(String name, Handler handler, IConnectCallback connectCallback) {
        mName = name;
        mHandler = handler;
        mConnectCallback = connectCallback;
        CONNECTED.put(name, this);
    }

    /** The user's action on the scale: food of this weight in grams is put on it; it sends (0xfa, 0x01, weight). */
    public static void weighed(String name, int grams) {
        DeviceMirror mirror = CONNECTED.get(name);
        if (mirror != null && mirror.mConnected) {
            mirror.notifyAll(new byte[]{(byte) 0xfa, 0x01, (byte) (grams >> 8), (byte) grams, 0});
        }
    }

    /** No platform GATT connection stands behind the stand-in device. */
    public BluetoothGatt getBluetoothGatt() {
        return null;
    }

    public synchronized void bindChannel(final IBleCallback callback, final BluetoothGattChannel channel) {
        if (!mConnected) {
            callback.onFailure(new BleException("not connected"));
            return;
        }
        mBoundCallbacks.put(channel.getGattInfoKey(), callback);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new byte[0], channel, null);
            }
        });
    }

    public synchronized void setNotifyListener(String gattInfoKey, IBleCallback callback) {
        mNotifyListeners.put(gattInfoKey, callback);
    }

    public void registerNotify(boolean isIndication) {
    }

    /**
     * A command frame (0xfa, command, argument): 0x89 sets the unit (1 g, 2 oz) and 0x88 zeroes the scale, each
     * answered on the notify channels as (0xfa, 0x04, unit) and (0xfa, 0x08, 0 = done); 0x8a switches the scale off,
     * which ends the connection.
     */
    public boolean writeData(byte[] data) {
        if (!mConnected || data == null || data.length < 3 || data[0] != (byte) 0xfa) {
            return false;
        }
        switch (data[1]) {
            case (byte) 0x89:
                notifyAll(new byte[]{(byte) 0xfa, 0x04, data[2], 0, 0});
                return true;
            case (byte) 0x88:
                notifyAll(new byte[]{(byte) 0xfa, 0x08, 0, 0, 0});
                return true;
            case (byte) 0x8a:
                mConnected = false;
                ViseBle.switchOff(mName);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mConnectCallback.onDisconnect(false);
                    }
                });
                return true;
            default:
                return false;
        }
    }

    private void notifyAll(final byte[] frame) {
        final Map<String, IBleCallback> listeners;
        synchronized (this) {
            listeners = new HashMap<>(mNotifyListeners);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IBleCallback listener : listeners.values()) {
                    listener.onSuccess(frame, null, null);
                }
            }
        });
    }
}
