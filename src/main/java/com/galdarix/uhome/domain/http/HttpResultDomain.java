/*
 * Holds a login-style reply of public string fields: return code and text, an access token, a user
 * id, session tokens, app name and an alternate user id.
 */
package com.galdarix.uhome.domain.http;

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
		// Every field is printed as is, including the token values.
		return "{" + "retCode=" + retCode
		+ ", retInfo=" + retInfo + ", accessToken=" + accessToken
		+ ", userId=" + userId + ", sdToken=" + sdToken + ", coSessionId="
		+ coSessionId + ", appName=" + appName + ", offUserId=" + offUserId + "}";
	}

}
