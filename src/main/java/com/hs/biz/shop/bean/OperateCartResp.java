/*
 * Holds the result of a cart operation as plain data: a set of amount strings for the whole cart,
 * plus a list of MidsBean groups that repeat those amount fields per group. Each group also
 * carries its own ShippingBean and three separate item lists of OrderDetailListBean. Nothing here
 * computes, checks or keeps in step any of the values; callers fill the object through the setters
 * and read it back through the getters. Unlike most sibling beans in this package it is not
 * Serializable.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class OperateCartResp {

    private String platform;
    /**
     * Every amount in this class is a String, so no rounding or parsing happens here; callers must
     * parse before adding or comparing, and a field never set stays null rather than zero.
     */
    private String d_total;
    private String total;
    private String pro_fee;
    private String full_fee;
    private String offer_total;
    private String shipping_fee;
    private String total_fee;
    /**
     * Stays null until setMids is called; getMids hands back this same list reference, not a copy,
     * so changes made through it show up in this object.
     */
    private List<MidsBean> mids;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getD_total() {
        return d_total;
    }

    public void setD_total(String d_total) {
        this.d_total = d_total;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPro_fee() {
        return pro_fee;
    }

    public void setPro_fee(String pro_fee) {
        this.pro_fee = pro_fee;
    }

    public String getFull_fee() {
        return full_fee;
    }

    public void setFull_fee(String full_fee) {
        this.full_fee = full_fee;
    }

    public String getOffer_total() {
        return offer_total;
    }

    public void setOffer_total(String offer_total) {
        this.offer_total = offer_total;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public List<MidsBean> getMids() {
        return mids;
    }

    public void setMids(List<MidsBean> mids) {
        this.mids = mids;
    }

    /**
     * Static nested, so an instance can be built without an outer OperateCartResp; its amount
     * fields share names with the outer ones, but nothing links a group's totals to the cart-level
     * totals.
     */
    public static class MidsBean {

        private String mid;
        private String mname;
        private String wid;
        private String wname;
        private String d_total;
        private String total;
        private String pro_fee;
        private String full_fee;
        private String offer_total;
        private String total_fee;
        /**
         * Kept apart from shipping.shipping_fee below; the two values are stored independently and
         * neither setter updates the other.
         */
        private String shipping_fee;
        private ShippingBean shipping;
        /**
         * The three lists share one element type and are stored independently; any of them may be
         * null while the others are filled.
         */
        private List<OrderDetailListBean> list;
        private List<OrderDetailListBean> offer_list;
        private List<OrderDetailListBean> gift_list;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public String getWid() {
            return wid;
        }

        public void setWid(String wid) {
            this.wid = wid;
        }

        public String getWname() {
            return wname;
        }

        public void setWname(String wname) {
            this.wname = wname;
        }

        public String getD_total() {
            return d_total;
        }

        public void setD_total(String d_total) {
            this.d_total = d_total;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getPro_fee() {
            return pro_fee;
        }

        public void setPro_fee(String pro_fee) {
            this.pro_fee = pro_fee;
        }

        public String getFull_fee() {
            return full_fee;
        }

        public void setFull_fee(String full_fee) {
            this.full_fee = full_fee;
        }

        public String getOffer_total() {
            return offer_total;
        }

        public void setOffer_total(String offer_total) {
            this.offer_total = offer_total;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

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

        /**
         * Returns the wildcard type List<?> while the setter takes List<OrderDetailListBean>, so
         * callers get elements typed as Object and must cast before using OrderDetailListBean
         * members.
         */
        public List<?> getOffer_list() {
            return offer_list;
        }

        public void setOffer_list(List<OrderDetailListBean> offer_list) {
            this.offer_list = offer_list;
        }

        public List<OrderDetailListBean> getGift_list() {
            return gift_list;
        }

        public void setGift_list(List<OrderDetailListBean> gift_list) {
            this.gift_list = gift_list;
        }

        /**
         * Static nested inside MidsBean, so it is reached as
         * OperateCartResp.MidsBean.ShippingBean.
         */
        public static class ShippingBean {

            /**
             * A primitive int, so it reads 0 when never set rather than null; the two message
             * strings stay null in that case.
             */
            private int is_match;
            private String message;
            private String self_message;
            private String shipping_fee;
            public int getIs_match() {
                return is_match;
            }

            public void setIs_match(int is_match) {
                this.is_match = is_match;
            }

            public String getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(String shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getSelf_message() {
                return self_message;
            }

            public void setSelf_message(String self_message) {
                this.self_message = self_message;
            }
        }

    }
}
