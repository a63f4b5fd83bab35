/*
 * Groups a device's identity strings with its set of GEAModule entries, a GEABaseProperty and a
 * GEALocation, all mapped through JsonField keys. GEADeviceInfo reaches it through its
 * deviceVersion field, and accessors read or write fields directly.
 */
package com.galdarix.uhome.account.model.geamodel;

import com.galdarix.library.json.JsonField;

import java.util.Set;

public class GEADeviceVersion {

    @JsonField(name = "deviceId")
    private String deviceId;
    @JsonField(name = "wifiType")
    private String wifiType;
    @JsonField(name = "deviceType")
    private String deviceType;

    /**
     * As a Set, it drops entries that GEAModule's equals method treats as equal, so two identical
     * modules keep only one copy.
     */
    @JsonField(name = "modules")
    private Set<GEAModule> modules;

    /**
     * The annotation's name is the JSON key used for this field, so keep it spelled exactly as it
     * is even if the Java field is renamed.
     */
    @JsonField(name = "basePropertiy")
    private GEABaseProperty basePropertiy;

    @JsonField(name = "location")
    private GEALocation location;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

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
