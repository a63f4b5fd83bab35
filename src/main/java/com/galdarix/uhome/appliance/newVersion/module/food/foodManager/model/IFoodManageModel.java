/*
 * Declares the food-management calls: listing, syncing and deleting fridge foods, looking up
 * recipes by food, querying top foods, and binding or unbinding food push. Most methods take a
 * base URL and return an rx Observable that emits the parsed server result, while getDeviceDomain
 * returns a DeviceBean directly.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodPushUnbindBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.FoodTopBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

import rx.Observable;

public interface IFoodManageModel {
    /**
     * The token is passed on its own, apart from the request data; the implementation packs userId
     * and pageNum into the request body.
     */
    Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodList(String url, String token, String userId, int pageNum);

    Observable<UnilifeTotalResult<List<FoodInfo>>> synchronizeFridgeFood(String url, String token, String userId, List<FoodInfo> foodInfos);

    Observable<UnilifeTotalResult<List<FoodInfo>>> deleteFridgeFood(String url, String token, String userId, List<FoodInfo> foodInfos);

    /**
     * Returns the device record synchronously rather than through an Observable.
     */
    DeviceBean getDeviceDomain(Context context);

    Observable<CookBookResult<FridgeFoodListBean>> getFridgeFood(String url, BjDataBody bjDataBody);

    Observable<CookBookResult<RecipeListData>> getCookBookByFood(String url, BjDataBody bjDataBody);

    Observable<UnilifeTotalResult<List<FoodInfo>>> getFoodTopByuser(String url,String token, FoodTopBody foodTopBody);

    Observable<UnilifeTotalResult> bindSimple(String url,String token, FoodPushBean foodPushBean);

    Observable<UnilifeTotalResult> foodUnbind(String url,String token, FoodPushUnbindBody foodPushUnbindBody);

    /**
     * Overloads deleteFridgeFood: this form takes a BjDataBody and no token and yields a
     * CookBookResult, while the other takes a token, a user ID and a FoodInfo list.
     */
    Observable<CookBookResult> deleteFridgeFood(String url,BjDataBody bjDataBody);
}
