package com.smart.haier.zhenwei.model;

/**
 * 收货地址
 */
public class UserAddressBean implements java.io.Serializable {

    private String address_id;
    private String receiver_name;
    private String phone;
    private String province_name;
    private String city_name;
    private String area_name;
    private String community_name;
    private String detail;
    private int is_default;
    private String amap_latitude;
    private String amap_longitude;

    public String getAddress_id() {
        return address_id;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getDetail() {
        return detail;
    }

    public String getAmap_latitude() {
        return amap_latitude;
    }

    public String getAmap_longitude() {
        return amap_longitude;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

}
