package com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean;

import java.util.List;

/**
 * 常见问题列表
 */
public class CommonProblemResult {

    private List<CommonProblemBean> results;

    public List<CommonProblemBean> getResults() {
        return results;
    }
}
