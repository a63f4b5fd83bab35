package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

public class AddFoodResultBean {
    private int errorno;
    private String errormsg;

    public int getErrorno() {
        return errorno;
    }
}
