package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

/**
 * 回复、点赞已读的请求
 */
public class ReadStatusBody {

    private String id;
    private String userId;

    public ReadStatusBody(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }
}
