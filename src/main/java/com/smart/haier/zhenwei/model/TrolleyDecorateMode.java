package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 购物车数据
 */
public class TrolleyDecorateMode {

    private double totleMoney;
    private double dTotle;
    private List<TrolleyBean> list;

    public double getTotleMoney() {
        return totleMoney;
    }

    public void setTotleMoney(double totleMoney) {
        this.totleMoney = totleMoney;
    }

    public double getdTotle() {
        return dTotle;
    }

    public void setdTotle(double dTotle) {
        this.dTotle = dTotle;
    }

    public List<TrolleyBean> getList() {
        return list;
    }

    public void setList(List<TrolleyBean> list) {
        this.list = list;
    }

}
