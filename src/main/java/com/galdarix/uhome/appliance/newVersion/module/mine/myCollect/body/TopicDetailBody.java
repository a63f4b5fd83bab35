package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

public class TopicDetailBody {
    private long id;
    private String userId;

    public TopicDetailBody(long id, String userId) {
        this.id = id;
        this.userId = userId;
    }
}
