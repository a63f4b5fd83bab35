// Stand-in for the ViseBle BLE library (com.vise.baseble, no registry serves it): a found BLE device.
package com.vise.baseble.model;

import android.bluetooth.BluetoothDevice;

public class BluetoothLeDevice {

    private final BluetoothDevice mDevice;

    public BluetoothLeDevice(BluetoothDevice device) {
        mDevice = device;
    }
}
