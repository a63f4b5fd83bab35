/*
 * Pairs the view and presenter interfaces for recipe search. The presenter offers four queries, by
 * category, tag, taste or fridge ingredient ids, and each takes a BjDataBody. The view receives
 * the result of any of them through showSearchByCate as RecipeListData.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

public class CateSearchContract {

    public interface ICateSearchView extends IBaseView {
        void showSearchByCate(RecipeListData cookBookList);
    }

    public interface CateSearchPresenter {

        void getSearchByCate(String category, BjDataBody bjDataBody);

        void getSearchByTag(String tag, BjDataBody bjDataBody);

        void getSearchByTaste(String taste, BjDataBody bjDataBody);
    
        void getSearchByFridge(String ingredient_ids, BjDataBody bjDataBody);

    }
}
