package com.galdarix.uhome.appliance.newVersion.module.mine.message.body;

public class ClearOfficialBody {
    private String userId;

    public ClearOfficialBody(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
