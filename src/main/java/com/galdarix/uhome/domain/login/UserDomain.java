/*
 * Pairs a UserBase with a UserProfile for one user; either part can be replaced through its
 * setter.
 */
package com.galdarix.uhome.domain.login;

import java.io.Serializable;

public class UserDomain implements Serializable {
    public UserProfile userProfile;
    public UserBase userBase;

    /**
     * Creates an empty UserBase but leaves userProfile null, so callers must set a profile before
     * reading from it.
     */
    public UserDomain() {
        this.userBase = new UserBase();
    }
    
    public UserDomain(String userName,String passwd) {
        this.userBase = new UserBase(userName,passwd);
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    @Override
    public String toString() {
        // Relies on the toString of both parts; a part that is null prints as null.
        return "UserDomain{" +
                "userBase=" + userBase +
                ", userProfile=" + userProfile +
                '}';
    }
}
