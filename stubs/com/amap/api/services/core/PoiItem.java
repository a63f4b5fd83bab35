// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.core.PoiItem: a point of interest.
package com.amap.api.services.core;

public class PoiItem {

    private final String mPoiId;
    private final LatLonPoint mPoint;
    private final String mTitle;
    private final String mSnippet;
    private String mAdName;
    private String mCityName;
    private String mProvinceName;
    private String mTel;
    private String mBusinessArea;
    private String mDirection;
    private String mTypeDes;
    private int mDistance = -1;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        mPoiId = poiId;
        mPoint = point;
        mTitle = title;
        mSnippet = snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSnippet() {
        return mSnippet;
    }

    public String getAdName() {
        return mAdName;
    }

    public void setAdName(String adName) {
        mAdName = adName;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public void setProvinceName(String provinceName) {
        mProvinceName = provinceName;
    }

    public String getTel() {
        return mTel;
    }

    public String getBusinessArea() {
        return mBusinessArea;
    }

    public String getDirection() {
        return mDirection;
    }

    public String getTypeDes() {
        return mTypeDes;
    }

    /** Distance in metres from the search centre, -1 when unknown. */
    public int getDistance() {
        return mDistance;
    }
}
