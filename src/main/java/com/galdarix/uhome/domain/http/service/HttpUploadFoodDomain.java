/*
 * Serializable value carrying content, mac and type strings. The three-argument constructor sets
 * them in that order, the no-argument one leaves all three null, and toString prints them on one
 * line.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpUploadFoodDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	public String content;
	public String mac;
	public String type;
	
	

	public HttpUploadFoodDomain(String content, String mac, String type) {
		super();
		this.content = content;
		this.mac = mac;
		this.type = type;
	}

	public HttpUploadFoodDomain() {
		super();
	}

	@Override
	public String toString() {
		return "HttpUploadFoodDomain [content=" + content + ", mac=" + mac
				+ ", type=" + type + "]";
	}
	
	
	
}
