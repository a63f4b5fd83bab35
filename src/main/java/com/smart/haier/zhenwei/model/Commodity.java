package com.smart.haier.zhenwei.model;

/**
 * 商品 (秒杀)
 */
public class Commodity {

    private int pid;
    private String title;
    private String pic;
    private String content;
    private int cartNum;
    private int productNum;
    private double discount;
    private double price;

    public int getPid() {
        return pid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getContent() {
        return content;
    }

    public int getCartNum() {
        return cartNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public double getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }

}
