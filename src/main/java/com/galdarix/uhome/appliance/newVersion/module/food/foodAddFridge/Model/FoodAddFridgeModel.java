/*
 * Declares the network calls used while adding food to a fridge: catalog names, food lists per
 * catalog, a batch add, a DIY food list and a login-parameter request. Every method takes a
 * baseUrl and returns an rx Observable that carries the server response. There are two calling
 * styles. The url-based methods take an endpoint path plus a typed body or value. getAllFood,
 * getFoodByCatagory, addFoodToFridge and getOneKeyLogin take only a BjDataBody, and their
 * responses come wrapped in CookBookResult or HomeResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.Model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.AddFoodResultBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogName;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.FoodCatalogNameNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import java.util.List;

import rx.Observable;

public interface FoodAddFridgeModel {

    /**
     * Fetches catalog names from the endpoint path url and sends no request body, unlike the New
     * variant below.
     */
    Observable<UnilifeTotalResult<List<FoodCatalogName>>> getFoodCatalogNameList(String baseUrl, String url);
    /**
     * The same catalog-name query, filtered by a FoodRequestBodyEntity and returning
     * FoodCatalogNameNew items.
     */
    Observable<UnilifeTotalResult<List<FoodCatalogNameNew>>> getFoodCatalogNameListNew(String baseUrl, String url, FoodRequestBodyEntity entity);
    Observable<UnilifeTotalResult<List<CataLogFoodInfoNew>>> getCatalogFoodListNew(String baseUrl, String url, FoodRequestBodyEntity entity);
    /**
     * The catalog is passed as a bare int; the implementation below wraps it in a request body, so
     * callers never build one.
     */
    Observable<UnilifeTotalResult<List<CatalogFoodInfo>>> getCatalogFoodList(String baseUrl, String url, int foodcatalog);
    /**
     * Callers pass only mUUid and the foods; the implementation adds the current user id itself.
     */
    Observable<AddFoodResultBean> addFridgeFood(String baseUrl, String url, String mUUid, List<CatalogAddFoodInfo> list);//添加食材

    // 添加食材自定义目录models
    Observable<CookBookResult<FoodCatalogBean>> getAllFood(String baseUrl,BjDataBody body);
    // 根据类目获取食材列表
    Observable<CookBookResult<FridgeFoodListBean>> getFoodByCatagory(String baseUrl,BjDataBody body);
    /**
     * Returns an untyped CookBookResult, so callers can read only the wrapper's own fields, with
     * no typed payload.
     */
    Observable<CookBookResult> addFoodToFridge(String baseUrl,BjDataBody body);


    // 获取自定义食材目录
    Observable<FoodDiyBean> getDiyFoodlist(String baseUrl, String url, AddFoodDiyBody body);

    /**
     * 获取admin登录的静默登录参数
     * @param baseUrl
     * @param body
     * @return
     */
    Observable<HomeResult> getOneKeyLogin(String baseUrl,BjDataBody body);


}
