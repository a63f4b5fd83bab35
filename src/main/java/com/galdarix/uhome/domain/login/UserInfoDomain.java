/*
 * Serializable wrapper that carries only a UserProfile, given at construction and publicly
 * writable.
 */
package com.galdarix.uhome.domain.login;

import java.io.Serializable;

public class UserInfoDomain implements Serializable {

    public UserProfile userProfile = null;

    public UserInfoDomain(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

}
