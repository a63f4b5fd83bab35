package com.smart.haier.zhenwei.ui.body;

/**
 * verify_info.device
 */
public class DeviceBody {

    private String deviceType;
    private String deviceModel;
    private String osVersion;
    private String deviceId;
    private int platform;
    private String imei;
    private String mac;
    private String ip;
    private double longitude;
    private double latitude;

    public DeviceBody(String deviceType, String deviceModel, String osVersion, String deviceId, int platform, String imei, String mac, String ip, double longitude, double latitude) {
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.deviceId = deviceId;
        this.platform = platform;
        this.imei = imei;
        this.mac = mac;
        this.ip = ip;
        this.longitude = longitude;
        this.latitude = latitude;
    }

}
