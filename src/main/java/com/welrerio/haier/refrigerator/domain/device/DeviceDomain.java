/*
 * Flattens device details for the client: the second constructor copies fields from a
 * ServiceDeviceDomain, some under new names, and attaches an XML string. The later fields for user
 * name, message, result and IP are not set by either constructor.
 */
package com.welrerio.haier.refrigerator.domain.device;

import java.io.Serializable;

/**
 * Device's information From Server.
 * 
 */
public class DeviceDomain implements Serializable {

    /**
     * Codes 1, 2 and 3 for the kind of user name; nothing in this class reads them.
     */
    public static int USERNAMETYPE_PHONE = 1;

    public static int USERNAMETYPE_EMAIL = 2;

    public static int USERNAMETYPE_OTHER = 3;
    public int id;

    public String mac;

    public String name;

    public String xml;

    public String type = "1"; // always the Fridge

    public String eprotocolver;
    public String isonline;

    public String smartLinkSoftwareVersion;
    public String versiondevfile;
    public String hardwarever;
    public String smartLinkPlatform;
    public String wifitype;

    /**
     * Leaves id at 0 and type at "1"; every other field starts null.
     */
    public DeviceDomain() {
        super();
    }

    /**
     * Copies references: versionmyself becomes smartLinkSoftwareVersion and platformver becomes
     * smartLinkPlatform, while id and the four trailing fields stay unset; a null serviceDevice
     * throws NullPointerException.
     */
    public DeviceDomain(ServiceDeviceDomain serviceDevice, String xml) {
        this.mac = serviceDevice.mac;
        this.name = serviceDevice.name;
        this.xml = xml;
        // Repeats the field initializer, so both constructors give type "1".
        this.type = "1";

        this.eprotocolver = serviceDevice.eprotocolver;
        this.isonline = serviceDevice.isonline;
        this.smartLinkSoftwareVersion = serviceDevice.versionmyself;
        this.versiondevfile = serviceDevice.versiondevfile;
        this.hardwarever = serviceDevice.hardwarever;
        this.smartLinkPlatform = serviceDevice.platformver;
        this.wifitype = serviceDevice.wifitype;

    }

    public String userName;
    public String messageString;
    public String result;
    public String ip;
}
