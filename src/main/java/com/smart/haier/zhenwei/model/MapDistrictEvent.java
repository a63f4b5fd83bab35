/*
 * Read-only carrier of one district string, set only in the constructor.
 */
package com.smart.haier.zhenwei.model;

public class MapDistrictEvent {

    //地址第一个字段
    private String district;

    public MapDistrictEvent(String district) {
        this.district = district;
    }


    public String getDistrict() {
        return district;
    }

}
