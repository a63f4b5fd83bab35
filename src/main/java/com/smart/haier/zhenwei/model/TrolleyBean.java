package com.smart.haier.zhenwei.model;

import org.litepal.crud.DataSupport;

/**
 * 购物车商品 (旧接口, 本地 LitePal 表)
 */
public class TrolleyBean extends DataSupport {

    private int pid;
    private String title;
    private String pic;
    private int num;
    private double actPrice;
    private double discount;
    private int product_num;
    private boolean gift;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getActPrice() {
        return actPrice;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getProduct_num() {
        return product_num;
    }

    public boolean isGift() {
        return gift;
    }

    public void setGift(boolean gift) {
        this.gift = gift;
    }

    public boolean isSelected;
}
