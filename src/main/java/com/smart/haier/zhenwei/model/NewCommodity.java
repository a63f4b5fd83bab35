package com.smart.haier.zhenwei.model;

/**
 * 商品 (新首页), prices in fen
 */
public class NewCommodity {

    private int sku_id;
    private int mid;
    private int wid;
    private String title;
    private String pic;
    private String t_pic;
    private String h_pic;
    private String content;
    private int price;
    private int discount;
    private int cart_num;
    private int product_num;
    private int locked_num;
    private int is_new;
    private int is_pro;
    private int is_dis;
    private int is_gift;
    private int is_limit;
    private int is_import;
    private int is_ice;

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getWid() {
        return wid;
    }

    public void setWid(int wid) {
        this.wid = wid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getT_pic() {
        return t_pic;
    }

    public String getH_pic() {
        return h_pic;
    }

    public String getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }

    public int getDiscount() {
        return discount;
    }

    public int getCart_num() {
        return cart_num;
    }

    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public int getProduct_num() {
        return product_num;
    }

    public void setProduct_num(int product_num) {
        this.product_num = product_num;
    }

    public int getLocked_num() {
        return locked_num;
    }

    public void setLocked_num(int locked_num) {
        this.locked_num = locked_num;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public int getIs_dis() {
        return is_dis;
    }

    public int getIs_gift() {
        return is_gift;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public int getIs_import() {
        return is_import;
    }

    public int getIs_ice() {
        return is_ice;
    }

}
