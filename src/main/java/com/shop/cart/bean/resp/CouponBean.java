/*
 * Plain public-field holder for one coupon's id, amount, titles and times, all kept as strings.
 */
package com.shop.cart.bean.resp;

public class CouponBean {

    public String coupon_id;
    public String amount;
    public String limit_amout_title;
    public String end_time;
    public String coupon_title;
    public String limit_title;
    public String exchange_time;
}
