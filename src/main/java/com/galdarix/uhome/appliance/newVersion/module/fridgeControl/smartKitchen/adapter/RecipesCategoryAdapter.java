/*
 * Supplies one row per RecipesCategory to an Android list widget, and each row shows the category
 * name and a drawable taken from the category. The list is held by reference, so changes to it
 * appear only when the widget next asks for rows.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.adapter;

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
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean.RecipesCategory;

import java.util.List;

/**
 * 菜谱分类适配器
 */

public class RecipesCategoryAdapter extends BaseAdapter {

    private Context mContext;
    private List<RecipesCategory> recipesCategoryList;

    public RecipesCategoryAdapter(Context context, List<RecipesCategory> list){
        this.mContext = context;
        this.recipesCategoryList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, and getItem returns null for it.
        return recipesCategoryList != null ? recipesCategoryList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return recipesCategoryList != null ? recipesCategoryList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Every call inflates a new row and binds a fresh holder, so the view passed in is
        // replaced and no holder is kept in a tag.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_recipes_category, null);

        CategoryViewHolder viewHolder = new CategoryViewHolder(view);
        RecipesCategory category = recipesCategoryList.get(i);
        viewHolder.mCategroyText.setText(category.getCategoryName());
        // getCategoryImage supplies an int drawable resource id rather than a URL, so the image is
        // set directly without a loader.
        viewHolder.mCategoryImage.setImageResource(category.getCategoryImage());

        return view;
    }

    static class CategoryViewHolder{

        @BindView(R.id.recipes_category_text)
        TextView mCategroyText;

        @BindView(R.id.recipes_category_image)
        ImageView  mCategoryImage;

        public CategoryViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
