package com.galdarix.uhome.appliance.newVersion.module.salemap.adapter;

/**
 * Adapter type of the POI search results. SearchSaleActivity only declares a field of it and
 * never fills one.
 */
public class SearchPoiMapAdapter {
}
