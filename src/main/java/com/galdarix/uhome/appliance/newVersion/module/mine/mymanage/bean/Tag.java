package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean;

import java.util.List;

public class Tag {
    private String retCode;
    private List<BigTag> retResult;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public List<BigTag> getRetResult() {
        return retResult;
    }

    public void setRetResult(List<BigTag> retResult) {
        this.retResult = retResult;
    }
}
