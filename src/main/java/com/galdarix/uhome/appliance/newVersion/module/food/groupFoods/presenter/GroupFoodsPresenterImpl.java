/*
 * Runs the recipe-by-food request and relays its outcome to the view given to the constructor.
 * getRecipeListByFood logs the request body as JSON and subscribes to the data manager's
 * grouped-food stream. It adds that subscription to the composite inherited from BasePresenter.
 * Results go to showRecipes, while an error calls onFailure and then getRecipesFail, in that
 * order.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.presenter;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.contract.GroupFoodsContract;
import com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.view.IGroupFoodsView;
import com.galdarix.uhome.common.util.LogUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class GroupFoodsPresenterImpl extends BasePresenter<IGroupFoodsView> implements GroupFoodsContract.IGroupFoodsPresenter {
    String Tag = GroupFoodsPresenterImpl.class.getCanonicalName();
    /**
     * The view that every callback below reports to; it is set once in the constructor.
     */
    IGroupFoodsView groupFoodsView;

    public GroupFoodsPresenterImpl(IGroupFoodsView iGroupFoodsView) {
        groupFoodsView = iGroupFoodsView;
    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void getRecipeListByFood(String accessToken, BjDataBody bjDataBody) {
        Logger.d("body", new Gson().toJson(bjDataBody));
        // Adding the subscription to the composite lets it be cancelled together with the
        // presenter's other requests. No scheduler is set here, so callbacks run on whatever
        // threads the returned stream already uses.
        mCompositeSubscription.add(
                mDataManager.getGroupFoods(accessToken, bjDataBody)
                        .subscribe(new Subscriber<RecipeListData>() {
                            @Override
                            public void onCompleted() {
                                Logger.d("getRecipeListByFood onCompleted!");
                            }

                            @Override
                            public void onError(Throwable e) {
                                groupFoodsView.onFailure(e);
                                groupFoodsView.getRecipesFail();
                            }

                            @Override
                            public void onNext(RecipeListData recipeListData) {
                                Logger.d("getRecipeListByFood onNext!");
                                LogUtil.e(Tag,"recipeListData=>"+recipeListData.getCookbook_list());
                                groupFoodsView.showRecipes(recipeListData);
                            }
                        }));
    }


}
