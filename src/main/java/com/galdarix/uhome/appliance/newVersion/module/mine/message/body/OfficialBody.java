package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

/**
 * 官方消息列表的请求
 */
public class OfficialBody {

    private String userId;
    private int pageNum;
    private int pageSize;

    public OfficialBody(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
