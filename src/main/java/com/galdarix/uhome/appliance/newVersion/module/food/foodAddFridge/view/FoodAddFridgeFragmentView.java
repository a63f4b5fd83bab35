package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;

import java.util.List;

/**
 * Description: 冰箱列表界面
 *
 */


public interface FoodAddFridgeFragmentView extends IBaseView {

    /*加载主要的图片和各种分类的食材名字*/
    void showCatelogbj(FoodCatalogBean foodCatalogBean);

    /*加载页面的分类目录名字*/
    void showCateloglv(List<FoodCatalogName> foodCatalogNameList);

    /*加载Fragment页面*/
    void showFoodView(List<CatalogFoodInfo> catalogFoodInfoList);

    /*加载Fragment页面的内容*/
    void showFoodDiy(List<DataBean> diyFoodInfoList);

    /*加载Fragment页面的内容new*/
    void showFoodViewNew(List<CataLogFoodInfoNew> catalogFoodInfoNewList);

}
