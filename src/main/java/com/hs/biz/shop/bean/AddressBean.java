package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable {
    private String province_name;
    private String city_name;
    private String area_name;
    private String community_name;
    private String amap_longitude;
    private String amap_latitude;
    private String receiver_name;
    private String phone;
    private String detail;
    private String address_id;
    private int is_default;

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getAmap_longitude() {
        return amap_longitude;
    }

    public void setAmap_longitude(String amap_longitude) {
        this.amap_longitude = amap_longitude;
    }

    public String getAmap_latitude() {
        return amap_latitude;
    }

    public void setAmap_latitude(String amap_latitude) {
        this.amap_latitude = amap_latitude;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
