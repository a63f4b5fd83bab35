package com.galdarix.uhome.domain.http.service;

import com.galdarix.uhome.domain.device.Device;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 设备绑定  请求发送domain
 */
public class HttpDeviceBindDomain  implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor and setters store the list as given and the getter returns that same list,
	 * so edits made through either side show in both.
	 */
	private String sequenceId;
	private ArrayList<Device> devices;
	
	public HttpDeviceBindDomain(){}
	public HttpDeviceBindDomain(String sequenceId,ArrayList<Device> devices){
		this.sequenceId = sequenceId;
		this.devices = devices;
	}
	/**
	 * @return the sequenceId
	 */
	public String getSequenceId() {
		return sequenceId;
	}
	/**
	 * @param sequenceId the sequenceId to set
	 */
	public void setSequenceId(String sequenceId) {
		this.sequenceId = sequenceId;
	}
	/**
	 * @return the devices
	 */
	public ArrayList<Device> getDevices() {
		return devices;
	}
	/**
	 * @param devices the devices to set
	 */
	public void setDevices(ArrayList<Device> devices) {
		this.devices = devices;
	}
	
	
	
}
