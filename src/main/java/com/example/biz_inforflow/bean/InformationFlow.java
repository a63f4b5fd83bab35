package com.example.biz_inforflow.bean;

import java.io.Serializable;
import java.util.List;

public class InformationFlow implements Serializable {
    private List<ResultsBean> results;
    private String pageCount;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public static class ResultsBean implements Serializable {
    }
}
