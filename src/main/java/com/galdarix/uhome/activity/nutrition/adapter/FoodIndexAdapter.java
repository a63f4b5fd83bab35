package com.galdarix.uhome.activity.nutrition.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.activity.nutrition.bean.FoodBean;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

/**
 * Grid of the foods of one freshness group (picture and name); setAdapter swaps in another group.
 */
public class FoodIndexAdapter extends RecyclerView.Adapter<FoodIndexAdapter.ViewHolder> {

    private Context mContext;
    private List<FoodBean> mData;

    public FoodIndexAdapter(Context context, List<FoodBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setAdapter(List<FoodBean> data) {
        this.mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fresh_index_food, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodBean food = mData.get(position);
        holder.tvName.setText(food.getName());
        GlideUtils.display(holder.ivPic, food.getImgUrl());
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_fresh_index_food);
            tvName = (TextView) itemView.findViewById(R.id.tv_fresh_index_food);
        }
    }
}
