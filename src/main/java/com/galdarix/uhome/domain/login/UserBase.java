package com.galdarix.uhome.domain.login;

import java.io.Serializable;

/**
 * Account name and password of a user.
 */
public class UserBase implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String passwd;

	public UserBase() {
	}

	public UserBase(String userName, String passwd) {
		this.userName = userName;
		this.passwd = passwd;
	}
}
