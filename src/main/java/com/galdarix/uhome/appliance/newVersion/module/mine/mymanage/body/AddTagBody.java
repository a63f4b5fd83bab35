package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body;

/**
 * 添加用户标签的请求
 */
public class AddTagBody {

    private String userId;
    private String[] tagIds;

    public AddTagBody(String userId, String[] tagIds) {
        this.userId = userId;
        this.tagIds = tagIds;
    }
}
