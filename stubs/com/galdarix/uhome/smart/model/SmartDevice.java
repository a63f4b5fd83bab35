/* Stand-in for the smart gateway SDK's device (com.galdarix.uhome.smart.model.SmartDevice): the id, type, auth, MAC and client of a device added through the gateway, and its listener. */
package com.galdarix.uhome.smart.model;

import com.galdarix.uhome.smart.model.listener.DeviceListener;

public class SmartDevice {

    private String devId;

    private String type;

    private String auth;

    private String mac;

    private String client;

    private DeviceListener listener;

    public String getDevId() {
        return devId;
    }

    public String getType() {
        return type;
    }

    public String getAuth() {
        return auth;
    }

    public String getMac() {
        return mac;
    }

    public String getClient() {
        return client;
    }

    public DeviceListener getListener() {
        return listener;
    }
}
