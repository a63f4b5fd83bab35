/*
 * Abstracts the grouped-food recipe fetch: callers get an Observable of the wrapped recipe list
 * data for a given token and body.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;

public interface IGroupFoodModel {
    Observable<CookBookResult<RecipeListData>> getGroupFoods(String accessToken, BjDataBody bjDataBody);
}
