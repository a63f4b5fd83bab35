/*
 * Holds one coupon cluster entry as string fields plus a public isGeted flag. Every value, amounts
 * and counts included, is a String, so arithmetic or comparison needs parsing first.
 */
package com.hs.biz.shop.bean;

/**
 * Differs from GetCouponsInfo.ClustersBean by leaderNum and isGeted. GetCouponsInfo.getClusters
 * returns the nested type, so an instance of this class cannot be placed in that list.
 */
public class ClustersBean {
    /**
     * coupon_key : 2
     * cluster_id : 1
     * amount : 10
     */

    private String title;
    /**
     * Kept as text, so compare it with min_amount only after parsing: as strings, "9" sorts after
     * "10".
     */
    private String amount;
    private String min_amount;
    private String cluster_id;
    private String coupon_key;
    private String leaderNum;
    private String generatedCount;
    private String exchangeCount;
    private String limitation;
    private String end_time;
    /**
     * Public field with no getter or setter, so it can only be read or written directly; it
     * defaults to false and is independent of every string field.
     */
    public boolean isGeted;

    public String getLeaderNum() {
        return leaderNum;
    }

    public void setLeaderNum(String leaderNum) {
        this.leaderNum = leaderNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getLimitation() {
        return limitation;
    }

    public void setLimitation(String limitation) {
        this.limitation = limitation;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGeneratedCount() {
        return generatedCount;
    }

    public void setGeneratedCount(String generatedCount) {
        this.generatedCount = generatedCount;
    }

    public String getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getCoupon_key() {
        return coupon_key;
    }

    public void setCoupon_key(String coupon_key) {
        this.coupon_key = coupon_key;
    }

    public String getCluster_id() {
        return cluster_id;
    }

    public void setCluster_id(String cluster_id) {
        this.cluster_id = cluster_id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
