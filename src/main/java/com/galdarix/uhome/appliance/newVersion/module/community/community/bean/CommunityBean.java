package com.galdarix.uhome.appliance.newVersion.module.community.community.bean;

import java.util.List;

public class CommunityBean {
    private List<CommunityCategoryBean> results;

    public List<CommunityCategoryBean> getResults() {
        return results;
    }

    public void setResults(List<CommunityCategoryBean> results) {
        this.results = results;
    }
}
