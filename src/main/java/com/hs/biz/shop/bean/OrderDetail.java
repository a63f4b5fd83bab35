package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable {
    private List<MidsBean> mids;
    private String total_fee;
    private String d_total;
    private String coupon_fee;

    public List<MidsBean> getMids() {
        return mids;
    }

    public void setMids(List<MidsBean> mids) {
        this.mids = mids;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getD_total() {
        return d_total;
    }

    public void setD_total(String d_total) {
        this.d_total = d_total;
    }

    public String getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(String coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public static class MidsBean implements Serializable {
        private ShippingBean shipping;
        private List<OrderDetailListBean> list;
        private List<Offer_listBean> offer_list;
        private List<OrderDetailListBean> gift_list;
        private String mid;
        private String wid;
        private String d_total;
        private String mname;
        private String shipping_fee;
        private String total;
        private String coupon_message;
        private String coupon_fee;
        private CouponBean coupon;

        public ShippingBean getShipping() {
            return shipping;
        }

        public void setShipping(ShippingBean shipping) {
            this.shipping = shipping;
        }

        public List<OrderDetailListBean> getList() {
            return list;
        }

        public void setList(List<OrderDetailListBean> list) {
            this.list = list;
        }

        public List<Offer_listBean> getOffer_list() {
            return offer_list;
        }

        public void setOffer_list(List<Offer_listBean> offer_list) {
            this.offer_list = offer_list;
        }

        public List<OrderDetailListBean> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<OrderDetailListBean> gift_list) {
            this.gift_list = gift_list;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getD_total() {
            return d_total;
        }

        public void setD_total(String d_total) {
            this.d_total = d_total;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getCoupon_message() {
            return coupon_message;
        }

        public void setCoupon_message(String coupon_message) {
            this.coupon_message = coupon_message;
        }

        public String getCoupon_fee() {
            return coupon_fee;
        }

        public void setCoupon_fee(String coupon_fee) {
            this.coupon_fee = coupon_fee;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public static class ShippingBean implements Serializable {
            private int is_match;
            private String self_message;

            public int getIs_match() {
                return is_match;
            }

            public void setIs_match(int is_match) {
                this.is_match = is_match;
            }

            public String getSelf_message() {
                return self_message;
            }

            public void setSelf_message(String self_message) {
                this.self_message = self_message;
            }
        }

        public static class Offer_listBean implements Serializable {
        }

        public static class CouponBean implements Serializable {
            private String coupon_id;

            public String getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(String coupon_id) {
                this.coupon_id = coupon_id;
            }
        }
    }
}
