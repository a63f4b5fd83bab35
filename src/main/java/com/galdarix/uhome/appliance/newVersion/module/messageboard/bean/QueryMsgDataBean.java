package com.galdarix.uhome.appliance.newVersion.module.messageboard.bean;

import java.util.List;

public class QueryMsgDataBean {
    private int totalCount;
    private List<LeaveMsg> data;

    public int getTotalCount() {
        return totalCount;
    }

    public List<LeaveMsg> getData() {
        return data;
    }
}
