package com.galdarix.uhome.base.api;

/**
 * What every device found on the network has: its id, type, address and port.
 */
public class BaseDeviceInfo {

    private String id;

    private String type;

    private String address;

    private int port;

    private String deviceName;

    private String deviceTypeId;

    private String deviceTypeCode;

    private String deviceCode;

    private String deviceStatus;

    private String uuid;

    public BaseDeviceInfo(String id, String address, int port) {
        this.id = id;
        this.address = address;
        this.port = port;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceId() {
        return id;
    }

    public DeviceType getDeviceType() {
        return DeviceType.fromString(type);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        return "id=" + id +
                ", type=" + type +
                ", address=" + address +
                ", port=" + port +
                ", deviceName=" + deviceName +
                ", deviceTypeId=" + deviceTypeId +
                ", deviceTypeCode=" + deviceTypeCode +
                ", deviceCode=" + deviceCode +
                ", deviceStatus=" + deviceStatus +
                ", uuid=" + uuid;
    }
}
