package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

public class NewFollowBean {
    private String nickName;
    private String faceImageId;
    private String createTimeString;
    private int isFollew;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceImageId() {
        return faceImageId;
    }

    public void setFaceImageId(String faceImageId) {
        this.faceImageId = faceImageId;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public int getIsFollew() {
        return isFollew;
    }
}
