/*
 * Implements the model by forwarding each call to the API object that RetrofitFactory gives for
 * the category string. The Observable comes back as is, with no scheduling, mapping or error
 * handling added here. One shared instance is created lazily through getInstance, and the private
 * constructor keeps other classes from making more.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class RecipeListModelIMPL implements IRecipeListModel{

	/**
	 * Null until the first getInstance call; after that it holds the instance that getInstance
	 * returns.
	 */
	public static  RecipeListModelIMPL INSTANCE = null;
	
	private RecipeListModelIMPL(){
		
	}
	
	/**
	 * The method is synchronized, so both checks run under the class lock. The first call creates
	 * the instance and later calls return that same object.
	 */
	public static synchronized RecipeListModelIMPL getInstance() {
		if (INSTANCE == null) {
		    synchronized (RecipeListModelIMPL.class) {
		        if (INSTANCE == null) {
					INSTANCE = new RecipeListModelIMPL();
				}
		    }
		}
		return INSTANCE;
	}
	
	@Override
	public Observable<CookBookResult<RecipeListData>> getRecipeByFood(String category,BjDataBody bjdataBody) {
		// The factory lookup is repeated on every call: category chooses the service and
		// bjdataBody is passed through untouched.
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getRecipeByFood(bjdataBody);
	}

	@Override
	public Observable<CookBookResult<RecipeListData>> getAllCookBook(String category, BjDataBody bjdataBody) {
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getAllCookBook(bjdataBody);
	}

	@Override
	public Observable<CookBookResult<RecipeListData>> getSearchByCate(String category, BjDataBody bjdataBody) {
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getSearchByCate(bjdataBody);
	}

	@Override
	public Observable<CookBookResult<RecipeListData>> getSearchByTag(String category, BjDataBody bjdataBody) {
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getSearchByTag(bjdataBody);
	}

	@Override
	public Observable<CookBookResult<RecipeListData>> getSearchByTaste(String category, BjDataBody bjdataBody) {
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getSearchByTaste(bjdataBody);
	}

	@Override
	public Observable<CookBookResult<RecipeListData>> getSearchByFridge(String category, BjDataBody bjdataBody) {
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getSearchByFridge(bjdataBody);
	}

	@Override
	public Observable<CookBookResult<HotwordData>> getHotTag(String category, BjDataBody bjdataBody) {
		// Same forwarding pattern as the recipe calls, but the payload type is HotwordData.
		return RetrofitFactory.getInstance().getCustomHaierAPi(category).getHotTag(bjdataBody);
	}


}
