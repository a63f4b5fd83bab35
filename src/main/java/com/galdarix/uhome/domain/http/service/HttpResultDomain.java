/*
 * Serializable holder for the values of a parsed HTTP response: result code and text, session ids
 * and tokens, user info, request address, sequence number, body fields and headers. All fields are
 * public and set directly by callers.
 */
package com.galdarix.uhome.domain.http.service;

import com.galdarix.uhome.domain.login.UserDomain;

import java.io.Serializable;
import java.util.Map;

public class HttpResultDomain implements Serializable {
	
	private static final long serialVersionUID = 1L;

	public String coSessionId;
	
	public String appName;
	
	public String retCode;
	
	public String retInfo;
	
	public String accessToken;
	
	public String userId;
	
	public String resId;
	
	public String sessionId;
	
	public String error;
	/**用户信息*/
	public UserDomain user;
	/**请求地址*/
	public String uri;
	/**系统时间*/
	public String system_time;
	/**请求序列号*/
	public String transactionId;
	
	public String content;
	
	public String result;
	
	public String message;
	
	public String sdToken;
	/**头信息*/
	public Map<String, String> headersMap;

	
	@Override
	public String toString() {
		// Lists all eighteen fields, but not in declaration order. user is appended through its
		// own toString, and null fields print as "null".
		return "HttpResultDomain [retCode=" + retCode + ", retInfo=" + retInfo
				+ ", accessToken=" + accessToken + ", userId=" + userId
				+ ", resId=" + resId + ", error=" + error + ", user=" + user
				+ ", uri=" + uri + ", sessionId=" + sessionId
				+ ", transactionId=" + transactionId + ", system_time="+system_time+", content="+content+", result="+result
				+ ", message=" + message + ", headersMap=" + headersMap + ", sdToken="+sdToken +", coSessionId="+coSessionId+ ", appName="+appName+"]";
	}
	
	
	
}
