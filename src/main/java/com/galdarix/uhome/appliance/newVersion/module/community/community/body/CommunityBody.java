package com.galdarix.uhome.appliance.newVersion.module.community.community.body;

public class CommunityBody {
    private String appId;
    private PageBody page;

    public CommunityBody(String appId, PageBody page) {
        this.appId = appId;
        this.page = page;
    }

    public String getAppId() {
        return appId;
    }

    public PageBody getPage() {
        return page;
    }

    public void setPage(PageBody page) {
        this.page = page;
    }
}
