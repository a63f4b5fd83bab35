package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Body of the device brand request: the brand, model and id of the bound device.
 */
public class DeviceBindBody {
    private BrandInfo brandInfo;

    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    public static class BrandInfo {
        private String brand;
        private String model;
        private String deviceId;

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
