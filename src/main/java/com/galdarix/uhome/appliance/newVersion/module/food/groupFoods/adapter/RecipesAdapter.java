/*
 * Fills a list-based view with recipe rows, one per CookBook item. The constructor keeps the
 * caller's list by reference and builds the image options once, so getCount and getView read
 * whatever that list holds at the time. getView inflates a row only when no recycled view is given
 * and caches its ButterKnife-bound holder in the view's tag. It then fills the image, title,
 * effect, counts and two badges from the item at that position.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.adapter;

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

public class RecipesAdapter extends BaseAdapter {
    private List<CookBook> cookBookList = new ArrayList<>();
    private Context mContext;
    private DisplayImageOptions options;

    public RecipesAdapter(Context context, List<CookBook> list) {
        this.mContext = context;
        this.cookBookList = list;
        // The same placeholder drawable shows while loading, on failure and for an empty URI.
        // Memory and disk caching let a row that scrolls back into view reuse the image instead of
        // fetching it again.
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
    public Object getItem(int position) {
        return cookBookList.get(position) != null ? cookBookList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an item only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecipesViewHolder recipesViewHolder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder stored as the tag. A recycled row already carries its holder, which saves the
        // view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_food_recipes, null);
            recipesViewHolder = new RecipesViewHolder(convertView);
            convertView.setTag(recipesViewHolder);
        } else {
            recipesViewHolder = (RecipesViewHolder) convertView.getTag();
        }
        CookBook cookBook = cookBookList.get(position);
        ImageLoader.getInstance().displayImage(cookBook.getCookbook_image(), recipesViewHolder.mRecipesImage, options);
        recipesViewHolder.mRecipesTitleText.setText(cookBook.getCookbook_name());
        recipesViewHolder.mRecipesEffectText.setText(cookBook.getCookbook_effect());
        // Both visibility states are set explicitly because a recycled row keeps whatever its
        // previous item left. The badge shows only for an exact match of that class string; a null
        // class hides it.
        if (cookBook.getCook_class() != null && cookBook.getCook_class().equals("破壁机")) {
            recipesViewHolder.mBrokenMachineExclusiveText.setVisibility(View.VISIBLE);
        } else {
            recipesViewHolder.mBrokenMachineExclusiveText.setVisibility(View.GONE);
        }
        // The play icon shows only when have_video equals 1; any other value hides it.
        if (cookBook.getHave_video() == 1) {
            recipesViewHolder.mPlayImage.setVisibility(View.VISIBLE);
        } else {
            recipesViewHolder.mPlayImage.setVisibility(View.GONE);
        }
        // Appending an empty string converts each count to its text form before it is shown.
        recipesViewHolder.mRecipesCollectNumText.setText(cookBook.getCollect_count() + "");
        recipesViewHolder.mRecipesViewNumText.setText(cookBook.getView_count() + "");
        return convertView;
    }

    static class RecipesViewHolder {
        @BindView(R.id.food_recipes_image)
        ImageView mRecipesImage;
        @BindView(R.id.food_recipes_title_text)
        TextView mRecipesTitleText;
        @BindView(R.id.food_recipe_effect_text)
        TextView mRecipesEffectText;
        @BindView(R.id.recipes_collect_num_text)
        TextView mRecipesCollectNumText;
        @BindView(R.id.recipes_view_num_text)
        TextView mRecipesViewNumText;
        @BindView(R.id.broken_machine_exclusive_text)
        TextView mBrokenMachineExclusiveText;
        @BindView(R.id.food_play_image)
        ImageView mPlayImage;

        /**
         * Binding happens in the constructor, so the holder is created once per inflated row and
         * reused for every later position that row shows.
         */
        public RecipesViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
