package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

/**
 * 新关注
 */
public class NewFollowBean {

    private String nickName;
    private String faceImageId;
    private String createTimeString;
    private int isFollew;

    public String getNickName() {
        return nickName;
    }

    public String getFaceImageId() {
        return faceImageId;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public int getIsFollew() {
        return isFollew;
    }
}
