/*
 * Brand and model strings of a device, carried as Device.attrs and serialized through BaseModel.
 */
package com.welrerio.haier.refrigerator.domain.device;

public class DeviceAttribute extends BaseModel {

    private static final long serialVersionUID = -555697645923266026L;
    public String brand;

    public String model;

}
