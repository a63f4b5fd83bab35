/*
 * Carries the fields of a user login request as public strings. They are filled either one by one
 * after the empty constructor or all at once by the full constructor, and the class is
 * Serializable so it can go through Java serialization.
 */
package com.galdarix.fridge.comm.http;

import java.io.Serializable;

public class HttpUserLoginDomain implements Serializable{

	private static final long serialVersionUID = 1L;
	public String sequenceId;
	public String loginId;
	public String password;
	public String accType;
	public String thirdpartyAppId;
	public String thirdpartyAccessToken;
	public String loginType;

	public HttpUserLoginDomain() {
	}
	
	public HttpUserLoginDomain(String sequenceId, String loginId,
			String password, String accType, String thirdpartyAppId,
			String thirdpartyAccessToken, String loginType) {
		this.sequenceId = sequenceId;
		this.loginId = loginId;
		this.password = password;
		this.accType = accType;
		this.thirdpartyAppId = thirdpartyAppId;
		this.thirdpartyAccessToken = thirdpartyAccessToken;
		this.loginType = loginType;
	}

	@Override
	public String toString() {
		// Lists every field except loginType.
		return "HttpUserLoginDomain [sequenceId=" + sequenceId + ", loginId="
				+ loginId + ", password=" + password + ", accType=" + accType
				+ ", thirdpartyAppId=" + thirdpartyAppId
				+ ", thirdpartyAccessToken=" + thirdpartyAccessToken + "]";
	}
	
}
