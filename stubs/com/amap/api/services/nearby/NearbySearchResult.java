// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.nearby.NearbySearchResult (the app only passes it on).
package com.amap.api.services.nearby;

public class NearbySearchResult {
}
