package com.smart.haier.zhenwei.new_.bean;

/**
 * 配送方式
 */
public class ShippingTypeBean {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

}
