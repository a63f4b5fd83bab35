/*
 * Great-circle distance in meters between two latitude/longitude points, a 1000 m threshold for
 * deciding that a position moved, and a tolerance compare for doubles.
 */
package com.hs.biz.location;

/**
 * 地图相关的工具类
 */
public class MapUtils {

    private final static double DISTANCE_OFFSET = 1000d;    //地图定位偏移量

    private static final double EARTH_RADIUS = 6371.393;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Haversine formula with the radius in kilometers, then scaled to meters and rounded. Two
     * points 0.01 degrees of latitude apart give 1.745e-4 rad times 6371.393, about 1.112 km,
     * returned as 1112.
     */
    public static double GetDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double lat1 = rad(latitude1);
        double lat2 = rad(latitude2);

        double a = lat1 - lat2;
        double b = rad(longitude1) - rad(longitude2);

        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1) * Math
                .cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 1000);
        return s;
    }

    /**
     * 两点距离超过1000米时视为定位发生变化
     * @param latitude 第一个点的纬度
     * @param longitude 第一个点的经度
     * @param latitude2 第二个点的纬度
     * @param longitude2 第二个点的经度
     */
    public static boolean locationChanged(double latitude, double longitude, double latitude2, double longitude2){
        // Strictly greater, so exactly 1000 m counts as unchanged.
        if(GetDistance(latitude,longitude,latitude2,longitude2) > DISTANCE_OFFSET){
            return true;
        }
        return false;
    }

    /**
     * @param accuracy 允许的误差
     */
    public static boolean doubleEquals(double d1, double d2, double accuracy){
        // Strict less-than: a difference equal to accuracy is not treated as equal.
        if(Math.abs(d1-d2)< accuracy){
            return true;
        }
        return false;
    }
}
