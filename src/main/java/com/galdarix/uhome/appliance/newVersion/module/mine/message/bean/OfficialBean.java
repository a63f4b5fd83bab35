package com.galdarix.uhome.appliance.newVersion.module.mine.message.bean;

public class OfficialBean<T> {
    private int pageCount;
    private T results;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public T getResults() {
        return results;
    }

    public void setResults(T results) {
        this.results = results;
    }
}
