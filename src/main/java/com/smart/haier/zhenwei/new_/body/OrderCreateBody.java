package com.smart.haier.zhenwei.new_.body;

import java.util.List;

/**
 * 生成订单请求
 */
public class OrderCreateBody {

    private String toid;
    private String address_id;
    private List<MidTOrderBean> mids;

    public OrderCreateBody(String toid, String address_id, List<MidTOrderBean> mids) {
        this.toid = toid;
        this.address_id = address_id;
        this.mids = mids;
    }

    public static class MidTOrderBean {

        private String mid;
        private String coupon_id;
        private int self_get;
        private String remark;

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setSelf_get(int self_get) {
            this.self_get = self_get;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

    }
}
