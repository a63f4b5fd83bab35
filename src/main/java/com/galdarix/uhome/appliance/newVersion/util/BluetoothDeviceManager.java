package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;

import com.vise.baseble.ViseBle;

/**
 * 蓝牙设备（电子秤）管理：连接前先用应用的 Context 初始化蓝牙库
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
