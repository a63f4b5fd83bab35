/*
 * Models a device as a tree: identity strings plus nested type, version, attribute, location and
 * status objects, each a BaseModel, so toJson on a Device serializes the whole tree through Gson.
 */
package com.welrerio.haier.refrigerator.domain.device;

public class Device extends BaseModel {

    /**
     * Device Entity.
     */

    private static final long serialVersionUID = 1866149701485051814L;
    /**
     * the prefix of mac.
     */
    public static final String MAC_PRE = "C89346";

    public String id;

    public String mac;

    public String name;

    public DeviceType type;

    public DeviceVersion version;

    public DeviceAttribute attrs;

    public DeviceLocation locaton;

    public DeviceStatus status;

    /**
     * Leaves every field null.
     */
    public Device() {

    }

    /**
     * Uses the MAC as the id and creates empty type, version and status parts; attrs and locaton
     * stay null until set.
     */
    public Device(String mac, String name) {
        id = mac;
        this.mac = mac;
        this.name = name;
        type = new DeviceType();
        version = new DeviceVersion();
        status = new DeviceStatus();
    }

}
