/*
 * Request record for a password or third-party login. It is built empty or through the
 * seven-argument constructor, which assigns every field in order.
 */
package com.galdarix.fridge.http;

import java.io.Serializable;

public class HttpUserLoginDomain implements Serializable{

	private static final long serialVersionUID = 1L;
	public String sequenceId; // 	消息ID
	public String loginId;//		账号
	public String password;//		密码
	public String accType;//		账号类型
	public String thirdpartyAppId;//第三方应用ID
	public String thirdpartyAccessToken;//第三方AccessToken
	public String loginType;//1：密码登录
	/**
	 * Leaves every field null for callers that fill them one by one.
	 */
	public HttpUserLoginDomain() {
	  
	}
	

	public HttpUserLoginDomain(String sequenceId, String loginId, String password, String accType,
			String thirdpartyAppId, String thirdpartyAccessToken,String loginType) {
		this.sequenceId = sequenceId;
		this.loginId = loginId;
		this.password = password;
		this.accType = accType;
		this.thirdpartyAppId = thirdpartyAppId;
		this.thirdpartyAccessToken = thirdpartyAccessToken;
		this.loginType = loginType;
	}

	/**
	 * loginType is left out of this text; the other six fields are all included.
	 */
	@Override
	public String toString() {
		return "HttpUserLoginDomain [sequenceId=" + sequenceId + ", loginId="
				+ loginId + ", password=" + password + ", accType=" + accType
				+ ", thirdpartyAppId=" + thirdpartyAppId
				+ ", thirdpartyAccessToken=" + thirdpartyAccessToken + "]";
	}
	
	
}
