/*
 * Supplies recipe lists as an RxJava Observable through one lazily created instance shared by all
 * callers. Each request asks RetrofitFactory for an API built for the given base URL and calls its
 * recipe endpoint with the request body.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class BrokenMachineModelImpl implements IBrokenMachineModel {

    private static BrokenMachineModelImpl brokenMachineModel;

    private BrokenMachineModelImpl() {

    }

    /**
     * The method is synchronized and also locks the class inside, so at most one instance is
     * created even under concurrent first calls.
     */
    public static synchronized BrokenMachineModelImpl getInstance() {
        if (brokenMachineModel == null) {
            synchronized (BrokenMachineModelImpl.class) {
                if (brokenMachineModel == null) {
                    brokenMachineModel = new BrokenMachineModelImpl();
                }
            }
        }
        return brokenMachineModel;
    }
    /**
     * The API object is looked up from the factory on every call using the URL passed in.
     */
    @Override
    public Observable<CookBookResult<RecipeListData>> getRecipesByCategory(String url,BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getRecipesByCategory(bjDataBody);
    }
}
