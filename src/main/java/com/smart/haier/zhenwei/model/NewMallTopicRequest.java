package com.smart.haier.zhenwei.model;

/**
 * 专题请求
 */
public class NewMallTopicRequest {

    private String aid;
    private String platform;
    private String uid;

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
