package com.galdarix.uhome.appliance.newVersion.module.salemap.bean;

import java.io.Serializable;

public class SearchMapBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String adress;
    private String formatAddress;
    private String phone;
    private String officePhone;
    private String latitude;
    private String longitude;
    private String distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
