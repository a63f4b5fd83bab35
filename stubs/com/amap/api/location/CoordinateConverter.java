// Stand-in for the AMap (Gaode) SDK class com.amap.api.location.CoordinateConverter. The conversion is
// local arithmetic: a Baidu BD-09 point is turned into the GCJ-02 system AMap uses.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {

    public enum CoordType {
        BAIDU
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordType mFrom;
    private DPoint mSource;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        mFrom = type;
        return this;
    }

    public CoordinateConverter coord(DPoint point) throws Exception {
        mSource = point;
        return this;
    }

    public DPoint convert() throws Exception {
        if (mFrom == null || mSource == null) {
            throw new IllegalArgumentException("source type and point must be set");
        }
        double x = mSource.getLongitude() - 0.0065;
        double y = mSource.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new DPoint(z * Math.sin(theta), z * Math.cos(theta));
    }
}
