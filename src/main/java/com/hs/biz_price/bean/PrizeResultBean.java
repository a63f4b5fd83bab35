package com.hs.biz_price.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeResultBean implements Serializable {

    private AwardInfo award_info;

    public AwardInfo getAward_info() {
        return award_info;
    }

    public void setAward_info(AwardInfo award_info) {
        this.award_info = award_info;
    }

    public static class AwardInfo implements Serializable {

        /** 0：没有中奖， 1: 实物奖品， 2 ： 优惠券， 3 ： 余额 */
        private int goodsType;
        private String title;

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
