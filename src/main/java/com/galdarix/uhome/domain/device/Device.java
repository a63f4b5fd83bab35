package com.galdarix.uhome.domain.device;

/**
 * A device of the user's account, as the device service stores it.
 */
public class Device extends BaseModel {

	private static final long serialVersionUID = 1866149701485051814L;

	private String id;

	private String mac;

	private DeviceType type;

	private DeviceVersion version;

	private String name;

	private String data;

	private DeviceType typeInfo;

	private DeviceAttribute attrs;

	private DeviceLocation locaton;

	private DeviceAddress address;

	private DeviceStatus status = new DeviceStatus();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMac() {
		return mac;
	}

	public DeviceType getType() {
		return type;
	}

	public DeviceVersion getVersion() {
		return version;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public DeviceType getTypeInfo() {
		return typeInfo;
	}

	public void setTypeInfo(DeviceType typeInfo) {
		this.typeInfo = typeInfo;
	}

	public DeviceAttribute getAttrs() {
		return attrs;
	}

	public void setAttrs(DeviceAttribute attrs) {
		this.attrs = attrs;
	}

	public DeviceLocation getLocaton() {
		return locaton;
	}

	public void setLocaton(DeviceLocation locaton) {
		this.locaton = locaton;
	}

	public DeviceAddress getAddress() {
		return address;
	}

	public void setAddress(DeviceAddress address) {
		this.address = address;
	}

	public DeviceStatus getStatus() {
		return status;
	}

	public void setStatus(boolean online) {
		this.status.online = online;
	}

}
