package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

public class PersonRelayItem {
    private long id;
    private long bbsSubjectId;
    private String readStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBbsSubjectId() {
        return bbsSubjectId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }
}
