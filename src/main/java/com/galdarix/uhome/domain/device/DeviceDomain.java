/*
 * Plain serializable record of a device whose public fields are set directly or copied from a
 * Device plus its XML description; the copying constructor fills the type and version fields only
 * when those parts of the Device are non-null.
 */
package com.galdarix.uhome.domain.device;

import java.io.Serializable;

public class DeviceDomain implements Serializable {
	/**
	 * These user-name type codes are public static but not final, so any code can reassign them.
	 */
	public static int USERNAMETYPE_PHONE = 1;
	public static int USERNAMETYPE_EMAIL = 2;
	public static int USERNAMETYPE_OTHER = 3;

	public int id;
	public String result;
	public String mac;
	public String name;
	public String userName;
	public String ip;
	public String type = "1";
	public String wifitype;// it's device type_id
	public String eprotocolver;
	public String messageString;
	public String smartLinkSoftwareVersion;
	public String smartLinkPlatform;
	public String hardwarever;
	public String versiondevfile;
	public String xml;
	public String isonline;

	/**
	 * If the Device has no type, version or smartlink part, the matching fields stay null; type is
	 * always set to "1".
	 */
	public DeviceDomain(Device device, String xml) {
		this.mac = device.getMac();
		this.name = device.getName();
		this.xml = xml;
		this.type = "1";
		if (device.getType() != null) {
			this.wifitype = device.getType().typeIdentifier;
		}
		if (device.getVersion() != null) {
			this.eprotocolver = device.getVersion().eProtocolVer;
			if (device.getVersion().smartlink != null) {
				this.smartLinkSoftwareVersion = device.getVersion().smartlink.smartLinkSoftwareVersion;
				this.smartLinkPlatform = device.getVersion().smartlink.smartLinkPlatform;
			}
		}
	}

	public DeviceDomain() {

	}

}
