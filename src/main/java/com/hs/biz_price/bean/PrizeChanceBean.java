package com.hs.biz_price.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeChanceBean implements Serializable {

    private int aid;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }
}
