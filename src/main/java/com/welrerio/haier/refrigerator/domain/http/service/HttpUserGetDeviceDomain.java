/*
 * Serializable response holder with a result string, a message and a list of service devices. data
 * stays null unless it is set, and toString prints the list through its elements' toString.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.device.ServiceDeviceDomain;

import java.io.Serializable;
import java.util.List;

public class HttpUserGetDeviceDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	public String result;
	public String message;
	public List<ServiceDeviceDomain> data;

	@Override
	public String toString() {
		return "HttpUserGetDeviceDomain [result=" + result + ", message="
				+ message + ", data=" + data + "]";
	}

}
