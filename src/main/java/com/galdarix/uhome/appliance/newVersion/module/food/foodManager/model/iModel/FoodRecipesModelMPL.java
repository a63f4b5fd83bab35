/*
 * Empty implementation of IFoodRecipesModel, which declares no methods to provide.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.iModel;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.IFoodRecipesModel;

public class FoodRecipesModelMPL implements IFoodRecipesModel {
}
