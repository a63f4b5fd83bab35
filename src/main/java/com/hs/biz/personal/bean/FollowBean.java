package com.hs.biz.personal.bean;

import java.io.Serializable;
import java.util.List;

public class FollowBean implements Serializable {
    private String retCode;
    private String retResult;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetResult() {
        return retResult;
    }

    public void setRetResult(String retResult) {
        this.retResult = retResult;
    }
}
