/*
 * Pairs a password string with a UserDomain in public fields, both set only by the constructor.
 */
package com.galdarix.uhome.domain.http.service;

import com.galdarix.uhome.domain.login.UserDomain;

import java.io.Serializable;

public class HttpRegistDomain  implements Serializable{
	private static final long serialVersionUID = 1L;
	public String password;
	public UserDomain user;
	
	public HttpRegistDomain(String password, UserDomain user){
		this.password = password;
		this.user = user;
	}

}
