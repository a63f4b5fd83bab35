/*
 * Wraps one order id string, toid, with a getter and setter.
 */
package com.hs.biz.shop.bean;

public class OrderCreat {

    //查询订单id
    private String toid;

    public String getToid() {
        return toid;
    }

    public void setToid(String toid) {
        this.toid = toid;
    }
}
