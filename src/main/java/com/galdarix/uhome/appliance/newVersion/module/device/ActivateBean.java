/*
 * Serializable holder of four string properties (typeId, mainType, deviceType, modelImage), each
 * read and written through a plain getter and setter with no checks. Any field stays null until
 * its setter is called.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import java.io.Serializable;

public class ActivateBean implements Serializable {
    private String typeId;
    private String mainType;
    private String deviceType;
    private String modelImage;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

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

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }
}
