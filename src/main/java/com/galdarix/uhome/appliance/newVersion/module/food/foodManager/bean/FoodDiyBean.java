package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.util.List;

public class FoodDiyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
