/*
 * Serializable record of an id, paired CN/EN name, country, province and district strings, and a
 * station type. It has no methods, and every field starts null.
 */
package com.galdarix.uhome.domain.control;

import java.io.Serializable;

public class FridgeDomain implements Serializable {
    public String id;
    public String nameCN;
    public String nameEN;
    public String countryCN;
    public String countryEN;
    public String provCN;
    public String provEN;
    public String districtCN;
    public String districtEN;
    public String stationType;
}
