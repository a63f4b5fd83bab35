/*
 * Serializable set of login request values: login type, sequence id, login id, password, account
 * type, third-party app id and third-party access token. The seven-argument constructor takes
 * loginType last, unlike the field order, so positional arguments must follow its parameter list.
 */
package com.galdarix.uhome.domain.http.service;

import java.io.Serializable;

public class HttpUserLoginDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	public String loginType;
	/**请求序列号*/
	public String sequenceId;
	public String loginId;
	public String password;
	public String accType;
	public String thirdpartyAppId;
	public String thirdpartyAccessToken;
	public HttpUserLoginDomain() {
		super();
	}
	public HttpUserLoginDomain(String sequenceId, String loginId,
			String password, String accType, String thirdpartyAppId,
			String thirdpartyAccessToken,String loginType) {
		super();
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
		// loginType is left out of this text, so two objects that differ only in login type print
		// the same.
		return "HttpUserLoginDomain [sequenceId=" + sequenceId + ", loginId="
				+ loginId + ", password=" + password + ", accType=" + accType
				+ ", thirdpartyAppId=" + thirdpartyAppId
				+ ", thirdpartyAccessToken=" + thirdpartyAccessToken + "]";
	}
	
	
	
}
