/*
 * Declares the presenter operation that requests a category's recipes, given a server URL and
 * request body.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.contract;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public class BrokenMachineRecipesContract {
        public interface IBrokenMachineRecipesPresenter {
            void getRecipesByCategory(String url, BjDataBody bjDataBody);
        }
}
