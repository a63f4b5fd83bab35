package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

public class ReadStatusBody {
    private String id;
    private String userId;

    public ReadStatusBody(String id, String userId) {
        this.id = id;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
