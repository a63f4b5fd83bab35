/*
 * Screen callback for the smart kitchen: it extends the base view with a method that receives the
 * list of food card details to show.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;

import java.util.List;

public interface ISmartKitchenView extends IBaseView {

    void showFoodCardList(List<FoodCardDetail> foodCardDetails);
}
