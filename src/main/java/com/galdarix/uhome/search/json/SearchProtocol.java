package com.galdarix.uhome.search.json;

import com.galdarix.uhome.search.scan.DeviceInfo;
import com.galdarix.uhome.search.service.SearchNativeBridge;
import com.galdarix.uhome.usdk.api.uSDKDevice;

/**
 * Turns a device that the device SDK reports on the LAN into a DeviceInfo. register() gives it to
 * the search bridge, which reads the devices through it.
 */
public class SearchProtocol {

    public static void register() {
        SearchNativeBridge.getInstance().setProtocol(new SearchProtocol());
    }

    public DeviceInfo parse(uSDKDevice device) {
        String type = device.getType() == null ? null : device.getType().getValue();
        DeviceInfo info = new DeviceInfo(device.getDeviceId(), type, device.getIp(), device.getPort());
        info.setDeviceTypeId(device.getTypeIdentifier());
        info.setDeviceStatus(device.getStatus() == null ? null : device.getStatus().name());
        return info;
    }
}
