/*
 * Device type record with private mainType, deviceType and typeId behind plain getters and
 * setters, plus a public typeIdentifier. toJson from BaseModel writes all four fields under their
 * field names.
 */
package com.galdarix.uhome.domain.device;

public class DeviceType extends BaseModel {

	private static final long serialVersionUID = 1866149701485051814L;

	private String mainType;

	private String deviceType;

	private String typeId;

	/** Type code of an older device description; the same device as typeId names. */
	public String typeIdentifier;

	public String getMainType() {
		return mainType;
	}

	public void setMainType(String mainType) {
		this.mainType = mainType;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
