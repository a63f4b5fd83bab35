/*
 * Declares one call that sends a NutritionIndexBody to the given base URL and emits the nutrition
 * index list wrapped in a NutritionIndexResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.result.NutritionIndexResult;

import java.util.List;

import rx.Observable;

public interface INutritionIndexModel {
    Observable<NutritionIndexResult<List<NutritionIndex>>> getNutritionIndex(String baseUrl, NutritionIndexBody body);
}
