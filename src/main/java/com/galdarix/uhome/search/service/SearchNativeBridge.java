package com.galdarix.uhome.search.service;

import com.galdarix.uhome.search.event.EventCenter;
import com.galdarix.uhome.search.json.SearchProtocol;
import com.galdarix.uhome.search.scan.DeviceInfo;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import java.util.ArrayList;

/**
 * The LAN search: start reports each device that the device SDK holds to the EventCenter, stop
 * reports them gone. Both return 0 on success.
 */
public class SearchNativeBridge {

    private static final int ERR_NO_PROTOCOL = -1;

    private static final SearchNativeBridge INSTANCE = new SearchNativeBridge();

    private SearchProtocol protocol;

    private ArrayList<String> foundIds = new ArrayList<String>();

    public static SearchNativeBridge getInstance() {
        return INSTANCE;
    }

    public void setProtocol(SearchProtocol protocol) {
        this.protocol = protocol;
    }

    public synchronized int start() {
        if (protocol == null) {
            return ERR_NO_PROTOCOL;
        }
        ArrayList<uSDKDevice> devices = uSDKDeviceManager.getSingleInstance().getDeviceList();
        if (devices != null) {
            for (uSDKDevice device : devices) {
                DeviceInfo info = protocol.parse(device);
                foundIds.add(info.getDeviceId());
                EventCenter.getInstance().notifyDeviceUpdate(info);
            }
        }
        return 0;
    }

    public synchronized int stop() {
        for (String id : foundIds) {
            EventCenter.getInstance().notifyDeviceDelete(id, 0);
        }
        foundIds.clear();
        return 0;
    }
}
