package com.galdarix.uhome.appliance.newVersion.module.community.community.bean;

/**
 * 社区分类列表
 */
public class CommunityBean {

    private java.util.List<CommunityCategoryBean> results;

    public java.util.List<CommunityCategoryBean> getResults() {
        return results;
    }
}
