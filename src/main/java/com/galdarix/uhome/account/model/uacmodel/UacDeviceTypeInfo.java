/*
 * Holds three type strings for a device: mainType, deviceType and typeId. Each is mapped to the
 * JSON key of the same name and is null until set, and the accessors read and write fields
 * directly.
 */
package com.galdarix.uhome.account.model.uacmodel;

import com.galdarix.library.json.JsonField;

public class UacDeviceTypeInfo {

    @JsonField(name = "mainType")
    private String mainType;
    @JsonField(name = "deviceType")
    private String deviceType;
    @JsonField(name = "typeId")
    private String typeId;

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
