package com.hs.biz.emigrated.bean;

import java.io.Serializable;
import java.util.List;

public class StartTime implements Serializable {
    private long beginTime;
    private List<String> ads;
    private String nextBeginTime;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public List<String> getAds() {
        return ads;
    }

    public void setAds(List<String> ads) {
        this.ads = ads;
    }

    public String getNextBeginTime() {
        return nextBeginTime;
    }

    public void setNextBeginTime(String nextBeginTime) {
        this.nextBeginTime = nextBeginTime;
    }
}
