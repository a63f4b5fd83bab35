/*
 * Receives scan results: devices found or lost, and arrays of SSIDs.
 */
package com.galdarix.uhome.search.scan;

public interface SearchListener {
	void onDeviceFound(final ScanDevice device);

	void onDeviceLost(final ScanDevice device);

	void onSearchResult(String[] ssidArray, String[] ssidSortArray);
}
