package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;

import com.vise.baseble.ViseBle;

/**
 * Sets up the BLE library once for the app's Bluetooth devices (the scale), before any screen
 * connects through BleHelperUtil.
 */
public class BluetoothDeviceManager {

    private static BluetoothDeviceManager instance;

    private BluetoothDeviceManager() {
    }

    public static synchronized BluetoothDeviceManager getInstance() {
        if (instance == null) {
            instance = new BluetoothDeviceManager();
        }
        return instance;
    }

    public void init(Context context) {
        ViseBle.getInstance().init(context);
    }
}
