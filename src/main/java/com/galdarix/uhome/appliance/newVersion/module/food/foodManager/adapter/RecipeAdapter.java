/*
 * Shows each CookBook in a list as a cell with its name and its image, which is loaded through
 * GlideUtils, and recycles cells through a Holder kept in the view tag. setList only swaps the
 * list reference, so the visible cells change the next time the adapter is asked to redraw, such
 * as after notifyDataSetChanged.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.CookBook;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

public class RecipeAdapter extends BaseAdapter {
    List<CookBook> menuInfos;
    Context mContext;

    public RecipeAdapter(List<CookBook> menuInfos, Context context) {
        super();
        this.menuInfos = menuInfos;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for any cell.
        return menuInfos == null ? 0 : menuInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CookBook.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();

            // A cell is inflated only once and its two child views are kept in the Holder;
            // recycled cells reuse them without calling findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.foodmanager_recipe_item, null);

            holder.iv_menuImg = (ImageView) convertView.findViewById(R.id.recipe_item_iv);
            holder.tv_menuName = (TextView) convertView.findViewById(R.id.recipe_item_name);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        RecipeAdapter.class.getCanonicalName();
        holder.tv_menuName.setText(menuInfos.get(position).getCookbook_name());
        GlideUtils.display(holder.iv_menuImg, menuInfos.get(position).getCookbook_image());

        return convertView;
    }

    public void setList(List<CookBook> menuInfos) {
        this.menuInfos = menuInfos;
    }

    public class Holder {
        private ImageView iv_menuImg;
        private TextView tv_menuName;
    }
}
