package com.galdarix.uhome.search.event;

import com.galdarix.uhome.search.scan.DeviceInfo;

/**
 * Receives the devices that the LAN search finds or loses.
 */
public interface DeviceEventListener {

    void onDeviceUpdate(DeviceInfo deviceinfo);

    void onDeviceDelete(String deviceid, int errorid);
}
