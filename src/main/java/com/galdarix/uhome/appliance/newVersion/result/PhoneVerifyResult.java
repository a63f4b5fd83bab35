package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 手机号是否可注册的返回
 */
public class PhoneVerifyResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean available;

        public boolean isAvailable() {
            return available;
        }
    }
}
