/*
 * Receives FoodFragment's grid click tag (CLICK, DIYCLICK, LONGCLICK) and clicked item.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.fragment;

public interface FragmentClickListener {

    void itemClick(int tag, Object obj);
}
