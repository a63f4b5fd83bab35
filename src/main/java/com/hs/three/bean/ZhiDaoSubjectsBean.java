package com.hs.three.bean;

import java.io.Serializable;
import java.util.List;

public class ZhiDaoSubjectsBean implements Serializable {
    private MotifRankDtoBean motifRankDto;
    private List<com.hs.three.bean.MotifRankListBean> motifRankList;

    public MotifRankDtoBean getMotifRankDto() {
        return motifRankDto;
    }

    public void setMotifRankDto(MotifRankDtoBean motifRankDto) {
        this.motifRankDto = motifRankDto;
    }

    public List<com.hs.three.bean.MotifRankListBean> getMotifRankList() {
        return motifRankList;
    }

    public void setMotifRankList(List<com.hs.three.bean.MotifRankListBean> motifRankList) {
        this.motifRankList = motifRankList;
    }

    public static class MotifRankDtoBean implements Serializable {
        private String motifId;
        private String rankName;
        private String level;
        private String motifName;
        private String rankDetail;
        private String motifDetail;
        private String onLineNum;
        private int starCount;
        private int showStarCount;

        public String getMotifId() {
            return motifId;
        }

        public void setMotifId(String motifId) {
            this.motifId = motifId;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMotifName() {
            return motifName;
        }

        public void setMotifName(String motifName) {
            this.motifName = motifName;
        }

        public String getRankDetail() {
            return rankDetail;
        }

        public void setRankDetail(String rankDetail) {
            this.rankDetail = rankDetail;
        }

        public String getMotifDetail() {
            return motifDetail;
        }

        public void setMotifDetail(String motifDetail) {
            this.motifDetail = motifDetail;
        }

        public String getOnLineNum() {
            return onLineNum;
        }

        public void setOnLineNum(String onLineNum) {
            this.onLineNum = onLineNum;
        }

        public int getStarCount() {
            return starCount;
        }

        public void setStarCount(int starCount) {
            this.starCount = starCount;
        }

        public int getShowStarCount() {
            return showStarCount;
        }

        public void setShowStarCount(int showStarCount) {
            this.showStarCount = showStarCount;
        }
    }
}
