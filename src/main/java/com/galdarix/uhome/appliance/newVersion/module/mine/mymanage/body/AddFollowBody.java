package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body;

public class AddFollowBody {
    private String userId;
    private String publisherId;
    private String followPublisherId;

    public AddFollowBody(String userId, String publisherId, String followPublisherId) {
        this.userId = userId;
        this.publisherId = publisherId;
        this.followPublisherId = followPublisherId;
    }
}
