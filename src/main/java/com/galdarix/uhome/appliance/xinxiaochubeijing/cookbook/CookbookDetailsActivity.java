package com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.RecipesDetailActivity;

/**
 * The recipe detail as the device page's recipe tiles start it; the same screen as
 * RecipesDetailActivity.
 */
public class CookbookDetailsActivity extends RecipesDetailActivity {

    /**
     * Opens the detail of the recipe. cls, the recipe class of the list the tile belongs to, is not
     * needed: the detail brings its own class.
     */
    public static void startActivity(Context context, String cookbookId, int cls) {
        Intent intent = new Intent(context, CookbookDetailsActivity.class);
        intent.putExtra("cookbook_id", cookbookId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
