package com.hs.three.bean;

import java.io.Serializable;
import java.util.List;

public class MotifRankListBean implements Serializable {
    private String rankName;
    private int level;
    private YcZdMotifRankPrizeBean ycZdMotifRankPrize;
    private int type;
    private String backgroudPicUrl;
    private String advancePicUrl;
    private String picUrl;
    private String rankDetail;
    private String card_detail;
    private String endTimeStr;
    private String button_text;
    private String motifId;
    private String rankId;

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public YcZdMotifRankPrizeBean getYcZdMotifRankPrize() {
        return ycZdMotifRankPrize;
    }

    public void setYcZdMotifRankPrize(YcZdMotifRankPrizeBean ycZdMotifRankPrize) {
        this.ycZdMotifRankPrize = ycZdMotifRankPrize;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackgroudPicUrl() {
        return backgroudPicUrl;
    }

    public void setBackgroudPicUrl(String backgroudPicUrl) {
        this.backgroudPicUrl = backgroudPicUrl;
    }

    public String getAdvancePicUrl() {
        return advancePicUrl;
    }

    public void setAdvancePicUrl(String advancePicUrl) {
        this.advancePicUrl = advancePicUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRankDetail() {
        return rankDetail;
    }

    public void setRankDetail(String rankDetail) {
        this.rankDetail = rankDetail;
    }

    public String getCard_detail() {
        return card_detail;
    }

    public void setCard_detail(String card_detail) {
        this.card_detail = card_detail;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getMotifId() {
        return motifId;
    }

    public void setMotifId(String motifId) {
        this.motifId = motifId;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public static class YcZdMotifRankPrizeBean implements Serializable {
        private String prizeName;
        private String imgUrl;
        private String prizeEndTimeStr;
        private long prizeId;
        private int num;

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPrizeEndTimeStr() {
            return prizeEndTimeStr;
        }

        public void setPrizeEndTimeStr(String prizeEndTimeStr) {
            this.prizeEndTimeStr = prizeEndTimeStr;
        }

        public long getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(long prizeId) {
            this.prizeId = prizeId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
