package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

/**
 * 一条官方消息
 */
public class OfficialItem {

    private String linkUrl;
    private int noticeId;
    private int readStatus;
    private int isOut;

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getNoticeId() {
        return noticeId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getIsOut() {
        return isOut;
    }
}
