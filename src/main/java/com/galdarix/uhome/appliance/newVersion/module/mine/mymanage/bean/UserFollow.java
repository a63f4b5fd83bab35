package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean;

/**
 * 用户的关注数和粉丝数
 */
public class UserFollow {

    private String nickName;
    private String imgSrc;
    private int followCount;
    private int fansCount;
    private boolean follow;

    public String getNickName() {
        return nickName;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public boolean isFollow() {
        return follow;
    }
}
