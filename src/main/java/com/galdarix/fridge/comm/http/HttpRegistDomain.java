/*
 * Serializable pair of a password string and a UserDomain, and the constructor stores both
 * references exactly as they are passed.
 */
package com.galdarix.fridge.comm.http;

import com.galdarix.fridge.domain.UserDomain;

import java.io.Serializable;

public class HttpRegistDomain implements Serializable {
    private static final long serialVersionUID = 1L;

	public String password;

	public UserDomain user;
	
	public HttpRegistDomain(String passwordString, UserDomain userDomain) {
		password = passwordString;
		user = userDomain;
	}
}
