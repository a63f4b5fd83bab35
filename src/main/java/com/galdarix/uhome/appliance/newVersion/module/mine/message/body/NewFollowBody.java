package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

public class NewFollowBody {
    private String userId;
    private int pageNum;
    private int pageSize;

    public NewFollowBody(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
