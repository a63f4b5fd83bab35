package com.hs.biz.personal.bean;

import java.io.Serializable;
import java.util.List;

public class InformationFlow implements Serializable {
    private String retCode;
    private String retInfo;
    private RetResultBean retResult;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public RetResultBean getRetResult() {
        return retResult;
    }

    public void setRetResult(RetResultBean retResult) {
        this.retResult = retResult;
    }

    public static class RetResultBean implements Serializable {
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
}
