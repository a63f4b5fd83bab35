package com.smart.haier.zhenwei.model;

/**
 * 修改地址
 */
public class ModifyAddressBody {

    private String address_id;
    private String user_id;
    private String receiver;
    private String province;
    private String city;
    private String area;
    private String community;
    private String postcode;
    private String detail;
    private String phone;
    private String is_default;
    private String latitude;
    private String longitude;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
