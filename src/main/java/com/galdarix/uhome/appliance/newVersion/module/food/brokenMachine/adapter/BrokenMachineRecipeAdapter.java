/*
 * Shows a list of CookBook recipes as rows, each with a remotely loaded picture, the recipe name,
 * an optional effect line and a play marker for recipes that have video. getView inflates a row
 * only when no recycled view is offered. It keeps a RecipesViewHolder in the view's tag so
 * recycled rows skip the lookups, then fills every widget from the CookBook at that position. The
 * list passed to the constructor is kept by reference, so getCount and getView read the caller's
 * list.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BrokenMachineRecipeAdapter extends BaseAdapter {
    private Context mContext;
    private List<CookBook> cookBookList = new ArrayList<>();
    private DisplayImageOptions options;

    public BrokenMachineRecipeAdapter(Context mContext, List<CookBook> cookBookList) {
        this.mContext = mContext;
        this.cookBookList = cookBookList;
        // The same food_bg drawable covers loading, failure and an empty URI, so the image slot
        // shows it until a picture arrives; loaded images are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.food_bg)
                .showImageForEmptyUri(R.drawable.food_bg)
                .showImageOnLoading(R.drawable.food_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    @Override
    public int getCount() {
        return cookBookList.size();
    }

    @Override
    public Object getItem(int i) {
        return cookBookList.get(i) != null ? cookBookList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RecipesViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_broken_machine_recipe, null);
            viewHolder = new RecipesViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RecipesViewHolder) view.getTag();
        }
        CookBook cookBook = cookBookList.get(i);
        //图片
        ImageLoader.getInstance().displayImage(cookBook.getCookbook_image(), viewHolder.mRecipesImage, options);
        viewHolder.mRecipesTitleText.setText(cookBook.getCookbook_name());

        // Both null and the empty string hide the effect line with GONE, which also frees its
        // space. Each branch sets visibility, so a recycled row does not keep the previous
        // recipe's state.
        if (cookBook.getCookbook_effect() != null && !cookBook.getCookbook_effect().equals("")) {
            viewHolder.mRecipesEffectText.setVisibility(View.VISIBLE);
            viewHolder.mRecipesEffectText.setText(cookBook.getCookbook_effect());
        } else {
            viewHolder.mRecipesEffectText.setVisibility(View.GONE);
        }
        // Only a have_video value of exactly 1 shows the play icon; 0 or any other value hides it.
        if (cookBook.getHave_video() == 1) {
            viewHolder.mPlayImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mPlayImage.setVisibility(View.GONE);
        }
        return view;
    }

    static class RecipesViewHolder {
        @BindView(R.id.food_recipes_image)
        ImageView mRecipesImage;
        @BindView(R.id.food_recipes_title_text)
        TextView mRecipesTitleText;
        @BindView(R.id.food_recipes_effect_text)
        TextView mRecipesEffectText;
        @BindView(R.id.food_play_image)
        ImageView mPlayImage;

        public RecipesViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
