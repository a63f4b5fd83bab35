package com.telbevan.telbevan.bean;

/**
 * 设备信息: what the local probe and the server report about one device.
 */
public class DeviceItemBean {

    private String deviceId;
    private String ip;
    private String serverIp;
    private String key;
    private boolean isEncrypt;
    private boolean localOnline;
    private boolean remoteOnline;
    private boolean online;
    private String version;
    private String typeId;
    private String brand;
    private String data;
    private String mcuVersion;
    private String mcutypeName;
    private long lastProbeTime;
    private DeviceStatus deviceStatus;

    public DeviceItemBean() {
    }

    private DeviceItemBean(DeivceItemBuilder builder) {
        this.ip = builder.ip;
        this.deviceId = builder.deviceId;
        this.key = builder.key;
        this.isEncrypt = builder.isEncrypt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(boolean isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public boolean isLocalOnline() {
        return localOnline;
    }

    public void setLocalOnline(boolean localOnline) {
        this.localOnline = localOnline;
    }

    public boolean isRemoteOnline() {
        return remoteOnline;
    }

    public void setRemoteOnline(boolean remoteOnline) {
        this.remoteOnline = remoteOnline;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public String getMcutypeName() {
        return mcutypeName;
    }

    public void setMcutypeName(String mcutypeName) {
        this.mcutypeName = mcutypeName;
    }

    public long getLastProbeTime() {
        return lastProbeTime;
    }

    public void setLastProbeTime(long lastProbeTime) {
        this.lastProbeTime = lastProbeTime;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    @Override
    public String toString() {
        return "DeviceItemBean{deviceId=" + deviceId + ", ip=" + ip + ", serverIp=" + serverIp
                + ", isEncrypt=" + isEncrypt + ", localOnline=" + localOnline + ", remoteOnline="
                + remoteOnline + ", online=" + online + ", version=" + version + ", typeId=" + typeId
                + ", deviceStatus=" + deviceStatus + "}";
    }

    public static class DeivceItemBuilder {
        private String ip;
        private String deviceId;
        private String key;
        private boolean isEncrypt;

        public DeivceItemBuilder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public DeivceItemBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public DeivceItemBuilder key(String key) {
            this.key = key;
            return this;
        }

        public DeivceItemBuilder isEncrypt(boolean isEncrypt) {
            this.isEncrypt = isEncrypt;
            return this;
        }

        public DeviceItemBean build() {
            return new DeviceItemBean(this);
        }
    }
}
