package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

/**
 * 官方消息列表
 */
public class OfficialBean {

    private int pageCount;
    private java.util.List<OfficialItem> results;

    public int getPageCount() {
        return pageCount;
    }

    public java.util.List<OfficialItem> getResults() {
        return results;
    }
}
