/*
 * Drives the recipe list view. Each request subscribes to an Observable from mDataManager and adds
 * the subscription to mCompositeSubscription. Results go to the view's show methods and errors go
 * to its onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.contract.RecipeListContract;
import com.galdarix.uhome.common.util.LogUtil;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class RecipeListPresenter extends BasePresenter<RecipeListContract.IRecipeListView> implements RecipeListContract.RecipeListPresenter {
	/**
	 * Log tag taken from the class's canonical name.
	 */
	String Tag = RecipeListPresenter.class.getCanonicalName();
	@Override
	public void loadData(boolean refresh) {
		
	}

	@Override
	public void getRecipeListByFood(String category, BjDataBody bjdataBody) {
		// The subscription returned by subscribe is added to mCompositeSubscription, so it is held
		// with the presenter's other requests instead of being dropped.
		mCompositeSubscription.add(
				mDataManager.getRecipeByFood(category, bjdataBody)
	        .subscribe(new Subscriber<RecipeListData>() {
	            @Override
	            public void onCompleted() {
					Logger.d("===getRecipeListByFood======onCompleted");
	            }

	            @Override
	            public void onError(Throwable e) {
					// Under RxJava's contract an error ends the stream, so onCompleted does not
					// follow it; the view gets only onFailure.
					getBaseView().onFailure(e);
	            }

	            @Override
	            public void onNext(RecipeListData recipeListData) {
					Logger.d("===getRecipeListByFood======onNext");
					// Concatenation prints "null" when the cookbook list is null, but
					// recipeListData itself must be non-null, since getCookbook_list is called on
					// it.
					LogUtil.e(Tag,"recipeListData==================>"+recipeListData.getCookbook_list());
					getBaseView().showRecipeList(recipeListData);
	            }
	        })
			);
	}

	@Override
	public void getHotTag(String category, BjDataBody bjdataBody) {

		mCompositeSubscription.add(
				mDataManager.getHotTag(category, bjdataBody)
						.subscribe(new Subscriber<HotwordData>() {
							@Override
							public void onCompleted() {
								Logger.d("===getHotTag======onCompleted");
							}

							@Override
							public void onError(Throwable e) {
								// Hot tag errors reach the view through the same onFailure as
								// recipe list errors.
								getBaseView().onFailure(e);
							}

							@Override
							public void onNext(HotwordData hotTag) {
								Logger.d("===getHotTag======onNext");
								getBaseView().showHotTag(hotTag);
							}
						})
		);
	}

}
