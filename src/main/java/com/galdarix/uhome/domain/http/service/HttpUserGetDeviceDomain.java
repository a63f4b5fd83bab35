package com.galdarix.uhome.domain.http.service;

import com.galdarix.uhome.domain.device.Device;
import java.io.Serializable;
import java.util.List;

/**
 * Answer of the device service: the devices of the user.
 */
public class HttpUserGetDeviceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String retCode;
	private String retInfo;
	private List<Device> devices;

	public String getRetCode() {
		return retCode;
	}

	public String getRetInfo() {
		return retInfo;
	}

	public void setRetInfo(String retInfo) {
		this.retInfo = retInfo;
	}

	public List<Device> getDevices() {
		return devices;
	}
}
