/*
 * Holds one shop's slice of a cart or order as plain data: ids and names, amounts as strings, a
 * ShippingBean, a list of shipping type entries, a CouponBean with coupon_fee and coupon_message,
 * and product, offer and gift lists of ProduceBean. There is no toString override and no logic, so
 * every value is exactly what was set.
 */
package com.smart.haier.zhenwei.new_.bean;

import java.util.List;

/**
 * 店铺信息
 */
public class MidBean {

    /**
     * Differs from CartProduceResponse.DataBean.MidBean, which shares the first amount fields but
     * lacks mname, coupon_fee, coupon_message, shipping_type and coupon. Code that handles both
     * must not assume these exist on the nested one.
     */
    private String mid;
    private String mname;
    private String wid;
    private String wname;
    private String d_total;
    private String total;
    private String pro_fee;
    private String full_fee;
    private String offer_total;
    /**
     * Amounts are strings: if total is "20.50" and shipping_fee is "5.00", joining them gives
     * "20.505.00". Each must be parsed and checked for null before any sum.
     */
    private String shipping_fee;
    private String coupon_fee;
    private String coupon_message;
    /**
     * Refers to the package's top-level ShippingBean, not the nested one in CartProduceResponse,
     * since only java.util.List is imported.
     */
    private ShippingBean shipping;

    private List<ShippingTypeBean> shipping_type;
    private CouponBean coupon;
    private List<ProduceBean> list;
    private List<ProduceBean> offer_list;
    private List<ProduceBean> gift_list;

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

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public String getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(String coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public List<ShippingTypeBean> getShipping_type() {
        return shipping_type;
    }

    public void setShipping_type(List<ShippingTypeBean> shipping_type) {
        this.shipping_type = shipping_type;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getCoupon_message() {
        return coupon_message;
    }

    public void setCoupon_message(String coupon_message) {
        this.coupon_message = coupon_message;
    }

    public ShippingBean getShipping() {
        return shipping;
    }

    public void setShipping(ShippingBean shipping) {
        this.shipping = shipping;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<ProduceBean> getList() {
        return list;
    }

    public void setList(List<ProduceBean> list) {
        this.list = list;
    }

    public List<ProduceBean> getOffer_list() {
        return offer_list;
    }

    public void setOffer_list(List<ProduceBean> offer_list) {
        this.offer_list = offer_list;
    }

    public List<ProduceBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<ProduceBean> gift_list) {
        this.gift_list = gift_list;
    }
}
