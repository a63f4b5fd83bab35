// Stand-in for the AMap (Gaode) 3D map SDK class com.amap.api.maps.CameraUpdate: a camera move (target and zoom).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
