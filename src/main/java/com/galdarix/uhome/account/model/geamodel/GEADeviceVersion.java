package com.galdarix.uhome.account.model.geamodel;

import com.galdarix.library.a.a.b_2;

import java.util.Set;

/**
 * Version details of one device. deviceId, wifiType and deviceType repeat fields of the same names
 * in GEADeviceInfo.
 */
public class GEADeviceVersion {

    @b_2(b = "deviceId")
    private String deviceId;
    @b_2(b = "wifiType")
    private String wifiType;
    @b_2(b = "deviceType")
    private String deviceType;

    @b_2(b = "modules")
    private Set<GEAModule> modules;

    /**
     * The spelling basePropertiy runs through the field, both accessors and the annotation string.
     * Renaming only one of them leaves them out of step.
     */
    @b_2(b = "basePropertiy")
    private GEABaseProperty basePropertiy;

    @b_2(b = "location")
    private GEALocation location;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns the stored set itself, not a copy. It may be null.
     */
    public Set<GEAModule> getModules() {
        return modules;
    }

    public void setModules(Set<GEAModule> modules) {
        this.modules = modules;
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

    public GEABaseProperty getBasePropertiy() {
        return basePropertiy;
    }

    public void setBasePropertiy(GEABaseProperty basePropertiy) {
        this.basePropertiy = basePropertiy;
    }

    public GEALocation getLocation() {
        return location;
    }

    public void setLocation(GEALocation location) {
        this.location = location;
    }
}
