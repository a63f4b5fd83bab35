package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

/** The content of a scene item: a food, a recipe, or a list of foods. */
public class FoodAndRecipe implements Serializable {

    private String foodId;
    private String foodName;
    private String imageUrl;
    private String desc;
    private String nutrient;
    private String avoid;
    private String introduction;
    private ArrayList<String> steps;
    private ArrayList<FoodDescs> foodDescs;
    private ArrayList<Food> foodItems;

    public String getFoodId() {
        return foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getNutrient() {
        return nutrient;
    }

    public String getAvoid() {
        return avoid;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ArrayList<String> getSteps() {
        return steps;
    }

    public ArrayList<FoodDescs> getFoodDescs() {
        return foodDescs;
    }

    public ArrayList<Food> getFoodItems() {
        return foodItems;
    }

    public void setFoodItems(ArrayList<Food> foodItems) {
        this.foodItems = foodItems;
    }
}
