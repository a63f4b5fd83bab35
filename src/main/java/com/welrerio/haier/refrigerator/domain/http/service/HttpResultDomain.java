/*
 * Serializable holder for a parsed HTTP response: result code and info, session and token values,
 * the user, raw content and response headers. All fields are public and are set directly by
 * whatever fills the object; nothing is validated or defaulted, so any field may be null.
 */
package com.welrerio.haier.refrigerator.domain.http.service;

import com.welrerio.haier.refrigerator.domain.login.UserDomain;

import java.io.Serializable;
import java.util.Map;

public class HttpResultDomain implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String retCode;
	public String retInfo;
	public String accessToken;
	public String userId;
	public String error;
	public UserDomain user;
	public String uri;
	public String sessionId;
	public String transactionId;
	public String system_time;
	public String content;
	public String result;
	public String message;
	public Map<String, String> headersMap;
	public String sdToken;
	public String coSessionId;
	public String appName;
	
	/**
	 * Builds a one-line dump of every field; null fields print as null, and user and headersMap
	 * are rendered through their own toString.
	 */
	@Override
	public String toString() {
		return "HttpResultDomain [retCode=" + retCode + ", retInfo=" + retInfo
				+ ", accessToken=" + accessToken + ", userId=" + userId
				+ ", error=" + error + ", user=" + user + ", uri=" + uri
				+ ", sessionId=" + sessionId + ", transactionId="
				+ transactionId + ", system_time=" + system_time + ", content="
				+ content + ", result=" + result + ", message=" + message
				+ ", headersMap=" + headersMap + ", sdToken=" + sdToken
				+ ", coSessionId=" + coSessionId + ", appName=" + appName + "]";
	}
	
	
	
	
}
