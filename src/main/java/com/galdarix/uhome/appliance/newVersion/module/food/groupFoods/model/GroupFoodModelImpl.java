/*
 * Gives lazily created, shared access to the grouped-food recipe request. The request goes to the
 * network API built for the supplied access token, and the resulting Observable is returned
 * without subscribing to it.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class GroupFoodModelImpl implements IGroupFoodModel {
    private static GroupFoodModelImpl groupFoodModel;

    private GroupFoodModelImpl() {
    }

    /**
     * The method is synchronized and also locks the class, so concurrent first calls still create
     * only one instance.
     */
    public static synchronized GroupFoodModelImpl getInstance() {
        if (groupFoodModel == null) {
            synchronized (GroupFoodModelImpl.class) {
                if (groupFoodModel == null) {
                    groupFoodModel = new GroupFoodModelImpl();
                }
            }
        }
        return groupFoodModel;
    }

    @Override
    public Observable<CookBookResult<RecipeListData>> getGroupFoods(String accessToken,BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(accessToken).getGroupFood(bjDataBody);
    }
}
