/*
 * Declares the view contract for the food edit screen: accessors for five WheelView pickers and
 * the food image and name widgets, plus an editSuccess callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.widget.WheelView;

public interface FoodEditView extends IBaseView{

	WheelView getYearView();

	WheelView getMonthView();

	WheelView getDayView();

	WheelView getRemainTimeView();

	WheelView getRemainTimeUnitView();

	void editSuccess();

	ImageView getFoodImage();

	TextView getFoodName();

}
