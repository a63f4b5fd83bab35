/*
 * Wraps one FoodDetailInfo in food_info. The one-argument constructor stores it through the
 * setter, and the no-argument constructor leaves it null.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

public class FoodDetailData {
    private FoodDetailInfo food_info;

    public FoodDetailData() {
    }

    public FoodDetailData(FoodDetailInfo foodDetailInfo){
        setFood_info(foodDetailInfo);
    }

    public FoodDetailInfo getFood_info() {
        return food_info;
    }

    public void setFood_info(FoodDetailInfo food_info) {
        this.food_info = food_info;
    }

}
