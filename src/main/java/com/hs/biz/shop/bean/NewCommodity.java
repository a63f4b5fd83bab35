package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class NewCommodity implements Serializable {
    private int product_num;
    private int mid;
    private int sku_id;
    private int wid;
    private String coupon_amount_test;
    private IextBean iext;
    private String limitArea;
    private String title;
    private int is_new;
    private int is_pro;
    private int is_dis;
    private int is_gift;
    private int is_limit;
    private int is_import;
    private int is_ice;
    private int discount;
    private int price;
    private String h_pic;
    private String locked_num;
    private String cart_num;

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public String getCoupon_amount_test() {
        return coupon_amount_test;
    }

    public void setCoupon_amount_test(String coupon_amount_test) {
        this.coupon_amount_test = coupon_amount_test;
    }

    public IextBean getIext() {
        return iext;
    }

    public void setIext(IextBean iext) {
        this.iext = iext;
    }

    public String getLimitArea() {
        return limitArea;
    }

    public void setLimitArea(String limitArea) {
        this.limitArea = limitArea;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public void setIs_pro(int is_pro) {
        this.is_pro = is_pro;
    }

    public int getIs_dis() {
        return is_dis;
    }

    public void setIs_dis(int is_dis) {
        this.is_dis = is_dis;
    }

    public int getIs_gift() {
        return is_gift;
    }

    public void setIs_gift(int is_gift) {
        this.is_gift = is_gift;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public int getIs_import() {
        return is_import;
    }

    public void setIs_import(int is_import) {
        this.is_import = is_import;
    }

    public int getIs_ice() {
        return is_ice;
    }

    public void setIs_ice(int is_ice) {
        this.is_ice = is_ice;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getH_pic() {
        return h_pic;
    }

    public void setH_pic(String h_pic) {
        this.h_pic = h_pic;
    }

    public String getLocked_num() {
        return locked_num;
    }

    public void setLocked_num(String locked_num) {
        this.locked_num = locked_num;
    }

    public String getCart_num() {
        return cart_num;
    }

    public void setCart_num(String cart_num) {
        this.cart_num = cart_num;
    }

    public static class IextBean implements Serializable {
        private IconBean icon;

        public IconBean getIcon() {
            return icon;
        }

        public void setIcon(IconBean icon) {
            this.icon = icon;
        }

        public static class IconBean implements Serializable {
            private String content;
            private String color;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
