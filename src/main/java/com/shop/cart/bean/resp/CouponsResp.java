/*
 * Response envelope with code, message and ok flag, plus a nested DataBean holding a list of
 * CouponBean.
 */
package com.shop.cart.bean.resp;

import java.util.List;

public class CouponsResp {

    public int code;
    public DataBean data;
    public String message;
    public boolean ok;

    public static class DataBean {
        public List<CouponBean> coupon_list;
    }
}
