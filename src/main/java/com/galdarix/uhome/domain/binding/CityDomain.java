/*
 * A plain Serializable record of a city holds names in Chinese and English for the city, province,
 * district and country, plus an id and a station type. All fields are public and there is no
 * logic.
 */
package com.galdarix.uhome.domain.binding;

import java.io.Serializable;

public class CityDomain implements Serializable {
	public String id;
	public String nameCN;
	public String provCN;
	public String nameEN;
	public String provEN;
	public String districtCN;
	public String districtEN;
	public String countryCN;
	public String countryEN;
	public String stationType;
}
