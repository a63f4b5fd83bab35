package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

public class DelSubject {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
