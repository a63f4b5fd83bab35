/*
 * Data source contract: given a base URL and request body, returns an Observable of the category's
 * recipe list result.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;

public interface IBrokenMachineModel {
    Observable<CookBookResult<RecipeListData>> getRecipesByCategory(String url,BjDataBody bjDataBody);

}
