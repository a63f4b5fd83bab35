package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

/**
 * 清空官方消息的请求
 */
public class ClearOfficialBody {

    private String userId;

    public ClearOfficialBody(String userId) {
        this.userId = userId;
    }
}
