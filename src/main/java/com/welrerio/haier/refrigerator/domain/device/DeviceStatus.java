/*
 * Online flag of a Device, a primitive boolean that is false until set.
 */
package com.welrerio.haier.refrigerator.domain.device;

public class DeviceStatus extends BaseModel {

    private static final long serialVersionUID = -4325687271248909358L;

    /**
     * Whether it is online.
     */
    public boolean online;

}
