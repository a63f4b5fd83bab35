/*
 * Copies a located city, address, longitude and latitude into the shared AppZhenWei.locationInfo
 * object, replacing its previous values.
 */
package com.smart.haier.zhenwei.utils;

import com.smart.haier.zhenwei.application.AppZhenWei;

public class SaveLocationResultUtils {

    public static void saveResult(String city, String address, double lon, double lat) {
        AppZhenWei.locationInfo.setAddress(address);
        AppZhenWei.locationInfo.setCity(city);
        AppZhenWei.locationInfo.setLat(lat);
        AppZhenWei.locationInfo.setLon(lon);
    }
}
