/*
 * Pairs a SmartLinkVersion with a protocol version string. The no-argument constructor leaves both
 * null, and the other constructor stores both as given.
 */
package com.galdarix.uhome.domain.device;

public class DeviceVersion extends BaseModel {
	/**
	 * 版本信息
	 */
	private static final long serialVersionUID = -5049037955624767577L;

	public SmartLinkVersion smartlink; // 版本信息
	public String eProtocolVer;		   // 协议版本

	public DeviceVersion() {

	}

	public DeviceVersion(SmartLinkVersion softwareVersion, String eProtocolVer) {
		this.smartlink = softwareVersion;
		this.eProtocolVer = eProtocolVer;
	}
}
