package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail;

import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;

/**
 * The recipe detail as the older screens start it (extra "cookbook_id"); the same screen as
 * RecipesDetailActivity.
 */
public class CookDetailActivity extends RecipesDetailActivity {
}
