package com.galdarix.uhome.search.event;

import com.galdarix.uhome.search.scan.DeviceInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the search events of the LAN search on to every registered listener.
 */
public class EventCenter {

    private static final EventCenter INSTANCE = new EventCenter();

    private CopyOnWriteArrayList<DeviceEventListener> listeners = new CopyOnWriteArrayList<DeviceEventListener>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void registerListener(DeviceEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void notifyDeviceUpdate(DeviceInfo deviceinfo) {
        for (DeviceEventListener listener : listeners) {
            listener.onDeviceUpdate(deviceinfo);
        }
    }

    public void notifyDeviceDelete(String deviceid, int errorid) {
        for (DeviceEventListener listener : listeners) {
            listener.onDeviceDelete(deviceid, errorid);
        }
    }
}
