package com.galdarix.uhome.appliance.newVersion.module.messageboard.body;

public class DelMsgBody {
    private String userId;
    private String[] ids;

    public DelMsgBody(String userId, String[] ids) {
        this.userId = userId;
        this.ids = ids;
    }
}
