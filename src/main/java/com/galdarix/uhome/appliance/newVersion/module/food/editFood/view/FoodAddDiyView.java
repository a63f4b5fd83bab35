/*
 * Declares the single view callback, showFoodDiyAdd, through which callers hand a list of DataBean
 * items to the screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;

import java.util.List;

public interface FoodAddDiyView extends IBaseView{

	void showFoodDiyAdd(List<DataBean> dataBeanList);

}
