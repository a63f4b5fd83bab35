package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

public class DelSubject {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
