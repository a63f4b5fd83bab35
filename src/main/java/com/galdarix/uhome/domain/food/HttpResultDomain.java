/*
 * Result of an HTTP call: retCode and retInfo plus tokens and ids, all public strings that stay
 * null until assigned. toString prints all eight fields inside braces.
 */
package com.galdarix.uhome.domain.food;

import java.io.Serializable;

public class HttpResultDomain implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public String retCode;
	public String retInfo;
	public String accessToken;
	public String userId;
	public String sdToken;
	public String coSessionId;
	public String appName;
	public String offUserId;
	
	@Override
	public String toString() {
		return "{retCode=" + retCode + ", retInfo=" + retInfo + ", accessToken=" + accessToken
				+ ", userId=" + userId + ", sdToken=" + sdToken + ", coSessionId=" + coSessionId
				+ ", appName=" + appName
				+ ", offUserId=" + offUserId
				+ "}";
	}
	
}
