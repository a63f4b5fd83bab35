package com.smart.haier.zhenwei.new_.body;

/**
 * 生成临时订单请求
 */
public class TOrderCreateBody {

    private String toid;
    private String user_id;
    private double longitude;
    private double latitude;
    private String coupon_id;

    public TOrderCreateBody(String toid, String user_id, double longitude, double latitude, String coupon_id) {
        this.toid = toid;
        this.user_id = user_id;
        this.longitude = longitude;
        this.latitude = latitude;
        this.coupon_id = coupon_id;
    }

}
