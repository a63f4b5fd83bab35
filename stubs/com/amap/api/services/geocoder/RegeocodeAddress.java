// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.geocoder.RegeocodeAddress.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {

    private String mFormatAddress;
    private String mAdCode;
    private List<PoiItem> mPois = new ArrayList<>();

    public String getFormatAddress() {
        return mFormatAddress;
    }

    public String getAdCode() {
        return mAdCode;
    }

    public List<PoiItem> getPois() {
        return mPois;
    }
}
