/*
 * Implements the fridge-food edit calls by handing each request to the Retrofit API built for the
 * given base URL. Each method returns that API's Observable as is, so the request runs only when a
 * caller subscribes. One shared instance is created lazily through getInstance.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.BatchFoodControlBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.List;

import rx.Observable;

public class FoodEditModelImpl implements FoodEditModel {
    /**
     * The method-level synchronized stops two threads from both seeing null and creating separate
     * instances.
     */
    public static synchronized FoodEditModelImpl getInstance() {
        if (instance == null) {
            synchronized (FoodEditModelImpl.class) {
                instance = new FoodEditModelImpl();
            }
        }
        return instance;
    }
    public static FoodEditModelImpl instance;
    @Override
    public Observable<UnilifeTotalResult<List<CatalogFoodInfo>>> editFridgeFood(String base_url, String token, String familyId, List<CatalogFoodInfo> list) {
        // Wraps the list with the family id and the logged-in user's id in a batch body, with null
        // as the third argument, and sends it with the token.
        return RetrofitFactory.getInstance().getCustomHaierAPi(base_url).
                editFridgeFood(token, new BatchFoodControlBody(familyId, UserLoginConstant.getUserID(), null, list));
    }

    @Override
    public Observable<CookBookResult> editFridgeFood(String base_url, BjDataBody cookBookResult) {
        // Passes the caller's body through unchanged.
        return RetrofitFactory.getInstance().getCustomHaierAPi(base_url).
                editFridgeFood(cookBookResult);
    }
}
