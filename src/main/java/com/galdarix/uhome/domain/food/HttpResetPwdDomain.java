/*
 * Password-reset request with five package-private strings, all set once by the single constructor
 * in the order loginType, attrValue, activationCode, newPassword and ensurePassword. Both
 * passwords are stored as given without being compared.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;

public class HttpResetPwdDomain implements Serializable {
	
	private static final long serialVersionUID = -3853875924981550913L;
	String loginType;
	String attrValue;
	String activationCode;
	String newPassword;
	String ensurePassword;
	
	
	public HttpResetPwdDomain(String loginType, String attrValue, String activationCode, String newPassword, String ensurePassword) {
		super();
		this.loginType = loginType;
		this.attrValue = attrValue;
		this.activationCode = activationCode;
		this.newPassword = newPassword;
		this.ensurePassword = ensurePassword;
	}
	
	
	
	
}
