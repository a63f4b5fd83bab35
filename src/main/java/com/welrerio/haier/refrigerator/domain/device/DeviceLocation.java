/*
 * City code and coordinates of a device, held as strings in Device.locaton and serialized through
 * BaseModel.
 */
package com.welrerio.haier.refrigerator.domain.device;

public class DeviceLocation extends BaseModel {

    private static final long serialVersionUID = 6912497344125418504L;

    public String cityCode;

    public String longitude;

    public String latitude;

}
