/*
 * Immutable carrier of one district name, set once at construction.
 */
package com.shop.cart.bean;

public class MapDistrictEvent {
    private String district;    //区

    public MapDistrictEvent(String district){
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }


}
