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
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;

import java.util.List;

/**
 * 新鲜度页面 某一类（新鲜/正常/快过期/过期）食材 适配器：图片和名称
 */
public class FoodIndexAdapter extends RecyclerView.Adapter<FoodIndexAdapter.ViewHolder> {
    private Context mContext;
    private List<FoodBean> mData;

    public FoodIndexAdapter(Context context, List<FoodBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * 换成另一类食材；调用方随后 notifyDataSetChanged
     */
    public void setAdapter(List<FoodBean> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_food_index_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodBean foodBean = mData.get(position);
        holder.tvName.setText(foodBean.getName());
        String imgUrl = foodBean.getImgUrl();
        // 本地图片 "assets:..." 取最后一段，换成服务器上的公共食材图片
        if (imgUrl != null && imgUrl.contains("assets:")) {
            String[] url = imgUrl.split("/");
            imgUrl = HttpConstant.URL_FOOD_PIC + "/pic/publicFood/" + url[url.length - 1];
        }
        GlideUtils.display(holder.imgFood, imgUrl);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgFood;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            imgFood = (ImageView) view.findViewById(R.id.img_food_index);
            tvName = (TextView) view.findViewById(R.id.tv_food_index_name);
        }
    }
}
