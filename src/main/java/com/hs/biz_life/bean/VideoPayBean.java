/*
 * Holds four values as private fields with plain get/set pairs and no logic.
 */
package com.hs.biz_life.bean;

public class VideoPayBean {

    private String merge_id;
    private String order_ids;
    /**
     * An int, so it holds whole numbers only and cannot be null. It reads 0 when never set, as
     * does the long effectime.
     */
    private int total_money;
    private long effectime;

    public String getMerge_id() {
        return merge_id;
    }

    public void setMerge_id(String merge_id) {
        this.merge_id = merge_id;
    }

    public String getOrder_ids() {
        return order_ids;
    }

    public void setOrder_ids(String order_ids) {
        this.order_ids = order_ids;
    }

    public int getTotal_money() {
        return total_money;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    public long getEffectime() {
        return effectime;
    }

    public void setEffectime(long effectime) {
        this.effectime = effectime;
    }
}
