package com.hs.biz.personal.bean;

import java.io.Serializable;
import java.util.List;

public class InformationFlow implements Serializable {
    private String retCode;
    private String retInfo;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }
}
