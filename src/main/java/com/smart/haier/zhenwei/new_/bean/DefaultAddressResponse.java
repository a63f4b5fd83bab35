package com.smart.haier.zhenwei.new_.bean;

import com.smart.haier.zhenwei.model.UserAddressBean;

/**
 * 默认地址
 */
public class DefaultAddressResponse {

    private boolean ok;
    private int code;
    private String message;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserAddressBean address_info;

        public UserAddressBean getAddress_info() {
            return address_info;
        }

    }
}
