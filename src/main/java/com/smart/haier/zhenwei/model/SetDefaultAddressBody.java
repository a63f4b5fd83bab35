package com.smart.haier.zhenwei.model;

/**
 * 设为默认地址
 */
public class SetDefaultAddressBody {

    private String address_id;
    private String user_id;
    private String is_default;

    public SetDefaultAddressBody(String address_id, String user_id, String is_default) {
        this.address_id = address_id;
        this.user_id = user_id;
        this.is_default = is_default;
    }

}
