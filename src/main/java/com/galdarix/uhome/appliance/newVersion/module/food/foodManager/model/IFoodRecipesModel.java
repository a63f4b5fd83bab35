/*
 * Declares no methods; FoodRecipesModelMPL implements it as an empty type.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model;

public interface IFoodRecipesModel {
}
