package com.galdarix.uhome.appliance.newVersion.module.regist.body;

/**
 * 请求头中的终端信息
 */
public class DeviceBody {

    private String client_type;
    private String imei;
    private String imsi;
    private String model;
    private double os_type;
    private String os_version;
    private String mac;
    private String ip;
    private double longitude;
    private double latitude;

    public DeviceBody(String client_type, String imei, String imsi, String model, double os_type, String os_version, String mac, String ip, double longitude, double latitude) {
        this.client_type = client_type;
        this.imei = imei;
        this.imsi = imsi;
        this.model = model;
        this.os_type = os_type;
        this.os_version = os_version;
        this.mac = mac;
        this.ip = ip;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
