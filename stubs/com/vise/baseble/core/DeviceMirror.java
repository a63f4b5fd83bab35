// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): a connected device and its bound channels. The stand-in ViseBle
// never finds a device, so no mirror is ever handed out; a mirror without a GATT connection
// answers every operation with a failure.
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.callback.IBleCallback;
import com.vise.baseble.exception.BleException;

import java.util.HashMap;
import java.util.Map;

public class DeviceMirror {

    private final BluetoothGatt mBluetoothGatt;
    private final Map<String, IBleCallback> mBoundCallbacks = new HashMap<>();
    private final Map<String, IBleCallback> mNotifyListeners = new HashMap<>();

    DeviceMirror(BluetoothGatt bluetoothGatt) {
        mBluetoothGatt = bluetoothGatt;
    }

    public BluetoothGatt getBluetoothGatt() {
        return mBluetoothGatt;
    }

    public synchronized void bindChannel(IBleCallback callback, BluetoothGattChannel channel) {
        if (mBluetoothGatt == null) {
            callback.onFailure(new BleException("not connected"));
            return;
        }
        mBoundCallbacks.put(channel.getGattInfoKey(), callback);
    }

    public synchronized void setNotifyListener(String gattInfoKey, IBleCallback callback) {
        mNotifyListeners.put(gattInfoKey, callback);
    }

    public void registerNotify(boolean isIndication) {
    }

    public boolean writeData(byte[] data) {
        return false;
    }
}
