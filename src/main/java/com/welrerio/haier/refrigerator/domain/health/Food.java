/*
 * Serializable bean for one food as shown on the health side: id, name, image addresses, several
 * text sections, tag and recipe lists, and a Bzq value. Every accessor reads or writes one field
 * directly with no checks, so any field may be null until it is set. Setters keep the given list
 * and object references rather than copies, so a caller that edits a list after setting it also
 * changes this Food.
 */
package com.welrerio.haier.refrigerator.domain.health;

import java.io.Serializable;
import java.util.ArrayList;

public class Food implements Serializable {

    /**
     * Kept as a String, unlike the int id of FoodDomain, so matching the two needs a conversion.
     */
    private String foodId;
    private String foodName;
    private String imageUrl;
    private String choose;
    private String desc;
    private String nutrient;
    private String headerImage;// 分享的图片地址
    private String avoid;
    /**
     * Each of these three may be null, and the getters pass null straight through.
     */
    private ArrayList<FoodTag> foodTags;
    private ArrayList<Recipe> recipes;
    private Bzq bzq;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getChoose() {
        return choose;
    }

    public void setChoose(String choose) {
        this.choose = choose;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getNutrient() {
        return nutrient;
    }

    public void setNutrient(String nutrient) {
        this.nutrient = nutrient;
    }

    public String getAvoid() {
        return avoid;
    }

    public void setAvoid(String avoid) {
        this.avoid = avoid;
    }

    public ArrayList<FoodTag> getFoodTags() {
        return foodTags;
    }

    public void setFoodTags(ArrayList<FoodTag> foodTags) {
        this.foodTags = foodTags;
    }

    public ArrayList<Recipe> getRecipes() {
        return recipes;
    }

    public void setRecipes(ArrayList<Recipe> recipes) {
        this.recipes = recipes;
    }

    public Bzq getBzq() {
        return bzq;
    }

    public void setBzq(Bzq bzq) {
        this.bzq = bzq;
    }

    @Override
    public String toString() {
        // Nested lists and the Bzq value are printed through their own toString, so the output
        // includes every tag and recipe.
        return "Food [foodId=" + foodId + ", foodName=" + foodName + ", imageUrl=" + imageUrl + ", choose=" + choose
                + ", desc=" + desc + ", nutrient=" + nutrient + ", headerImage=" + headerImage + ", avoid=" + avoid
                + ", foodTags=" + foodTags + ", recipes=" + recipes + ", bzq=" + bzq + "]";
    }
}
