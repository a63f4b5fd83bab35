/*
 * Wraps a FridgeActivitieslist under data, so a response has its own retCode and retInfo beside
 * those of the nested list.
 */
package com.galdarix.fridge.http;

public class HttpFridgeActivitiesList extends HttpBase {
	private FridgeActivitieslist data;

	public FridgeActivitieslist getData() {
		return data;
	}

	public void setData(FridgeActivitieslist data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HttpActivitiesList [data=" + data + "]";
	}
	
	
}
