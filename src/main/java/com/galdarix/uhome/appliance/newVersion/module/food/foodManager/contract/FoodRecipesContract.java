/*
 * Defines three recipe category labels as Chinese string constants and a presenter interface whose
 * two void calls each take an access token and a BjDataBody.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.contract;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public class FoodRecipesContract {
    //家常菜谱
    public static final String HOME_DISHES = "家常";
    //补虚养身
    public static final String HEALTH_DIET = "补虚养身";
    //健脾开胃
    public static final String BRAIN_TOMIC = "健脾开胃";

    public interface IFoodRecipesPresenter{
        void getAllCookBook(String access_token, BjDataBody allCookBook);

        void getHomeCate(String access_token, BjDataBody homeCookBook);
    }

}
