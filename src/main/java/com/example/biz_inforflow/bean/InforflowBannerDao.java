package com.example.biz_inforflow.bean;

import java.io.Serializable;
import java.util.List;

public class InforflowBannerDao implements Serializable {

    public static class BannerBean implements Serializable {
        private String bannerUrl;
        private long bannerName;
        private String linkUrl;
        private int bannerTypeNumber;
        private String bannerId;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public long getBannerName() {
            return bannerName;
        }

        public void setBannerName(long bannerName) {
            this.bannerName = bannerName;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getBannerTypeNumber() {
            return bannerTypeNumber;
        }

        public void setBannerTypeNumber(int bannerTypeNumber) {
            this.bannerTypeNumber = bannerTypeNumber;
        }

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }
    }
}
