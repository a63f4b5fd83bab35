/*
 * Declares the network calls for recipe lists and hot words as RxJava Observables, each wrapping
 * its payload in CookBookResult. Six of them return RecipeListData and one returns HotwordData.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;

public interface IRecipeListModel {
	/**
	 * Every method takes the same pair of arguments: a string the implementation uses to pick the
	 * API service, and the request body, which is passed on unchanged.
	 */
	Observable<CookBookResult<RecipeListData>> getRecipeByFood(String category,BjDataBody bjdataBody);
	Observable<CookBookResult<RecipeListData>> getAllCookBook(String category,BjDataBody bjdataBody);
	Observable<CookBookResult<RecipeListData>> getSearchByCate(String category,BjDataBody bjdataBody);
	Observable<CookBookResult<RecipeListData>> getSearchByTag(String category,BjDataBody bjdataBody);
	Observable<CookBookResult<RecipeListData>> getSearchByTaste(String category,BjDataBody bjdataBody);
	Observable<CookBookResult<RecipeListData>> getSearchByFridge(String category,BjDataBody bjdataBody);
	Observable<CookBookResult<HotwordData>> getHotTag(String category,BjDataBody bjdataBody);

}
