// Stand-in for the AMap (Gaode) search SDK class com.amap.api.services.geocoder.GeocodeResult (a
// forward geocode result; the app never starts such a search, it only implements the callback).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
