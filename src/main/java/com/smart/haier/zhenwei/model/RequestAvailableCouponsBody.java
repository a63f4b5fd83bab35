package com.smart.haier.zhenwei.model;

/**
 * 订单可用优惠券请求
 */
public class RequestAvailableCouponsBody {

    private String user_id;
    private String platform;
    private String coupon_id;
    private String toid;
    private double longitude;
    private double latitude;
    private String mid;
    private String aid;
    private int type;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setType(int type) {
        this.type = type;
    }

}
