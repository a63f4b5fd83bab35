package com.example.biz_inforflow.bean;

import java.io.Serializable;
import java.util.List;

public class FlowDetail implements Serializable {
    private int postType;
    private String postVoidUrl;
    private String postCoverUrl;
    private String voidTime;
    private String title;
    private String postColumnName;
    private List<String> resourceUrl;
    private String userId;
    private String wxSubject;
    private String createUser;
    private String userName;
    private String showName;
    private String timeType;
    private int clickCount;
    private int supportNumber;
    private int isSupport;
    private long id;

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public String getPostVoidUrl() {
        return postVoidUrl;
    }

    public void setPostVoidUrl(String postVoidUrl) {
        this.postVoidUrl = postVoidUrl;
    }

    public String getPostCoverUrl() {
        return postCoverUrl;
    }

    public void setPostCoverUrl(String postCoverUrl) {
        this.postCoverUrl = postCoverUrl;
    }

    public String getVoidTime() {
        return voidTime;
    }

    public void setVoidTime(String voidTime) {
        this.voidTime = voidTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPostColumnName() {
        return postColumnName;
    }

    public void setPostColumnName(String postColumnName) {
        this.postColumnName = postColumnName;
    }

    public List<String> getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(List<String> resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWxSubject() {
        return wxSubject;
    }

    public void setWxSubject(String wxSubject) {
        this.wxSubject = wxSubject;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getSupportNumber() {
        return supportNumber;
    }

    public void setSupportNumber(int supportNumber) {
        this.supportNumber = supportNumber;
    }

    public int getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(int isSupport) {
        this.isSupport = isSupport;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
