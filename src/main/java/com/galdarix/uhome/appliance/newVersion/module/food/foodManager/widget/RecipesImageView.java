/*
 * One carousel page: a recipe image loaded through Universal Image Loader, with a play icon for
 * recipes that have video. The layout is inflated in the constructor, so setRecipesData, which can
 * be called repeatedly to rebind the page, always finds both image views.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RecipesImageView extends LinearLayout {

    private ImageView mRecipeImageView,mPlayImageView;

    private int position;
    private Context mContext;
    private DisplayImageOptions options;
    private CookBook cookBook;

    public RecipesImageView(Context context,DisplayImageOptions options,int position) {
        super(context);
        mContext=context;
        this.options=options;
        this.position=position;
        initView();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(R.layout.layout_food_recipes_images, this, true);
        mRecipeImageView=(ImageView)findViewById(R.id.food_receipe_image_view);
        mPlayImageView=(ImageView)findViewById(R.id.food_receipe_play_image_view);
    }

    private void initRecipeView(){
        ImageLoader.getInstance().displayImage(cookBook.getCookbook_image(), mRecipeImageView, options);
        // Only a value of exactly 1 shows the play icon. Every other value hides it, which also
        // clears an icon left by a previous recipe.
        if (cookBook.getHave_video() == 1) {
            mPlayImageView.setVisibility(View.VISIBLE);
        } else {
            mPlayImageView.setVisibility(View.GONE);
        }
    }

    /**
     * A null recipe throws in initRecipeView; updateRecipesData checks for null entries before
     * calling this.
     */
    public void setRecipesData(CookBook cook){
        cookBook=cook;
        initRecipeView();
    }
}
