package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListModel {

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

        private List<UserAddressBean> user_address_list;

        public List<UserAddressBean> getUser_address_list() {
            return user_address_list;
        }

    }
}
