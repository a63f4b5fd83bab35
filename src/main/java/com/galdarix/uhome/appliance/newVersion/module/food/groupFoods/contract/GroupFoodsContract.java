/*
 * Declares the single presenter call that loads recipes for a food, given an access token and a
 * request body.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.contract;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public class GroupFoodsContract {
    public interface IGroupFoodsPresenter {
        void getRecipeListByFood(String accessToken, BjDataBody bjDataBody);
    }
}
