/*
 * Fetches all cookbooks from the data manager and passes the result to the attached view. One
 * subscriber is made per request and added to mCompositeSubscription before it subscribes. onNext
 * hands the data to showAllCookBook. onError reports the throwable generically and then calls
 * showCookFailure. onCompleted logs and removes the subscriber from the composite.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.constract.MainCookBookContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.Subscription;

public class MainCookBookPresenter extends BasePresenter<MainCookBookContract.IMainCookBookView> implements MainCookBookContract.MainCookBookPresenter {

    @Override
    public void loadData(boolean flag) {
    }

    @Override
    public void getAllCookBook(String methodName, BjDataBody bjDataBody) {
        Subscriber<RecipeListData> subscriber = new Subscriber<RecipeListData>() {
            @Override
            public void onCompleted() {
                Logger.d("===getAllCookBook======onCompleted");
                if (mCompositeSubscription != null) {
                    mCompositeSubscription.remove(this);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The generic onFailure handler runs first, then the cookbook-specific failure
                // hook, both on the same view.
                getBaseView().onFailure(e);
                getBaseView().showCookFailure();
            }

            @Override
            public void onNext(RecipeListData recipeListData) {
                Logger.d("===getAllCookBook======onNext");
                getBaseView().showAllCookBook(recipeListData);
            }
        };
        // Added to the composite before subscribing, so the subscriber is already tracked even if
        // the stream emits at once.
        mCompositeSubscription.add(subscriber);
        mDataManager.getAllCookBook(methodName,bjDataBody).subscribe(subscriber);
    }
}
