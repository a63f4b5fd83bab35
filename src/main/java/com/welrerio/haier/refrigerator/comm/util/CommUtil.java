/*
 * Keeps only the fridges from a list of uSDK devices.
 */
package com.welrerio.haier.refrigerator.comm.util;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;

import java.util.ArrayList;
import java.util.List;

public class CommUtil {

    /**
     * Builds a new list with the devices whose type is FRIDGE, in input order. The input list is
     * not changed, and an empty input gives an empty list.
     */
    public static List<uSDKDevice> filteDeviceList(List<uSDKDevice> deviceList) {
        List<uSDKDevice> device_list = new ArrayList<uSDKDevice>();
        for (uSDKDevice device : deviceList) {
            if (device.getType() == uSDKDeviceTypeConst.FRIDGE) {
                device_list.add(device);
            }
        }
        return device_list;
    }

}
