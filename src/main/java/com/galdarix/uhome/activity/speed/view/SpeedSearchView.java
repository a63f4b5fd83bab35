/*
 * Declares the callback a speed-search screen implements to receive the matching foods and the
 * keyword that produced them.
 */
package com.galdarix.uhome.activity.speed.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;

import java.util.List;

public interface SpeedSearchView extends IBaseView {
    public void showResultLayout(List<SearchFoodInfo> list, String keyword);

}
