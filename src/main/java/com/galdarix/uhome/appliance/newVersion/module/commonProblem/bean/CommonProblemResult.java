package com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean;

import java.util.List;

public class CommonProblemResult {
    private List<CommonProblemBean> results;

    public List<CommonProblemBean> getResults() {
        return results;
    }

    public void setResults(List<CommonProblemBean> results) {
        this.results = results;
    }
}
