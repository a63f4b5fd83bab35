/*
 * Holds the widgets of one recipe list item so the cell can fill them on each bind without looking
 * them up again; every field stays null until onRootViewCreated runs on the inflated item layout.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * fragment_ysh_cookbook_item的ViewHolder
 */
public class YshCookbookViewHolder extends ViewHolderCreator.ViewHolder {
    public ImageView mRecipesImage;
    public TextView mRecipesTitleText;
    public TextView mRecipesEffectText;
    public ImageView mPlayImage;
    /**
     * The start and reservation texts act as buttons: the cell attaches click listeners to them on
     * every bind.
     */
    public TextView mTextViewYshStart;
    public TextView mTextViewYshReservation;
    public TextView mTextViewYshTime;
    public TextView mTextViewYshCount;

    public YshCookbookViewHolder(Context context) {
        super(context);
    }

    // 绑定item布局中的控件
    @Override
    protected void onRootViewCreated(View view) {
        // Each lookup expects the id to exist in fragment_ysh_cookbook_item; a missing id leaves
        // its field null, and binding would then fail on that field.
        mRecipesImage = (ImageView) view.findViewById(R.id.food_recipes_image);
        mRecipesTitleText = (TextView) view.findViewById(R.id.food_recipes_title_text);
        mRecipesEffectText = (TextView) view.findViewById(R.id.food_recipes_effect_text);
        mPlayImage = (ImageView) view.findViewById(R.id.food_play_image);
        mTextViewYshStart = (TextView) view.findViewById(R.id.text_ysh_start);
        mTextViewYshReservation = (TextView) view.findViewById(R.id.text_ysh_reservation);
        mTextViewYshTime = (TextView) view.findViewById(R.id.text_ysh_time);
        mTextViewYshCount = (TextView) view.findViewById(R.id.text_ysh_count);
    }
}
