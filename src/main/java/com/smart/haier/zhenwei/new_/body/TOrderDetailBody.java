package com.smart.haier.zhenwei.new_.body;

import java.util.List;

/**
 * 临时订单详情请求
 */
public class TOrderDetailBody {

    private String toid;
    private List<MidTOrderBean> mids;

    public TOrderDetailBody(String toid, List<MidTOrderBean> mids) {
        this.toid = toid;
        this.mids = mids;
    }

    public static class MidTOrderBean {

        private String mid;
        private String coupon_id;
        private int self_get;

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setSelf_get(int self_get) {
            this.self_get = self_get;
        }

    }
}
