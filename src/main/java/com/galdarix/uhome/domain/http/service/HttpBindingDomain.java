/*
 * A device name and type id pair, both required by the only constructor.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpBindingDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public String deviceName;
	public String typeId;
	/**
	 * With no no-argument constructor, every instance must be built with both values given here.
	 */
	public HttpBindingDomain(String deviceName, String typeId){
		this.deviceName = deviceName;
		this.typeId = typeId;
		
	}
	@Override
	public String toString() {
		return "HttpBindingDomain [deviceName=" + deviceName + ", typeId="
				+ typeId + "]";
	}

}
