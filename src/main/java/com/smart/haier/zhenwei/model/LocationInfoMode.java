package com.smart.haier.zhenwei.model;

/**
 * 经纬度及当前位置信息 (one instance for the whole process; posted on EventBus when it changes)
 */
public class LocationInfoMode {

    private static LocationInfoMode sInstance;

    private double lat;
    private double lon;
    private String address;
    private String city;

    private LocationInfoMode() {
    }

    public static synchronized LocationInfoMode getInstance() {
        if (sInstance == null) {
            sInstance = new LocationInfoMode();
        }
        return sInstance;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
