// Stand-in for the AMap (Gaode) SDK class com.amap.api.location.DPoint (a latitude/longitude pair).
package com.amap.api.location;

public class DPoint {

    private double mLatitude;
    private double mLongitude;

    public DPoint() {
    }

    public DPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }
}
