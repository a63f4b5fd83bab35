/*
 * Wraps a single NutritionIndexSubBody under the field data; the no-argument constructor leaves it
 * null until setData or the other constructor supplies one.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class NutritionIndexBody {

    private NutritionIndexSubBody data;

    public NutritionIndexBody() {
    }

    public NutritionIndexBody(NutritionIndexSubBody data) {
        this.data = data;
    }

    public NutritionIndexSubBody getData() {
        return data;
    }

    public void setData(NutritionIndexSubBody data) {
        this.data = data;
    }
}
