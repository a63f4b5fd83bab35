/*
 * Pairs the cookbook screen's view callbacks with its presenter request: each getAllCookBook is
 * answered through showAllCookBook with the loaded RecipeListData, or through showCookFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.constract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

public class MainCookBookContract {

    public interface IMainCookBookView extends IBaseView {
        void showAllCookBook(RecipeListData recipeListData);
        void showCookFailure();
    }

    public interface MainCookBookPresenter {
        void getAllCookBook(String methodName,BjDataBody bjDataBody);
    }
}
