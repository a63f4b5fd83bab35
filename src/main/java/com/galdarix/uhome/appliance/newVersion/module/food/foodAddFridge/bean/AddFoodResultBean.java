package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

/**
 * 添加食材的返回，errorno 为 0 时成功
 */
public class AddFoodResultBean {

    private int errorno;

    public int getErrorno() {
        return errorno;
    }
}
