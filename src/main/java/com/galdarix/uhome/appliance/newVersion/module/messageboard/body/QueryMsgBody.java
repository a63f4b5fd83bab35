package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

public class QueryMsgBody {
    private String userId;
    private String deviceId;
    private int pageNum;
    private int pageSize;

    public QueryMsgBody(String userId, String deviceId, int pageNum, int pageSize) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
