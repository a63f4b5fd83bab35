/*
 * Runs the four recipe searches and passes their results to the attached search view. Each method
 * asks mDataManager for an observable built from its search value and body, then subscribes with a
 * Subscriber that forwards each RecipeListData to showSearchByCate and any error to onFailure. The
 * subscription is added to mCompositeSubscription, which is inherited from BasePresenter. All four
 * searches report through the one view callback, so the result itself does not say which query
 * produced it.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.contract.CateSearchContract;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CateSearchPresenter extends BasePresenter<CateSearchContract.ICateSearchView> implements CateSearchContract.CateSearchPresenter {
    /**
     * Left empty, so results reach the view only through the four search methods.
     */
    @Override
    public void loadData(boolean more) {

    }

    @Override
    public void getSearchByCate(String category, BjDataBody bjDataBody) {

        // Holding the subscription in the composite lets it be unsubscribed together with the
        // others when that composite is unsubscribed, after which no further callbacks arrive
        // through it.
        mCompositeSubscription.add(mDataManager.getSearchByCate(category, bjDataBody).subscribe(new Subscriber<RecipeListData>() {
            @Override
            public void onCompleted() {
                Logger.d("===getSearchByCate======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava onError ends the stream, so onCompleted is not called after a failure
                // and the view sees only onFailure.
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(RecipeListData recipeListData) {
                Logger.d("===getSearchByCate======onNext");
                // getBaseView is called when the result arrives rather than when subscribing, so
                // the data goes to whatever view it returns at that moment.
                getBaseView().showSearchByCate(recipeListData);
            }
        }));
    }

    @Override
    public void getSearchByTag(String tag, BjDataBody bjDataBody) {
        mCompositeSubscription.add(mDataManager.getSearchByTag(tag, bjDataBody).subscribe(new Subscriber<RecipeListData>() {
            @Override
            public void onCompleted() {
                Logger.d("===getSearchByTag======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(RecipeListData recipeListData) {
                Logger.d("===getSearchByTag======onNext");
                // Tag results reuse the category callback showSearchByCate, as do the taste and
                // fridge searches.
                getBaseView().showSearchByCate(recipeListData);
            }
        }));
    }

    @Override
    public void getSearchByTaste(String taste, BjDataBody bjDataBody) {
        mCompositeSubscription.add(mDataManager.getSearchByTaste(taste, bjDataBody).subscribe(new Subscriber<RecipeListData>() {
            @Override
            public void onCompleted() {
                Logger.d("===getSearchByTaste======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(RecipeListData recipeListData) {
                Logger.d("===getSearchByTaste======onNext");
                getBaseView().showSearchByCate(recipeListData);
            }
        }));
    }

    @Override
    public void getSearchByFridge(String ingredient_ids, BjDataBody bjDataBody) {
        mCompositeSubscription.add(mDataManager.getSearchByFridge(ingredient_ids, bjDataBody).subscribe(new Subscriber<RecipeListData>() {
            @Override
            public void onCompleted() {
                Logger.d("===getSearchByFridge======onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                // Only the fridge search also logs the error message before passing the error on.
                Logger.d("===getSearchByFridge======onError" + e.getMessage());
                getBaseView().onFailure(e);
            }

            @Override
            public void onNext(RecipeListData recipeListData) {
                Logger.d("===getSearchByFridge======onNext");
                getBaseView().showSearchByCate(recipeListData);
            }
        }));
    }


}
