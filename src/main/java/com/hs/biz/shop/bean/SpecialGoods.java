package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialGoods implements Serializable {
    private String title;
    private int is_new;
    private int is_pro;
    private int is_dis;
    private int is_gift;
    private int is_limit;
    private int is_import;
    private int is_ice;
    private String discount;
    private String price;
    private String h_pic;
    private String sku_id;
    private String wid;
    private String mid;
    private int product_num;
    private String locked_num;
    private String cart_num;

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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getH_pic() {
        return h_pic;
    }

    public void setH_pic(String h_pic) {
        this.h_pic = h_pic;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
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
}
