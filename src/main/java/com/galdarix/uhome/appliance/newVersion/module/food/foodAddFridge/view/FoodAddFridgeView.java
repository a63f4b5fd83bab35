/*
 * Screen contract for adding food to a fridge: callers reach the header, bottom bar, divider line,
 * pager and horizontal tab scroller through these getters, and the add result comes back to the
 * screen either as a string or with its result bean.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;

/**
 * Description: FoodMainFridgeFragment中activity的view界面
 *
 */


public interface FoodAddFridgeView extends IBaseView {
    LinearLayout getHeadLayout();

    LinearLayout getButtomLayout();

    View getLineView();

    ViewPager getViewPager();

    HorizontalScrollView getHorizontalScrollView();

    void showAddResult(String result);/*添加食材冰箱：添加成功：result**/

    /**
     * Unlike showAddResult, this one passes the AddFoodResultBean along with the string result.
     */
    void showAddResultLv(AddFoodResultBean addFoodResultBean, String result);/*添加食材冰箱：添加成功：用于获取冰箱id**/
}
