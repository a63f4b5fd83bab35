/*
 * Holds one record with an id, EN and CN names for itself, its country, district and province, and
 * a station type, using the same fields as CityDomain.
 */
package com.welrerio.haier.refrigerator.domain.control;

import java.io.Serializable;

public class FridgeDomain implements Serializable {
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
