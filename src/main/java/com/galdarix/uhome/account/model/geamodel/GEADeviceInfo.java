/*
 * Describes one device as a JSON-mapped bean. It holds identity strings, an overall GEAAuthInfo
 * flag set, an array of GEAPermission entries, an online flag and a nested GEADeviceVersion that
 * carries module, property and location detail. Every accessor reads or writes a field directly,
 * with no checks and no copying.
 */
package com.galdarix.uhome.account.model.geamodel;

import com.galdarix.library.json.JsonField;

public class GEADeviceInfo {


    @JsonField(name = "deviceName")
    private String deviceName;

    @JsonField(name = "deviceId")
    private String deviceId;

    @JsonField(name = "wifiType")
    private String wifiType;

    @JsonField(name = "deviceType")
    private String deviceType;

    /**
     * Holds a single view/set/control flag triple for the device as a whole, kept apart from the
     * per-entry permissions array.
     */
    @JsonField(name = "totalPermission")
    private GEAAuthInfo totalPermission;

    @JsonField(name = "permissions")
    private GEAPermission[] permissions;

    /**
     * Starts at false, so a newly built instance reports offline until setOnline is called;
     * setOnline(null) makes getOnline return null.
     */
    @JsonField(name = "online")
    private Boolean online = false;

    @JsonField(name = "deviceVersion")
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

    /**
     * Returns the stored array itself, so changing its elements changes this object; it is null
     * until set.
     */
    public GEAPermission[] getPermissions() {
        return permissions;
    }

    /**
     * Keeps the caller's array reference without copying, so later changes the caller makes to
     * that array show through getPermissions.
     */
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
