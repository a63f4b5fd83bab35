/*
 * Supplies one row per FoodCardDetail to an Android list widget. getView inflates a new row or
 * reuses one, keeps its bound holder in the view tag, then fills the image from a URL built from
 * the item's image id and fills the two texts from its food name and effect description. The list
 * is held by reference, and the image options are built once and shared by every row.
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
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 食材卡片适配器
 */

public class FoodCardAdapter extends BaseAdapter {

    private Context mContext;
    private List<FoodCardDetail>  foodCardDetailList;
    private DisplayImageOptions options;

    public FoodCardAdapter(Context context, List<FoodCardDetail> list){

        this.mContext = context;
        this.foodCardDetailList = list;

        // The same drawable shows while loading, on failure and for an empty URI, and images are
        // cached both in memory and on disk.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.food_bg)
                .showImageForEmptyUri(R.drawable.food_bg)
                .showImageOnLoading(R.drawable.food_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)   //disk cache
                .build();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return foodCardDetailList != null ? foodCardDetailList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return foodCardDetailList != null ? foodCardDetailList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        FoodCardViewHolder viewHolder = null;
        // A recycled view already carries its holder in the tag, so only new rows are inflated and
        // bound.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_food_card, null);
            viewHolder = new FoodCardViewHolder(view);
            view.setTag(viewHolder);
        }else{
            viewHolder = (FoodCardViewHolder) view.getTag();
        }

        FoodCardDetail cardDetail = foodCardDetailList.get(i);
        // The URL is a fixed base address followed by the image id: an id of "abc" gives the base
        // with "abc" appended.
        String imgUrl = "http://fs.images.example/" + cardDetail.getImageId();
        ImageLoader.getInstance().displayImage(imgUrl, viewHolder.mFoodCardImage, options);
        viewHolder.mFoodCardTitleText.setText(cardDetail.getFoodName());
        viewHolder.mFoodCardEffectText.setText(cardDetail.getEffectDesc());

        return view;
    }

    static class FoodCardViewHolder{

        @BindView(R.id.food_card_image)
        ImageView mFoodCardImage;

        @BindView(R.id.food_card_title_text)
        TextView mFoodCardTitleText;

        @BindView(R.id.food_card_effect_text)
        TextView mFoodCardEffectText;

        public FoodCardViewHolder(View view){
            // Binding here fills the three annotated fields from the row view, so the holder is
            // usable as soon as it is constructed.
            ButterKnife.bind(this, view);
        }
    }
}
