package com.smart.haier.zhenwei.new_.body;

/**
 * 订单可用优惠券请求
 */
public class AvailableCouponsBody {

    private String toid;
    private String mid;

    public AvailableCouponsBody(String toid, String mid) {
        this.toid = toid;
        this.mid = mid;
    }

}
