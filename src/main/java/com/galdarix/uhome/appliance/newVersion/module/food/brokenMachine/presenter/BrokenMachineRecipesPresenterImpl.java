/*
 * Loads every recipe in one category and hands the result to the view given to the constructor.
 * getRecipesByCategory logs the request body and asks mDataManager for the recipe list. It adds
 * the resulting subscription to mCompositeSubscription, which comes from BasePresenter. Each
 * emitted RecipeListData goes to showRecipes, and any error goes to onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.contract.BrokenMachineRecipesContract;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.view.IBrokenMachineRecipesView;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class BrokenMachineRecipesPresenterImpl extends BasePresenter<IBrokenMachineRecipesView>
        implements BrokenMachineRecipesContract.IBrokenMachineRecipesPresenter {

    private Context mContext;
    private IBrokenMachineRecipesView brokenMachineRecipesView;

    /**
     * Keeps its own reference to the view; the subscriber callbacks below report to this field.
     */
    public BrokenMachineRecipesPresenterImpl(Context context, IBrokenMachineRecipesView brokenMachineRecipesView) {
        this.mContext = context;
        this.brokenMachineRecipesView = brokenMachineRecipesView;
    }

    /**
     * Does nothing, whatever the value of pullfresh.
     */
    @Override
    public void loadData(boolean pullfresh) {
    }

    /**
     * 获取对应分类下的所有菜谱
     */
    @Override
    public void getRecipesByCategory(final String fatherId, BjDataBody body) {
        // Logs the body serialized as JSON before the request is made.
        Logger.d("body", new Gson().toJson(body));
        mCompositeSubscription.add(mDataManager.getAllCookBook(fatherId,body)
                .subscribe(new Subscriber<RecipeListData>() {
                    @Override public void onCompleted() {
                        Logger.d("getRecipesByCategory onCompleted!");
                    }
                    // The throwable reaches the view unchanged; under the RxJava 1 contract
                    // onCompleted is not called after an error.
                    @Override public void onError(Throwable e) {
                        brokenMachineRecipesView.onFailure(e);
                    }
                    // Every emitted RecipeListData is passed straight to the view with no
                    // filtering.
                    @Override public void onNext(RecipeListData recipeListData) {
                        Logger.d("getRecipesByCategory onNext!");
                        brokenMachineRecipesView.showRecipes(recipeListData);
                    }
                }));
    }
}
