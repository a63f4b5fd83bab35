/*
 * Carries a page number and a batch size as strings. Both are set in the constructor and can be
 * changed through the setters.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.body;

public class PageBody {
    private String pageNo;

    private String batchSize;

    public PageBody(String pageNo,String batchSize){
        this.pageNo = pageNo;
        this.batchSize = batchSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(String batchSize) {
        this.batchSize = batchSize;
    }
}
