package com.galdarix.uhome.appliance.newVersion.module.salemap.bean;

/**
 * 售点
 */
public class SearchMapBean {

    private String name;
    private String adress;
    private String phone;
    private String officePhone;
    private String latitude;
    private String longitude;
    private String distance;

    public String getName() {
        return name;
    }

    public String getAdress() {
        return adress;
    }

    public String getPhone() {
        return phone;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
