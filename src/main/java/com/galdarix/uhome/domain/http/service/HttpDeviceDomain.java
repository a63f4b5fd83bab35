/*
 * Wraps a public ArrayList of BindDeviceDomain entries in bindList, which toString prints through
 * the list's own toString.
 */
package com.galdarix.uhome.domain.http.service;

import com.galdarix.uhome.domain.device.BindDeviceDomain;

import java.io.Serializable;
import java.util.ArrayList;

public class HttpDeviceDomain implements Serializable{
	private static final long serialVersionUID = 1L;
	public ArrayList<BindDeviceDomain> bindList;

	@Override
	public String toString() {
		return "HttpDeviceDomain [bindList=" + bindList + "]";
	}

}
