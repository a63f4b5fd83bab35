package com.galdarix.uhome.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

/**
 * 过期提醒弹窗 食物图片 适配器：每项一张食物图片
 */
public class OutDateFoodsAdapter extends RecyclerView.Adapter<OutDateFoodsAdapter.ViewHolder> {
    private List<String> mData;

    public OutDateFoodsAdapter(List<String> data) {
        mData = data;
    }

    /**
     * 换成另一组图片并刷新
     */
    public void addAll(List<String> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_date_foods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtils.display(holder.imgFood, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFood;

        ViewHolder(View view) {
            super(view);
            imgFood = (ImageView) view.findViewById(R.id.img_out_date_food);
        }
    }
}
