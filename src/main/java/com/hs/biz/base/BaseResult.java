package com.hs.biz.base;

import java.io.Serializable;
import java.util.List;

public class BaseResult implements Serializable {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }
}
