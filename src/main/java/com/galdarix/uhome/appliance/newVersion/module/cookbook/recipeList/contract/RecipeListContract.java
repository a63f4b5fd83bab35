/*
 * Pairs the view and presenter interfaces for the recipe list screen. The presenter fetches recipe
 * lists or hot tags and calls back showRecipeList or showHotTag on the view.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.HotwordData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

public class RecipeListContract {

	public interface IRecipeListView extends IBaseView{
		void showRecipeList(RecipeListData recipeListData);
        void showHotTag(HotwordData hotTag);
	}

	/**
	 * Shares its simple name with the presenter class, which refers to it as
	 * RecipeListContract.RecipeListPresenter.
	 */
	public interface RecipeListPresenter {
		void getRecipeListByFood(String category,BjDataBody bjdataBody);
        void getHotTag(String api, BjDataBody bjdataBody);

    }
}
