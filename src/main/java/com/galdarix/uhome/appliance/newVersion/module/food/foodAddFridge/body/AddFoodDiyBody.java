package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

/**
 * 自定义食材的增删改请求
 */
public class AddFoodDiyBody {

    private String fridgeId;
    private java.util.List<com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo> addFoods;
    private java.util.List<com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo> delFoods;
    private java.util.List<com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo> updateFoods;

    public AddFoodDiyBody(String fridgeId, java.util.List<com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo> addFoods, java.util.List<com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo> delFoods, java.util.List<com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo> updateFoods) {
        this.fridgeId = fridgeId;
        this.addFoods = addFoods;
        this.delFoods = delFoods;
        this.updateFoods = updateFoods;
    }
}
