package com.hs.biz;

import java.io.Serializable;
import java.util.List;

public class RelayMessage implements Serializable {
    private String retCode;
    private RetResultBean retResult;
    private String retInfo;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public RetResultBean getRetResult() {
        return retResult;
    }

    public void setRetResult(RetResultBean retResult) {
        this.retResult = retResult;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public static class RetResultBean implements Serializable {
        private String results;

        public String getResults() {
            return results;
        }

        public void setResults(String results) {
            this.results = results;
        }
    }
}
