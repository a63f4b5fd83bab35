/*
 * Pairs a user's base contact data with an empty profile part. Only the two-argument constructor
 * creates userBase, so the no-argument form leaves both parts null.
 */
package com.galdarix.fridge.domain;

import java.io.Serializable;

/**
 * 用户账户信息
 * 
 * 
 */
public class UserDomain implements Serializable {

	public UserBase userBase;
	public UserProfile userProfile;

	public UserDomain() {
		super();
	}

	public UserDomain(String email, String mobile) {
		super();
		this.userBase = new UserBase(email, mobile);
	}

	/**
	 * An inner, non-static class, so each instance needs an enclosing UserDomain. loginName stays
	 * empty and accType is forced to 0.
	 */
	public class UserBase implements Serializable {
		public String loginName = "";
		public String mobile = "";
		public String email = "";
		public int accType = 0;

		public UserBase(String email, String mobile) {
			this.email = email;
			this.mobile = mobile;
			this.accType = 0;
		}
	}

	public class UserProfile implements Serializable {

	}
}
