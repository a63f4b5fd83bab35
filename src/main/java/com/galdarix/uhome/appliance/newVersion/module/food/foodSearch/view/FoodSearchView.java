package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;

import java.util.List;

/**
 * Exposes the search screen's result and empty-state layouts, its divider and count text views,
 * and callbacks for showing a result list or the showDiyData state, so the presenter can drive the
 * screen directly.
 */
public interface FoodSearchView extends IBaseView {

    LinearLayout getResultLayout();

    RelativeLayout getNullLayout();

    void showResultLayout(List<SearchFoodInfo> foodInfos);

    void showDiyData();

    TextView getAddTextview();

    View getResultLineView();

    TextView getResultNumTextview();
}
