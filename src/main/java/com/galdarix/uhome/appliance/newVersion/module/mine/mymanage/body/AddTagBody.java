package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body;

public class AddTagBody {
    private String userId;
    private String[] tags;

    public AddTagBody(String userId, String[] tags) {
        this.userId = userId;
        this.tags = tags;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
