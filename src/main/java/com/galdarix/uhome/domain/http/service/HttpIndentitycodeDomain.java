/*
 * Holds a login name, address style, check setting and target address, all package-private, with a
 * fixed account type.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpIndentitycodeDomain  implements Serializable{
	private static final long serialVersionUID = 1L;
	String loginName;
	String addrStyle;
	String checkSence;
	String addrTo;
	/**
	 * Always starts as "0"; the constructor does not accept it.
	 */
	String accType = "0";
	
	public HttpIndentitycodeDomain(String loginName,String addrStyle,String checkSence,String addrTo){
		this.loginName = loginName;
		this.addrStyle = addrStyle;
		this.checkSence = checkSence;
		this.addrTo = addrTo;
	}

}
