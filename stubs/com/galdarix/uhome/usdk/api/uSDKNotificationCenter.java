/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The older Handler API: subscribers get message 101 (device list, an ArrayList of uSDKDevice), 102 (online status,
 * the device) and 103 (attributes, a HashMap of MAC to the device's attribute map).
 */
public class uSDKNotificationCenter {
    private static final uSDKNotificationCenter INSTANCE = new uSDKNotificationCenter();

    private Handler deviceListHandler;
    private Handler deviceHandler;
    private final List<String> subscribedMacs = new ArrayList<>();
    private Handler businessHandler;
    private Handler sdkMessageHandler;

    public static uSDKNotificationCenter defaultCenter() {
        return INSTANCE;
    }

    public void subscribeDeviceListChanged(Handler handler, uSDKDeviceTypeConst type) {
        deviceListHandler = handler;
        deviceListChanged();
    }

    public void unSubscribeDeviceListChanged() {
        deviceListHandler = null;
    }

    public void subscribeDevice(Handler handler, List<String> macs) {
        deviceHandler = handler;
        subscribedMacs.clear();
        if (macs != null) {
            subscribedMacs.addAll(macs);
        }
    }

    public void unSubscribeDeviceMessage(List<String> macs) {
        if (macs != null) {
            subscribedMacs.removeAll(macs);
        }
    }

    public void subscribeBusissnessMessage(Handler handler) {
        businessHandler = handler;
    }

    public void unSubscribeBusissnessMessage() {
        businessHandler = null;
    }

    public void subscribeSDKMessage(Handler handler) {
        sdkMessageHandler = handler;
    }

    private static void send(Handler handler, int what, Object obj) {
        if (handler != null) {
            Message.obtain(handler, what, obj).sendToTarget();
        }
    }

    void deviceListChanged() {
        send(deviceListHandler, 101, uSDKDeviceManager.getSingleInstance().getDeviceList());
    }

    void deviceStatusChanged(uSDKDevice device) {
        if (subscribedMacs.contains(device.getDeviceMac())) {
            send(deviceHandler, 102, device);
        }
    }

    void attributesChanged(uSDKDevice device) {
        if (subscribedMacs.contains(device.getDeviceMac())) {
            HashMap<String, HashMap<String, uSDKDeviceAttribute>> map = new HashMap<>();
            map.put(device.getDeviceMac(), new HashMap<>(device.getAttributeMap()));
            send(deviceHandler, 103, map);
        }
    }
}
