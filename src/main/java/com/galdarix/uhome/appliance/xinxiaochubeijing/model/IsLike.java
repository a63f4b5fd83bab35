package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

public class IsLike {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
