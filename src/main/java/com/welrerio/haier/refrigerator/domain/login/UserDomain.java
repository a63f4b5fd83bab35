/*
 * Serializable user record split into a base part (login name, email, mobile, account type) and a
 * profile; the two-argument constructor builds only the base part.
 */
package com.welrerio.haier.refrigerator.domain.login;

import java.io.Serializable;

public class UserDomain implements Serializable {
	public UserBase userBase;
	public UserProfile userProfile;

	public UserDomain() {
		super();
	}

	public UserDomain(String email, String mobile) {
		super();
		UserBase userBase = new UserBase(email, mobile);
		// userProfile is set by neither constructor and stays null until assigned directly.
		this.userBase = userBase;
	}

	/**
	 * Inner, non-static class, so it is created through an enclosing UserDomain instance, as the
	 * constructor above does.
	 */
	public class UserBase implements Serializable {
		public String loginName = "";
		/**
		 * 邮箱地址
		 */
		public String email = "";
		/**
		 * 手机号
		 */
		public String mobile = "";
		/**
		 * 账号类型
		 */
		public int accType = 0;

		public UserBase(String email, String mobile) {
			super();
			this.email = email;
			this.mobile = mobile;
			this.accType = 0;
		}

	}

}
