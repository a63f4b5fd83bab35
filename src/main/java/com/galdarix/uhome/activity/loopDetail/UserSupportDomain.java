/*
 * Serializable holder that pairs a UserBaseSupport with a UserProfile. The no-argument constructor
 * fills both with new empty objects, so the getters return non-null values until a setter stores
 * null; the two-argument constructor stores whatever references it is given.
 */
package com.galdarix.uhome.activity.loopDetail;

import com.galdarix.uhome.domain.login.UserProfile;

import java.io.Serializable;

/**
 *
 * 获取用户用户支持回来的结果
 *
 */
public class UserSupportDomain implements Serializable {
    /**
     * 用户支持的信息
     */
    private UserBaseSupport userBase;
    /**
     * 用户详细信息
     */
    private UserProfile userProfile;

    /**
     * Fixed so that serialized data stays readable while the fields are left unchanged.
     */
    private static final long serialVersionUID = -84017794277929390L;

    public UserSupportDomain() {
        userBase = new UserBaseSupport();
        userProfile = new UserProfile();
    }

    public UserSupportDomain(UserBaseSupport userBase, UserProfile userProfile) {
        this.userBase = userBase;
        this.userProfile = userProfile;
    }

    public UserBaseSupport getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBaseSupport userBase) {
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
        return "UserSupportDomain{" +
                "userBase=" + userBase +
                ", userProfile=" + userProfile +
                '}';
    }
}
