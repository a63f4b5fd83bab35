// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.geocoder.RegeocodeQuery: a reverse
// geocode request (point, radius in metres, coordinate type).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint mPoint;
    private final float mRadius;
    private final String mLatLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
        mRadius = radius;
        mLatLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }
}
