/*
 * Binds MerchantLsitBean entries into the farm item layout. Each row gets the cover picture, the
 * merchant name in square brackets and the description. Tapping the root view passes the merchant
 * bean to the ClickFarmItemListener. That listener is set through setmClickFarmItemListener and is
 * called without a null check, so it must be set before rows are tapped.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.shaoMain.MerchantLsitBean;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.R;
import com.hs.shop.commoditylist.listener.ClickFarmItemListener;

public class ShopFarmAdapter extends RecyclerAdapter<MerchantLsitBean> {

    private Context mContext;

    private ClickFarmItemListener mClickFarmItemListener;

    private GlideOptions img_options;

    public ShopFarmAdapter(Context context) {
        super(R.layout.item_farm_content);
        mContext = context;
        img_options = new GlideOptions(R.mipmap.icon_default_bg, 1);
    }

    public void setmClickFarmItemListener(ClickFarmItemListener clickNewNongrenListener) {
        mClickFarmItemListener = clickNewNongrenListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBind(CommHolder holder, int position, int viewType, MerchantLsitBean merchantLsitBean) {
        ImageView imgFarm = (ImageView) holder.getView(R.id.image_farm);
        TextView tvFarmName = (TextView) holder.getView(R.id.tv_farm_name);
        // Loading null in the else branch below replaces any earlier request on this reused view
        // before the default background is applied.
        TextView tvSlog = (TextView) holder.getView(R.id.tv_slog);      

        // An empty cover URL clears any earlier Glide image and sets the default image as the background instead.
        if(!TextUtils.isEmpty(merchantLsitBean.getCover_img())){
            Glide.with(mContext).load(merchantLsitBean.getCover_img()).into(imgFarm);
        }else {
            Glide.with(mContext).load((String) null).into(imgFarm);
            imgFarm.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_default_bg));
        }
        // Plain concatenation adds the brackets. For example, "Farm A" shows as "[Farm A]", and a
        // null name shows as "[null]".
        tvFarmName.setText("["+merchantLsitBean.getMerchant_name()+"]");
        tvSlog.setText(merchantLsitBean.getDescription());

        // The lambda captures this row's merchant bean, so the listener gets the item bound at tap
        // time.
        holder.getView(R.id.ll_root).setOnClickListener(view -> mClickFarmItemListener.onClickFarm(merchantLsitBean));
    }
}
