package com.welrerio.haier.refrigerator.domain.device;

/**
 * Same names as the smartLink fields of DeviceDomain, which stores them flat.
 */
public class SmartLinkVersion extends BaseModel {

    private static final long serialVersionUID = 4207662068658668198L;
    public String smartLinkSoftwareVersion;
    public String smartLinkHardwareVersion;
    public String smartLinkPlatform;
    public String smartLinkDevfileVersion;
}
