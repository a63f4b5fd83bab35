package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

public class OfficialReadBody {
    private String noticeId;
    private String userId;

    public OfficialReadBody(String noticeId, String userId) {
        this.noticeId = noticeId;
        this.userId = userId;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
