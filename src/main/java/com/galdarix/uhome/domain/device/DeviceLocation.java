/*
 * Device position with latitude and longitude kept as strings, written to JSON through BaseModel.
 */
package com.galdarix.uhome.domain.device;

public class DeviceLocation extends BaseModel {
	/**
	 * 设备地理位置
	 */
	private static final long serialVersionUID = 6912497344125418504L;

	public String latitude;	//纬度
	public String longitude;	//经度

}
