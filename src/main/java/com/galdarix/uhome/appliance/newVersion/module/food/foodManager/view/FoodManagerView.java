/*
 * Declares an empty class with no fields or methods.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view;

public class FoodManagerView {

}
