package com.galdarix.uhome.appliance.newVersion.module.salemap.body;

/**
 * 按区域查询售点的请求
 */
public class SearchMapBody {

    private String province;
    private String city;
    private String area;
    private String name;
    private String latitude;
    private String longitude;
    private String distance;

    public SearchMapBody(String province, String city, String area, String name, String latitude, String longitude, String distance) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distance = distance;
    }
}
