// Stand-in for the AMap (Gaode) 3D map SDK class com.amap.api.maps.model.Marker: a marker added to the map.
package com.amap.api.maps.model;

public final class Marker {

    private LatLng mPosition;

    public Marker(MarkerOptions options) {
        mPosition = options.position;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void setPosition(LatLng position) {
        mPosition = position;
    }
}
