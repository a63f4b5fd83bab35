package com.smart.haier.zhenwei.new_.body;

/**
 * 第三方支付请求
 */
public class UserPayBody {

    private String wid;
    private int money;
    private String order_id;
    private int pay_type;

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

}
