package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

/**
 * 官方消息已读的请求
 */
public class OfficialReadBody {

    private String noticeId;
    private String userId;

    public OfficialReadBody(String noticeId, String userId) {
        this.noticeId = noticeId;
        this.userId = userId;
    }
}
