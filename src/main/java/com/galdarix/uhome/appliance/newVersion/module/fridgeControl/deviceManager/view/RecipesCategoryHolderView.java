/*
 * Fills one page of a banner with a grid of recipe categories and opens the recipe screen when a
 * category is tapped. The banner calls createView, which inflates the page and keeps its grid. It
 * then calls UpdateUI with that page's list, which adds an adapter and a click handler to the
 * grid. createView must run before UpdateUI, because UpdateUI uses the grid field that createView
 * sets. Both methods use the context given to the constructor and ignore the context the banner
 * passes in.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.BrokenMachineRecipesActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean.RecipesCategory;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter.RecipesCategoryAdapter;

import java.util.List;

public class RecipesCategoryHolderView implements Holder<List<RecipesCategory>> {
    private static final String TAG = RecipesCategoryHolderView.class.getSimpleName();
    private GridView mExclusiveRecipeGridView;
    private Context mContext;
    public RecipesCategoryHolderView(Context context){
        this.mContext = context;
    }

    @Override
    public View createView(final Context context) {
        // The layout is inflated with no parent, so the root layout params from the XML are not
        // resolved against a container here; the banner adds the view later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recipes_category, null);
        mExclusiveRecipeGridView = (GridView) view.findViewById(R.id.exclusive_recipe_grid_view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position,final List<RecipesCategory> data) {
        // A new adapter is built on every UpdateUI call, so the grid always shows exactly the list
        // passed in for this page.
        RecipesCategoryAdapter adapter = new RecipesCategoryAdapter(mContext,data);
        mExclusiveRecipeGridView.setAdapter(adapter);
        mExclusiveRecipeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,int pos, long id) {
                // Analytics hook for the item click; it runs before the navigation below.
                VdsAgent.onItemClick(this, parent, view, pos, id);
                Intent intent = new Intent(mContext, BrokenMachineRecipesActivity.class);
                // pos indexes the same list the adapter was built from, so the tapped cell and the
                // category match.
                RecipesCategory recipesCategory = data.get(pos);
                PoBiJiHelper.sendEventToMobclickAgent(mContext, recipesCategory.getCategoryName());
                // The receiving activity must read this exact key, space included; parseInt throws
                // NumberFormatException when the category id is not a decimal integer, and the
                // activity is then not started.
                intent.putExtra("select position", Integer.parseInt(recipesCategory.getCategoryId()));
                mContext.startActivity(intent);
            }
        });
    }
}
