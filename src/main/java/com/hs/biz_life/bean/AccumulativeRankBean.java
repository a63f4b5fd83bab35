package com.hs.biz_life.bean;

import java.io.Serializable;
import java.util.List;

public class AccumulativeRankBean implements Serializable {
    private List<com.hs.biz_life.bean.AccumulativeRankBean.ClocksBean> clocks;
    private com.hs.biz_life.bean.AccumulativeRankBean.UserCloskBean userClosk;
    private int size;

    public List<com.hs.biz_life.bean.AccumulativeRankBean.ClocksBean> getClocks() {
        return clocks;
    }

    public void setClocks(List<com.hs.biz_life.bean.AccumulativeRankBean.ClocksBean> clocks) {
        this.clocks = clocks;
    }

    public com.hs.biz_life.bean.AccumulativeRankBean.UserCloskBean getUserClosk() {
        return userClosk;
    }

    public void setUserClosk(com.hs.biz_life.bean.AccumulativeRankBean.UserCloskBean userClosk) {
        this.userClosk = userClosk;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public static class ClocksBean implements Serializable {
        private String picUrl;
        private String nickName;
        private String totalCount;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }

    public static class UserCloskBean implements Serializable {
        private String picUrl;
        private String nickName;
        private String totalCount;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
