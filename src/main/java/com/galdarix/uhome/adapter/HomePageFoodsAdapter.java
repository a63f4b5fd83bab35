/*
 * Shows foods on the home page as a grid or list of cells with a picture, a name and a coloured
 * freshness label. The label comes from OutTime, which turns production date and shelf life into a
 * state code from 0 to 3. Tapping the picture opens the food detail screen with that FoodInfo.
 * addAll swaps the backing list without notifying the RecyclerView.
 */
package com.galdarix.uhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.FoodDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import com.galdarix.uhome.appliance.newVersion.util.GlideUtils;
import com.galdarix.uhome.appliance.newVersion.util.OutTime;

import java.util.List;

/**
 * 主页面 首页 食物 适配器
 */
public class HomePageFoodsAdapter extends RecyclerView.Adapter<HomePageFoodsAdapter.ViewHolder> {
   private Context mContext;
   private List<FoodInfo>  mData;
   private OutTime outTime;
    /**
     * 构造方法
     */
    public HomePageFoodsAdapter(Context context, List<FoodInfo> data) {
        mContext = context;
        mData = data;
        // One OutTime instance is reused for every bind.
        outTime=new OutTime();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_page_foods_layout, parent, false));
    }

    /**
     * Only replaces the list reference; the caller has to trigger a notify for the change to
     * appear, and null is allowed since getItemCount maps it to 0.
     */
    public void addAll(List<FoodInfo> list) {
        mData = list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FoodInfo fi=mData.get(position);
        //根据食物的保质期和现在的时间判断食物的状态
        switch(outTime.getFoodType(fi.getDateOfProduct(),fi.getShelfLife())){
            case 0:
                holder.tvFoodsDate.setText("新鲜");
                holder.tvFoodsDate.setTextColor(mContext.getResources().getColor(R.color.point_fresh));
                break;
            case 1:
                holder.tvFoodsDate.setText("正常");
                holder.tvFoodsDate.setTextColor(mContext.getResources().getColor(R.color.point_normal));
                break;
            case 2:
                holder.tvFoodsDate.setText("快过期");
                holder.tvFoodsDate.setTextColor(mContext.getResources().getColor(R.color.point_near));
                break;
            case 3:
                holder.tvFoodsDate.setText("过期");
                holder.tvFoodsDate.setTextColor(mContext.getResources().getColor(R.color.point_out));
                break;
        }
        //设置食物名称
        holder.tvFoodName.setText(fi.getName());
        // Same rewrite as the reminder list: an "assets:" path is replaced by the server URL built
        // from its last segment, and other values go to Glide as they are.
        if(fi.getImgUrl()!=null&&fi.getImgUrl().contains("assets:")){
            String[] url=fi.getImgUrl().split("/");
            String path=HttpConstant.URL_FOOD_PIC+"/pic/publicFood/"+url[url.length-1];
            GlideUtils.display(holder.imgFoodsPic,path);//将图片加载进imageview
        }else{
            GlideUtils.display(holder.imgFoodsPic,fi.getImgUrl());//将图片加载进imageview
        }
        // The captured FoodInfo itself is sent under key "f", so later list changes do not alter
        // which item opens.
        holder.imgFoodsPic.setOnClickListener((view) -> {
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putSerializable("f",fi);
            intent.putExtras(bundle);
            intent.setClass(mContext, FoodDetailActivity.class);
            mContext.startActivity(intent);
        } );
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_foods_pic)
        ImageView imgFoodsPic;
        @BindView(R.id.tv_foods_date)
        TextView  tvFoodsDate;
        @BindView(R.id.tv_food_name)
        TextView  tvFoodName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
