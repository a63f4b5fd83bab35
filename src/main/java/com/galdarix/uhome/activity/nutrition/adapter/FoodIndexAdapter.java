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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 新鲜指数页下方的食材网格：每格一张食材图片和名称，setAdapter 换成另一组新鲜度的食材
 */
public class FoodIndexAdapter extends RecyclerView.Adapter<FoodIndexAdapter.ViewHolder> {

    private final Context context;
    private List<FoodBean> list;

    public FoodIndexAdapter(Context context, List<FoodBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAdapter(List<FoodBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_food_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodBean foodBean = list.get(position);
        holder.tvName.setText(foodBean.getName());
        ImageLoader.getInstance().displayImage(foodBean.getImgUrl(), holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_food_index_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_food_index_name);
        }
    }
}
