/*
 * Serializable wrapper that carries a single UserProfile, set through its only constructor.
 */
package com.welrerio.haier.refrigerator.domain.login;

import java.io.Serializable;

public class UserInfoDomain implements Serializable {

	public UserInfoDomain(UserProfile userProfile) {
		super();
		this.userProfile = userProfile;
	}

	public UserProfile userProfile = null;

}
