/*
 * Implements the food lookups by building an API for the given base URL through RetrofitFactory on
 * every call and returning that API's Observable untouched, so the subscriber handles threading
 * and errors. One shared instance is handed out by getInstance.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.body.FoodSearchBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class FoodSearchModelImpl implements FoodSearchModel {

    private static FoodSearchModelImpl INSTANCE;

    /**
     * The method is synchronized and also locks the class inside, so the first caller creates the
     * instance and later callers get the same object.
     */
    public static synchronized FoodSearchModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (FoodSearchModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FoodSearchModelImpl();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<UnilifeTotalResult<List<SearchFoodInfo>>> getFoodSearchList(String baseUrl, String userToken, String name, int matchMode) {
        // Wraps name and matchMode in a FoodSearchBody and passes the token separately.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getFoodSearchList(userToken, new FoodSearchBody(name, matchMode));
    }

    @Override
    public Observable<CookBookResult<FridgeFoodListBean>> getFoodByName(String baseUrl, BjDataBody bjData) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getFoodByName(bjData);
    }
}
