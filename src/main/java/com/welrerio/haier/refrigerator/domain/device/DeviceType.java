/*
 * Type, identifier, subtype and special code strings for a Device; the Device(mac, name)
 * constructor creates one empty.
 */
package com.welrerio.haier.refrigerator.domain.device;

public class DeviceType extends BaseModel {

    private static final long serialVersionUID = 1866149701485051814L;

    public String type;

    public String typeIdentifier;

    public String subType;

    public String specialCode;

}
