package com.galdarix.uhome.activity.electronicscale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 称过的食材网格：每格食材名称和重量（克）
 */
public class IngredientsGridViewAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<CataLogFoodInfoNew> foodList = new ArrayList<>();

    public IngredientsGridViewAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 保存调用方的列表本身，调用方清空后 notifyDataSetChanged 即清空网格
     */
    public void setFoodList(List<CataLogFoodInfoNew> foodList) {
        this.foodList = foodList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return foodList == null ? 0 : foodList.size();
    }

    @Override
    public Object getItem(int i) {
        return foodList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_ingredients_grid_layout, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_ingredient_name.setText(foodList.get(i).getName());
        holder.tv_ingredient_weight.setText(foodList.get(i).getWeight() + "g");
        return view;
    }

    class ViewHolder {
        TextView tv_ingredient_name, tv_ingredient_weight;

        public ViewHolder(View view) {
            tv_ingredient_name = (TextView) view.findViewById(R.id.tv_ingredient_name);
            tv_ingredient_weight = (TextView) view.findViewById(R.id.tv_ingredient_weight);
        }
    }
}
