/*
 * Serializable holder of public string fields: a city id, English and Chinese names for city,
 * province, country and district, and a station type.
 */
package com.galdarix.fridge.model;

import java.io.Serializable;

public class CityDomain implements Serializable{
	public String id;
	public String nameEN;
	public String nameCN;
	public String provEN;
	public String provCN;
	public String stationType;//站类型.
	public String countryEN;//国家英文.
	public String countryCN;//国家中文.
	public String districtEN;//区域英文.
	public String districtCN;
}
