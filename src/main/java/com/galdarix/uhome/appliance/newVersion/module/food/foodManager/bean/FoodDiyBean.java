package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

/**
 * 自定义食材列表的返回
 */
public class FoodDiyBean {

    private java.util.List<DataBean> data;

    public java.util.List<DataBean> getData() {
        return data;
    }
}
