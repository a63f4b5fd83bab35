// Stand-in for the AMap (Gaode) 3D map SDK class com.amap.api.maps.model.BitmapDescriptor: a marker image. The
// plain stand-in map draws no markers, so a descriptor carries nothing.
package com.amap.api.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
