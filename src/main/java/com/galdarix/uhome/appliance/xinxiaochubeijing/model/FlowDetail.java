package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

import java.util.List;

public class FlowDetail {
    private int id;
    private String title;
    private List<String> resourceUrl;
    private int postType;
    private String postColumnName;
    private String postCoverUrl;
    private String postVoidUrl;
    private String voidTime;
    private String showName;
    private String userName;
    private int userId;
    private String createUser;
    private String faceImageId;
    private int wxSubject;
    private int isSupport;
    private int supportNumber;
    private int clickCount;
    private int isChallenge;
    private int challengType;
    private String timeType;
    private List<CommentText> replyDto;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getResourceUrl() {
        return resourceUrl;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostColumnName() {
        return postColumnName;
    }

    public String getPostCoverUrl() {
        return postCoverUrl;
    }

    public String getPostVoidUrl() {
        return postVoidUrl;
    }

    public String getVoidTime() {
        return voidTime;
    }

    public String getShowName() {
        return showName;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserId() {
        return userId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getFaceImageId() {
        return faceImageId;
    }

    public int getWxSubject() {
        return wxSubject;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public int getSupportNumber() {
        return supportNumber;
    }

    public void setSupportNumber(int supportNumber) {
        this.supportNumber = supportNumber;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getIsChallenge() {
        return isChallenge;
    }

    public int getChallengType() {
        return challengType;
    }

    public String getTimeType() {
        return timeType;
    }

    public List<CommentText> getReplyDto() {
        return replyDto;
    }

    public void setReplyDto(List<CommentText> replyDto) {
        this.replyDto = replyDto;
    }

    public boolean isTipClose;
}
