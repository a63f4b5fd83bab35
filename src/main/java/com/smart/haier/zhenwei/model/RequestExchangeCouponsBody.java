package com.smart.haier.zhenwei.model;

/**
 * 兑换优惠券请求
 */
public class RequestExchangeCouponsBody {

    private String user_id;
    private String mid;
    private String wid;
    private String coupon_key;
    private String platform;

    public RequestExchangeCouponsBody(String user_id, String mid, String wid, String coupon_key, String platform) {
        this.user_id = user_id;
        this.mid = mid;
        this.wid = wid;
        this.coupon_key = coupon_key;
        this.platform = platform;
    }

}
