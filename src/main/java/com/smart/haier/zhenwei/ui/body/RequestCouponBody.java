package com.smart.haier.zhenwei.ui.body;

/**
 * 首页优惠券请求
 */
public class RequestCouponBody {

    private String user_id;
    private String platform;
    private int type;

    public RequestCouponBody(String user_id, String platform, int type) {
        this.user_id = user_id;
        this.platform = platform;
        this.type = type;
    }

}
