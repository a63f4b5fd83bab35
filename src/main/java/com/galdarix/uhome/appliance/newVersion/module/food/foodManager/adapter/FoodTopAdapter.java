/*
 * Shows a list of FoodInfo entries as rows, each with an image, a name, a line listing the food's
 * benefits and a count with the 次 suffix. getView reuses rows through a ButterKnife-bound
 * ViewHolder kept in the view tag. It loads the image with ImageLoader's default options and
 * builds the benefit line by joining each EffectBean's getGongxiao text.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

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
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.EffectBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FoodTopAdapter extends BaseAdapter {

    private Context mContext;
    private List<FoodInfo> topList;

    public FoodTopAdapter(Context mContext, List<FoodInfo> list) {
        this.mContext = mContext;
        this.topList = list;
    }

    @Override
    public int getCount() {
        return topList == null ? 0 : topList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the FoodInfo.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.food_top_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FoodInfo foodInfo = topList.get(position);
        ImageLoader.getInstance().displayImage(foodInfo.getImgUrl(), holder.ivFoodImg);
        holder.tvFoodName.setText(foodInfo.getName());
        holder.tvFoodNum.setText(String.valueOf(foodInfo.getCount()));

        // Starts empty, so a food with null or no effects also clears text a recycled row showed.
        // Effects A, B and C give "食材好处：A、B、C等等。", while a single A gives "食材好处：A等等。".
        String gonxiao = "";
        if (foodInfo.getEffects() != null) {
            List<EffectBean> effectList = foodInfo.getEffects();
            if (effectList.size() != 0) {
                gonxiao = "食材好处：";
                int size = effectList.size();
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        gonxiao += effectList.get(i).getGongxiao() + "等等。";
                    } else{
                        gonxiao += effectList.get(i).getGongxiao() + "、";
                    }
                }

            }
        }
        holder.tvGongxiao.setText(gonxiao);
        // Replaces the plain count set earlier, so a count of 3 ends up shown as "3次".
        holder.tvFoodNum.setText(foodInfo.getCount() + "次");

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. Its fields are package-private for the
     * binder class.
     */
    static class ViewHolder {
        @BindView(R.id.iv_foodImg)
        ImageView ivFoodImg;
        @BindView(R.id.tv_foodName)
        TextView tvFoodName;
        @BindView(R.id.tv_gongxiao)
        TextView tvGongxiao;
        @BindView(R.id.tv_foodNum)
        TextView tvFoodNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
