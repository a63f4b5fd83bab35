// Stand-in for the AMap (Gaode) 3D map SDK class com.amap.api.maps.AMapUtils: straight-line distance between two
// points in metres, computed locally on a spherical earth.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {

    private static final double EARTH_RADIUS = 6378137.0;

    public static float calculateLineDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(a))));
    }
}
