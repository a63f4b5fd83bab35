package com.galdarix.uhome.base.api;

/**
 * What every device found on the network has: its id, type, address and port.
 */
public class BaseDeviceInfo {

    private String id;

    private String type;

    private String address;

    private int port;

    public BaseDeviceInfo(String id, String address, int port) {
        this.id = id;
        this.address = address;
        this.port = port;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "id=" + id +
                ", type=" + type +
                ", address=" + address +
                ", port=" + port;
    }
}
