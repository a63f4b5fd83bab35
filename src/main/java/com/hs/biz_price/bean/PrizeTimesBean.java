package com.hs.biz_price.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeTimesBean implements Serializable {

    private AwardInfo award_info;

    public AwardInfo getAward_info() {
        return award_info;
    }

    public void setAward_info(AwardInfo award_info) {
        this.award_info = award_info;
    }

    public static class AwardInfo implements Serializable {

        private int aid;
        private int remainder;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getRemainder() {
            return remainder;
        }

        public void setRemainder(int remainder) {
            this.remainder = remainder;
        }
    }
}
