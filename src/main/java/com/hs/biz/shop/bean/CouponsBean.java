/*
 * Holds one coupon as read from a reply: ids, amount, titles and times as strings, plus an
 * is_enabled flag, an int status and a wids string. GetCouponsInfo's coupon list and
 * CartGetOneCounponResp both use this type. MyCouponsBean has the same eleven fields but is a
 * separate type, so values must be copied field by field between them.
 */
package com.hs.biz.shop.bean;

public class CouponsBean {

    private String cluster_id;
    /**
     * Kept as text, so sums need parsing first; joining "10" and "5" as strings gives "105", not
     * 15.
     */
    private String amount;
    private String coupon_id;
    private String coupon_title;
    private String limit_amout_title;
    private String limit_title;
    private String exchange_time;
    private String end_time;
    /**
     * Because the field is named is_enabled, its getter is isIs_enabled; it is false when not set.
     */
    private boolean is_enabled;
    /**
     * Plain int that is 0 when not set, so an absent status cannot be told apart from a status of
     * 0.
     */
    private int status;
    private String wids;

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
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

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getLimit_amout_title() {
        return limit_amout_title;
    }

    public void setLimit_amout_title(String limit_amout_title) {
        this.limit_amout_title = limit_amout_title;
    }

    public String getLimit_title() {
        return limit_title;
    }

    public void setLimit_title(String limit_title) {
        this.limit_title = limit_title;
    }

    public String getExchange_time() {
        return exchange_time;
    }

    public void setExchange_time(String exchange_time) {
        this.exchange_time = exchange_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public boolean isIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(boolean is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getWids() {
        return wids;
    }

    public void setWids(String wids) {
        this.wids = wids;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
