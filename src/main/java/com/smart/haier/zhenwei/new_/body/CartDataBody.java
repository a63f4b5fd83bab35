package com.smart.haier.zhenwei.new_.body;

/**
 * 购物车请求
 */
public class CartDataBody {

    private String user_id;
    private String mid;
    private double longitude;
    private double latitude;

    public CartDataBody(String user_id, String mid, double longitude, double latitude) {
        this.user_id = user_id;
        this.mid = mid;
        this.longitude = longitude;
        this.latitude = latitude;
    }

}
