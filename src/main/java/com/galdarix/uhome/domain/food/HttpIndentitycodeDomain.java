/*
 * Request holder of package-private strings with no getters. The four-argument constructor sets
 * loginName, addrStyle, checkSence and addrTo; the two-argument one sets loginType and attrValue.
 * Each constructor leaves the other fields null.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;

public class HttpIndentitycodeDomain implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	String loginName;
	String addrStyle;
	String checkSence;
	String addrTo;
	String loginType;
	String attrValue;
	
	public HttpIndentitycodeDomain(String loginName, String addrStyle, String checkSence, String addrTo) {
		super();
		this.loginName = loginName;
		this.addrStyle = addrStyle;
		this.checkSence = checkSence;
		this.addrTo = addrTo;
	}
	
	public HttpIndentitycodeDomain(String loginType, String attrValue) {
		super();
		this.loginType = loginType;
		this.attrValue = attrValue;
	}
	
}
