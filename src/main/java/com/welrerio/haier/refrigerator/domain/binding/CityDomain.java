/*
 * Holds one city record: an id, EN and CN forms of its name, country, district and province, and a
 * station type, all as public strings.
 */
package com.welrerio.haier.refrigerator.domain.binding;

import java.io.Serializable;

public class CityDomain implements Serializable {
    public String id;
    public String nameEN;
    public String nameCN;

    public String countryEN;
    public String countryCN;
    public String districtEN;
    public String districtCN;



    public String provEN;
    public String provCN;

    public String stationType;
}
