// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.nearby.NearbySearchFunctionType.
package com.amap.api.services.nearby;

public enum NearbySearchFunctionType {
    DISTANCE_SEARCH,
    DRIVING_DISTANCE_SEARCH
}
