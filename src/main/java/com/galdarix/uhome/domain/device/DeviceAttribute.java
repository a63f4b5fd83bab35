package com.galdarix.uhome.domain.device;

/**
 * Brand and model of a device.
 */
public class DeviceAttribute extends BaseModel {

	private static final long serialVersionUID = -555697645923266026L;

	private String brand;

	private String model;

	public DeviceAttribute(String brand, String model) {
		this.brand = brand;
		this.model = model;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

}
