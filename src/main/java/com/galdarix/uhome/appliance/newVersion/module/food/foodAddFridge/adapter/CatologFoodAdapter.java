/*
 * Supplies an AdapterView with CataLogFoodInfoNew items, each shown as a picture, a name and a
 * selected mark. It reports two view types. An item whose getIsover and isIsdiy are both true uses
 * the DIY layout; every other item uses the regular food layout. When no view is offered, getView
 * inflates a layout and tags it with a holder. A recycled regular view is rebound from the
 * caller's list, so after the owner changes item flags and notifies the adapter, the marks follow.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CataLogFoodInfoNew;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.DataBean;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

public class CatologFoodAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list is held by reference; getCount treats null as empty.
     */
    List<CataLogFoodInfoNew> list;
    List<DataBean> data;
    LayoutInflater inflater = null;
    /**
     * View type ids must lie in 0 to getViewTypeCount() minus 1, which is why they are 0 and 1.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    public CatologFoodAdapter(Context context, List<CataLogFoodInfoNew> list) {
        this.context = context;
        this.list = list;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    //item个数
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    //获取指定item
    @Override
    public CataLogFoodInfoNew getItem(int position) {
        // Returns null when the list is null or empty instead of reading from it.
        if (list != null && list.size() != 0) {
            return list.get(position);
        } else {
            return null;
        }

    }

    //获取某个item的id
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, so that recycled views
        // come back with the layout of their type.
        return 2;
    }

    // 已完成的自定义食材使用自定义布局
    @Override
    public int getItemViewType(int position) {
        // Both flags must hold for TYPE_2; for example, isover true with isdiy false stays TYPE_1.
        if (list.get(position).getIsover() && list.get(position).isIsdiy()) {
            return TYPE_2;
        } else {

            return TYPE_1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type picks both the layout and the holder class put in the tag, which keeps the
        // ViewHolder cast on the recycled branch matched to its layout.
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == TYPE_2) {
                convertView = inflater.inflate(R.layout.foodadddiy_fragment_item, null);
                ViewHolder2 holder = new ViewHolder2();
                holder.foodadddiy_item_img = (ImageView) convertView.findViewById(R.id.foodadddiy_item_img);
                convertView.setTag(holder);
            } else {
                convertView = inflater.inflate(R.layout.foodaddfridge_fragment_item, null);
                ViewHolder holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.foodaddfride_item_name);
                holder.img = (ImageView) convertView.findViewById(R.id.foodaddfride_item_img);
                holder.chooseImg = (ImageView) convertView.findViewById(R.id.foodaddfride_item_choose);
                convertView.setTag(holder);
                // A freshly inflated regular view is bound here, because the rebinding branch
                // below runs only when a convertView was supplied.
                GlideUtils.display(holder.img, list.get(position).getPicUrl());
                holder.name.setText(list.get(position).getName());
                if (list.get(position).getChoose()) {
                    holder.chooseImg.setVisibility(View.VISIBLE); //设置选中图片
                } else {
                    holder.chooseImg.setVisibility(View.GONE); //取消设置选中图片
                }
            }

        } else if (type == TYPE_1) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            GlideUtils.display(holder.img, list.get(position).getPicUrl());
            holder.name.setText(list.get(position).getName());
            // The mark's visibility is set in both directions, because a recycled view may still
            // show the previous item's state.
            if (list.get(position).getChoose()) {
                holder.chooseImg.setVisibility(View.VISIBLE); //设置选中图片
            } else {
                holder.chooseImg.setVisibility(View.GONE); //取消设置选中图片
            }
        }
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView img;
        ImageView typeImg;
        ImageView chooseImg;
    }

    /**
     * Holds only the DIY image view found when that layout is inflated.
     */
    static class ViewHolder2 {
        ImageView foodadddiy_item_img;
    }

}
