package com.smart.haier.zhenwei.new_.model;

import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import java.util.List;

/**
 * 购物车数据
 */
public class CartDecorateMode {

    private List<ProduceBean> produceList;
    private double total;
    private double d_total;

    public List<ProduceBean> getProduceList() {
        return produceList;
    }

    public void setProduceList(List<ProduceBean> produceList) {
        this.produceList = produceList;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getD_total() {
        return d_total;
    }

    public void setD_total(double d_total) {
        this.d_total = d_total;
    }

}
