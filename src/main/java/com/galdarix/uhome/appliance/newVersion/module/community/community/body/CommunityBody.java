package com.galdarix.uhome.appliance.newVersion.module.community.community.body;

/**
 * 社区推荐分类的请求
 */
public class CommunityBody {

    private String userId;
    private PageBody page;

    public CommunityBody(String userId, PageBody page) {
        this.userId = userId;
        this.page = page;
    }
}
