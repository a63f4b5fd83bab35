package com.galdarix.uhome.domain.bbs;

import com.galdarix.uhome.domain.login.UserProfile;
import java.io.Serializable;

/**
 * The author of a subject or reply.
 */
public class CreateUserDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private UserProfile userProfile;

	public UserProfile getUserProfile() {
		return userProfile;
	}

	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}
}
