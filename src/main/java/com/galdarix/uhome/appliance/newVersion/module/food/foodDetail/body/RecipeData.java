/*
 * Holds one ingredients string. The class implements Serializable, so an instance can go through
 * Java serialization, for example as an Intent extra.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.body;

import java.io.Serializable;

public class RecipeData implements Serializable {
    private String ingredients;//菜谱包含名称


    public RecipeData(String ingredients) {
        this.ingredients = ingredients;
    }

    public RecipeData() {

    }

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

}
