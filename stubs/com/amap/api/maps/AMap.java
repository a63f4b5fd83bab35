// Stand-in for the AMap (Gaode) 3D map SDK class com.amap.api.maps.AMap: the map controller. The plain stand-in
// keeps the camera target and the markers; nothing is drawn (no map tiles are available).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    private final List<Marker> mMarkers = new ArrayList<>();
    private LatLng mTarget;
    private float mZoom;

    AMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        mTarget = update.target;
        mZoom = update.zoom;
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }
}
