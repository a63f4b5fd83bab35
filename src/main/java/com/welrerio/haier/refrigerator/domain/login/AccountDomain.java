/*
 * Serializable holder for a login account's credentials, username kind, last login time, login
 * flag and session tokens; each constructor fills a different subset and leaves the rest at Java
 * defaults.
 */
package com.welrerio.haier.refrigerator.domain.login;

import java.io.Serializable;

//accountInfo account info
public class AccountDomain implements Serializable{
	/**
	 * Values for userNameType; the field itself starts at 0, which matches none of these codes
	 * until a constructor or caller sets it.
	 */
	public static int USERNAMETYPE_PHONE = 1;// phone number
	public static int USERNAMETYPE_EMAIL = 2;// email
	public static int USERNAMETYPE_OTHER = 3;// other
	public int id;
	public String userName;
	public String passwd;
	public int userNameType = 0;
	public String lastTime;// login time
	public int logon;
	public String sdToken;
	public String coSessionId;
	public String appName;
	public String accessToken;
	public String userId;

	public AccountDomain() {
		super();
	}

	public AccountDomain(int id) {
		this.id = id;
	}

	/**
	 * Sets only the credential and login fields; sdToken, coSessionId, appName, accessToken and
	 * userId stay null.
	 */
	public AccountDomain(String userName, String passwd, int userNameType
			, int logon, String lastTime) {
		this.userName = userName;
		this.passwd = passwd;
		this.userNameType = userNameType;
		this.lastTime = lastTime;
		this.logon = logon;
	}
	
	/**
	 * Same as the five-argument constructor plus three session fields; accessToken and userId are
	 * still left null.
	 */
	public AccountDomain(String userName, String passwd, int userNameType
			, int logon, String lastTime, String sdToken, String coSessionId, String appName) {
		this.userName = userName;
		this.passwd = passwd;
		this.userNameType = userNameType;
		this.lastTime = lastTime;
		this.logon = logon;
		this.sdToken = sdToken;
		this.coSessionId = coSessionId;
		this.appName = appName;
	}

}
