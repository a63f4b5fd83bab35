package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body;

/**
 * 关注、取消关注的请求
 */
public class AddFollowBody {

    private String userId;
    private String followUserId;
    private String wxSubject;

    public AddFollowBody(String userId, String followUserId, String wxSubject) {
        this.userId = userId;
        this.followUserId = followUserId;
        this.wxSubject = wxSubject;
    }
}
