/*
 * Describes one device bound to the current user as thirteen strings covering identity, versions,
 * online state and region. HttpDeviceDomain holds a list of these.
 */
package com.welrerio.haier.refrigerator.domain.device;

import java.io.Serializable;

/**
 * 当前User所有绑定的Device
 * 
 */
public class BindDeviceDomain implements Serializable {

    /**
     * Prints every field in declaration order; a null field shows as the text null, so the result
     * itself is never null.
     */
    @Override
    public String toString() {
        return "BindDeviceDomain [mac=" + mac + ", name=" + name + ", typeId=" + typeId + ", wifitype=" + wifitype
                + ", versionmyself=" + versionmyself + ", eprotocolver=" + eprotocolver + ", versiondevfile="
                + versiondevfile + ", hardwarever=" + hardwarever + ", platformver=" + platformver + ", isonline="
                + isonline + ", city=" + city + ", country=" + country + ", province=" + province + "]";
    }

    public String mac;
    public String name;
    public String typeId;
    public String wifitype;
    public String versionmyself;
    public String eprotocolver;
    public String versiondevfile;
    public String hardwarever;
    public String platformver;
    /**
     * isonline is text, not a boolean, so callers must compare strings to test it.
     */
    public String isonline;
    public String city;
    public String country;
    public String province;
}
