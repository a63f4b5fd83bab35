package com.example.biz_inforflow.bean;

import java.io.Serializable;
import java.util.List;

public class InformationFlow implements Serializable {
    private List<FlowDetail> results;
    private int pageCount;

    public List<FlowDetail> getResults() {
        return results;
    }

    public void setResults(List<FlowDetail> results) {
        this.results = results;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
