package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class InforflowBannerDao implements Serializable {
    private String retCode;
    private RetResultBean retResult;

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

    public static class BannerBean implements Serializable {
        private String bannerUrl;
        private String linkUrl;
        private String bannerName;
        private String bannerId;
        private int bannerTypeNumber;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getBannerName() {
            return bannerName;
        }

        public void setBannerName(String bannerName) {
            this.bannerName = bannerName;
        }

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public int getBannerTypeNumber() {
            return bannerTypeNumber;
        }

        public void setBannerTypeNumber(int bannerTypeNumber) {
            this.bannerTypeNumber = bannerTypeNumber;
        }
    }

    public static class RetResultBean implements Serializable {
        private List<BannerBean> results;

        public List<BannerBean> getResults() {
            return results;
        }

        public void setResults(List<BannerBean> results) {
            this.results = results;
        }
    }
}
