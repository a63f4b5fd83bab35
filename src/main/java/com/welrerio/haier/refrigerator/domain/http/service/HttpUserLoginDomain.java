/*
 * Serializable login request holding the login ID, password, account type, third-party app ID and
 * access token, a login type and a sequence ID. The no-argument constructor leaves every field
 * null, and the other constructor sets all seven fields in parameter order.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import java.io.Serializable;

public class HttpUserLoginDomain implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String sequenceId;
	public String loginId;
	public String password;
	public String accType;
	public String thirdpartyAppId;
	public String thirdpartyAccessToken;
	public String loginType;

	public HttpUserLoginDomain() {
		super();
	}

	public HttpUserLoginDomain(String sequenceId, String loginId,
			String password, String accType, String thirdpartyAppId,
			String thirdpartyAccessToken, String loginType) {
		super();
		this.sequenceId = sequenceId;
		this.loginId = loginId;
		this.password = password;
		this.accType = accType;
		this.thirdpartyAppId = thirdpartyAppId;
		this.thirdpartyAccessToken = thirdpartyAccessToken;
		this.loginType = loginType;
	}

	/**
	 * Masks password and thirdpartyAccessToken: null prints as null, and any other value, even an
	 * empty one, prints as ***. loginType is not included in the output.
	 */
	@Override
	public String toString() {
		return "HttpUserLoginDomain [sequenceId=" + sequenceId + ", loginId="
				+ loginId + ", password=" + (password == null ? null : "***") + ", accType=" + accType
				+ ", thirdpartyAppId=" + thirdpartyAppId
				+ ", thirdpartyAccessToken=" + (thirdpartyAccessToken == null ? null : "***") + "]";
	}

}
