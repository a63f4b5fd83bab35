package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

/**
 * 官方消息列表
 */
public class OfficialBean<T> {

    private int pageCount;
    private T results;

    public int getPageCount() {
        return pageCount;
    }

    public T getResults() {
        return results;
    }
}
