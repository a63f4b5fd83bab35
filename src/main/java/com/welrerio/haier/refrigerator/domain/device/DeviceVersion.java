/*
 * Protocol version plus a SmartLinkVersion that the constructor creates, so smartlink starts
 * non-null.
 */
package com.welrerio.haier.refrigerator.domain.device;

public class DeviceVersion extends BaseModel {

    private static final long serialVersionUID = -5049037955624767577L;

    public String eProtocolVer;

    public SmartLinkVersion smartlink;

    public DeviceVersion() {
        smartlink = new SmartLinkVersion();
    }
}
