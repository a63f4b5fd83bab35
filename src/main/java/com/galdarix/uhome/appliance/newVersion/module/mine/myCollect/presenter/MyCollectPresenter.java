/*
 * Connects the recipe-collection view to the data manager inherited from BasePresenter. Each
 * request method subscribes to a data-manager stream and adds the Subscription to the shared
 * composite subscription. It then hands emitted results to a view method and errors to onFailure.
 * Callbacks reach the view through getBaseView, so they rely on a view being attached when they
 * fire.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.contract.MyCollectContract;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * <p>
 * presenter层，需要调用相应的model的操作
 */

public class MyCollectPresenter extends BasePresenter<MyCollectContract.IMyCollectView>
        implements MyCollectContract.MyCollectPresenter {


    /**
     * Empty, so a pull-to-refresh call does nothing here. The list loads only through an explicit
     * getCookCollectList call.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void getCookCollectList(String userId,  BjDataBody data) {
        // Keeping the subscription in mCompositeSubscription lets it be unsubscribed together with
        // the presenter's other requests.
        mCompositeSubscription.add(mDataManager.getCookCollectList(userId ,data)
                .subscribe(new Subscriber<RecipeListData>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===getCookCollectList======onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===getCookCollectList======onError" + e.getMessage());
                        // Errors go to the view's generic onFailure after the message is logged,
                        // not to a screen-specific method.
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(RecipeListData result) {
                        Logger.d("===getCookCollectList======onNext");
                        // Each emitted item is handed to showRecipeCollect unchanged; the
                        // presenter keeps no copy.
                        getBaseView().showRecipeCollect(result);
                    }
                }));
    }

    @Override
    public void delCookCollects(String userId, BjDataBody data) {
        // Follows the same pattern as the list request. Here the subscriber receives the deletion
        // result as a String, logs it in full, and then passes it to showDelRecipeCollect.
        mCompositeSubscription.add(mDataManager.delCookCollects(userId ,data)
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===delRecipeCollects======onCompleted");
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===delRecipeCollects======onError" + e.getMessage());
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(String result) {
                        Logger.d("===delRecipeCollects======onNext" + result);
                        getBaseView().showDelRecipeCollect(result);
                    }
                }));
    }
}
