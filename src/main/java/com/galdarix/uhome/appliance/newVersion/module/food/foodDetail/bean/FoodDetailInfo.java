package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.bean;

public class FoodDetailInfo {
    private String fridge_food_id;
    private String food_name;
    private String food_image;
    private String food_end_time;
    private String food_nutrition;
    private String food_effect;
    private String food_taboo;

    public String getFridge_food_id() {
        return fridge_food_id;
    }

    public String getFood_name() {
        return food_name;
    }

    public String getFood_image() {
        return food_image;
    }

    public String getFood_end_time() {
        return food_end_time;
    }

    public String getFood_nutrition() {
        return food_nutrition;
    }

    public String getFood_effect() {
        return food_effect;
    }

    public String getFood_taboo() {
        return food_taboo;
    }
}
