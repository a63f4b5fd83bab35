/*
 * Declares what a food-management view implements on top of IBaseView. It has receivers for food
 * lists (showResult carries a result tag), top foods, nutrition indices and recipes, and the
 * failure callbacks getFoodListFail and showTopFail. A setter and getter pair holds the current
 * DeviceBean.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

public interface FrmFoodView extends IBaseView {

    void showResult(List<FoodInfo> foodInfoList, int resultTag);

    void getorDelete(List<FoodInfo> foodInfoList);

    void showFoodTop(List<FoodInfo> foodInfoList);

    void getNutritionIndex(List<NutritionIndex> indexList);

    void getFoodList();

    void setDeviceDomain(DeviceBean deviceDomain);

    DeviceBean getDeviceDomain();

    void getFoodListFail();

    void showTopFail(Throwable throwable);

    void promptSynchronizeFood(List<FoodInfo> foodInfoList);

    void getSingleFoolList();

    void deleteFridgeFood();

    void showRecipe(List<CookBook> cookList);
}
