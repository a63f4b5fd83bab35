package com.smart.haier.zhenwei.model;

/**
 * 我的优惠券请求
 */
public class RequestCouponsbody {

    private String user_id;
    private int type;
    private String platform;

    public RequestCouponsbody(String user_id, int type, String platform) {
        this.user_id = user_id;
        this.type = type;
        this.platform = platform;
    }

}
