/*
 * Binds recommended-product rows into item_detail_recommend: the product picture, title and price,
 * plus an optional connoisseur block with avatar, name, logo, intro and identity. A tap on the row
 * goes to the OnDetailClick passed to the constructor, with the product's sku id and the row
 * position. Images are loaded through TzGlideUtil with the Activity given to the constructor.
 */
package com.hs.shop.detail.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.DetailRecommendBean;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.shop.detail.R;

public class DetailListAdapter extends RecyclerAdapter<DetailRecommendBean> {

    private OnDetailClick click;
    private Activity activity;

    public DetailListAdapter(Activity activity, OnDetailClick click) {
        super(R.layout.item_detail_recommend);
        this.click = click;
        this.activity = activity;
    }


    /**
     * Runs for each bound row. Both branches below set the text and visibility of every view, so a
     * recycled row keeps nothing from its previous item.
     */
    @Override
    public void onBind(CommHolder holder, final int position, int viewType, final DetailRecommendBean detailRecommendBean) {

        ImageView ivItemIcon = holder.getView(R.id.iv_item_icon);
        TextView tvItemTitle = holder.getView(R.id.tv_item_title);
        TextView tvItemPrice = holder.getView(R.id.tv_item_price);
        holder.getView(R.id.rl_over);
        View rlItemRecommend = holder.getView(R.id.rl_item_recommend);
        // t_pic may hold several URLs separated by commas, and only the first is shown, so
        // "a.jpg,b.jpg" becomes "a.jpg". A null or empty value passes through unchanged. A value
        // made only of commas splits to an empty array and is also kept as it is.
        String t_pic = detailRecommendBean.getT_pic();
        if (!TextUtils.isEmpty(t_pic)) {
            String[] split = t_pic.split(",");
            if (split.length != 0) {
                t_pic = split[0];
            }
        }
        ImageView ivItemHeader = holder.getView(R.id.iv_item_header);
        TextView tvItemName = holder.getView(R.id.tv_item_name);
        ImageView ivItemV = holder.getView(R.id.iv_item_v);
        TextView tvItemMsg = holder.getView(R.id.tv_item_msg);
        TextView tvItemIndentify = holder.getView(R.id.tv_item_indentify);
        GlideOptions options = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 20);
        TzGlideUtil.display(activity, ivItemIcon, t_pic, options, TzRoundedCorners.CornerType.ALL);
        tvItemTitle.setText(detailRecommendBean.getTitle());
        tvItemPrice.setText("¥" + detailRecommendBean.getDiscount());
        // The avatar, name, logo, intro and identity views are filled and shown only when the
        // connoisseur id is non-null; otherwise they are cleared and the logo and identity hidden.
        if (detailRecommendBean.getConnoissseur_id() != null) {
            GlideOptions optionsv = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 100);
            TzGlideUtil.display(activity, ivItemHeader, detailRecommendBean.getHead_portrait(), optionsv, TzRoundedCorners.CornerType.ALL);
            tvItemName.setText(detailRecommendBean.getName());
            TzGlideUtil.display(activity, ivItemV, detailRecommendBean.getUser_logo(), optionsv, TzRoundedCorners.CornerType.ALL);
            ivItemV.setVisibility(View.VISIBLE);
            tvItemMsg.setText(detailRecommendBean.getA_word_introduction());
            tvItemIndentify.setVisibility(View.VISIBLE);
            tvItemIndentify.setText(detailRecommendBean.getConnoissseur_identity());
        } else {
            GlideOptions optionsv = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 100);
            // The avatar still goes through TzGlideUtil, with a null URL and the same
            // default-header options as the other branch.
            TzGlideUtil.display(activity, ivItemHeader, null, optionsv, TzRoundedCorners.CornerType.ALL);
            tvItemName.setText("");
            ivItemV.setVisibility(View.GONE);
            tvItemMsg.setText("");
            tvItemIndentify.setVisibility(View.GONE);
            tvItemIndentify.setText("");
        }
        rlItemRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The position is the one captured when the row was bound and is not read again at
                // click time, so it can be out of date if rows move without a rebind.
                click.onDetail(detailRecommendBean.getSku_id(), position);
            }
        });

    }

    /**
     * Receives row taps. skuId comes from the bound bean and position is the adapter position that
     * was passed to onBind.
     */
    public interface OnDetailClick {
        void onDetail(int skuId, int position);
    }
}
