/*
 * Holds the four views of one recipe item: onRootViewCreated looks them up once after the layout
 * is inflated, and BcSubCookbookViewHolderCell later fills the public fields directly on each
 * bind.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.bccookbook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class BcSubCookbookViewHolder extends ViewHolderCreator.ViewHolder {
    public ImageView mRecipesImage;
    public TextView mRecipesTitleText;
    public TextView mRecipesEffectText;
    public ImageView mPlayImage;

    public BcSubCookbookViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        mRecipesImage = (ImageView) view.findViewById(R.id.food_recipes_image);
        mRecipesTitleText = (TextView) view.findViewById(R.id.food_recipes_title_text);
        mRecipesEffectText = (TextView) view.findViewById(R.id.food_recipes_effect_text);
        // Shown only for recipes that have a video.
        mPlayImage = (ImageView) view.findViewById(R.id.food_play_image);
    }
}
