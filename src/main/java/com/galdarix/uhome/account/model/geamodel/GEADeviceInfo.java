package com.galdarix.uhome.account.model.geamodel;

import com.galdarix.library.a.a.b_2;

/**
 * A device with its overall permission flags, per-entry permissions and version details. Getters
 * return the stored references themselves, so changes to a returned array or object show through
 * here.
 */
public class GEADeviceInfo {


    @b_2(b = "deviceName")
    private String deviceName;

    @b_2(b = "deviceId")
    private String deviceId;

    @b_2(b = "wifiType")
    private String wifiType;

    @b_2(b = "deviceType")
    private String deviceType;

    @b_2(b = "totalPermission")
    private GEAAuthInfo totalPermission;

    /**
     * May be null. No empty array is put in its place.
     */
    @b_2(b = "permissions")
    private GEAPermission[] permissions;

    /**
     * Starts as false, so a flag that was never set reads false. setOnline(null) can still make
     * getOnline return null.
     */
    @b_2(b = "online")
    private Boolean online = false;

    @b_2(b = "deviceVersion")
    private GEADeviceVersion deviceVersion;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWifiType() {
        return wifiType;
    }

    public void setWifiType(String wifiType) {
        this.wifiType = wifiType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public GEAAuthInfo getTotalPermission() {
        return totalPermission;
    }

    public void setTotalPermission(GEAAuthInfo totalPermission) {
        this.totalPermission = totalPermission;
    }

    public GEAPermission[] getPermissions() {
        return permissions;
    }

    public void setPermissions(GEAPermission[] permissions) {
        this.permissions = permissions;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public GEADeviceVersion getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(GEADeviceVersion deviceVersion) {
        this.deviceVersion = deviceVersion;
    }


}
