package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * 保存设备品牌的请求
 */
public class DeviceBindBody {

    private BrandInfo brandInfo;

    public void setBrandInfo(BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    /** 设备的品牌和型号 */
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
