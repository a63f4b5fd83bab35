/*
 * Carries a created order's ids, times and total as public fields; the explicit no-arg constructor
 * builds an empty instance to fill in.
 */
package com.hs.biz.shop.bean;

public class CreatOrderResp {
    public long create_time;
    public long effectime;
    public long merge_id;
    public String order_ids;
    public int total_money;
    public int user_id;

    public CreatOrderResp() {
    }
}
