/*
 * Holds one account's login data as a serializable record with public fields. The three static
 * constants are the user-name kind codes, and userNameType starts at 0, which matches none of them
 * until it is set.
 */
package com.galdarix.fridge.domain;

import java.io.Serializable;

/**
 * 账户信息
 * 
 * 
 */
public class AccountDomain implements Serializable {

	public static int USERNAMETYPE_PHONE = 1;
	public static int USERNAMETYPE_EMAIL = 2;
	public static int USERNAMETYPE_OTHER = 3;

	public int id;
	public String userName;// 用户名
	public String passwd;// 用户密码

	public int userNameType = 0;

	public int logon;// 记住密码 1：记住 其他：不 记住
	public String lastTime;// 修改时间
	public String accessToken;
	public String userId;
	public AccountDomain() {
	}

	public AccountDomain(int id) {
		this.id = id;
	}

	/**
	 * isMemPass goes into logon and userType into userNameType, while id, accessToken and userId
	 * keep their defaults.
	 */
	public AccountDomain(String name, String passwd, int userType,
			int isMemPass, String lastTime) {
		this.userName = name;
		this.passwd = passwd;
		this.userNameType = userType;
		this.lastTime = lastTime;
		this.logon = isMemPass;
	}

}
