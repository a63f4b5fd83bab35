package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

public class SendComment {
    private String retCode;

    public String getRetCode() {
        return retCode;
    }
}
