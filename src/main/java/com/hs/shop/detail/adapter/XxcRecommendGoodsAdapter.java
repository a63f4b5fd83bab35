/*
 * Binds recommended goods into item_detail_recommend rows, using beans that pair goods_info with
 * recommend_info. The goods data fills the picture, title and price. The recommender block with
 * avatar, name, logo, intro and identity is shown only when the connoisseur id is not 0. Tapping a
 * row reports the sku id, the row position and mid to the OnDetailClick given at construction.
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
import com.hs.biz.shop.bean.shaoMain.RecommendInfoListBean;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.shop.detail.R;

public class XxcRecommendGoodsAdapter extends RecyclerAdapter<RecommendInfoListBean> {

    private OnDetailClick click;
    private Activity activity;
    /**
     * Both image option sets are built once in the constructor and shared by every bind: options
     * for the goods picture, options2 for the avatar and the logo.
     */
    private GlideOptions options;
    private GlideOptions options2;

    public XxcRecommendGoodsAdapter(Activity activity, OnDetailClick click) {
        super(R.layout.item_detail_recommend);
        this.click = click;
        this.activity = activity;
        options = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 20);
        options2 = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 100);
    }


    @Override
    public void onBind(CommHolder holder, final int position, int viewType, final RecommendInfoListBean recommendInfoListBean) {

        ImageView ivItemIcon = holder.getView(R.id.iv_item_icon);
        TextView tvItemTitle = holder.getView(R.id.tv_item_title);
        TextView tvItemPrice = holder.getView(R.id.tv_item_price);
        holder.getView(R.id.rl_over);
        View rlItemRecommend = holder.getView(R.id.rl_item_recommend);
        // Only the first of several comma-separated picture URLs is used. A null or empty t_pic is
        // passed through unchanged, as is one made only of commas.
        String t_pic = recommendInfoListBean.getGoods_info().getT_pic();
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
        TzGlideUtil.display(activity, ivItemIcon, t_pic, options, TzRoundedCorners.CornerType.ALL);
        tvItemTitle.setText(recommendInfoListBean.getGoods_info().getTitle());
        tvItemPrice.setText("¥" + recommendInfoListBean.getGoods_info().getDiscount());
        // A connoisseur id of 0 means there is no recommender. The avatar is then loaded with a
        // null URL, the name and intro are cleared, and the logo and identity are hidden with
        // GONE. The identity text is only hidden, not cleared, and it is set again whenever a
        // later item has a recommender.
        if (recommendInfoListBean.getRecommend_info().getConnoissseur_id() != 0) {
            TzGlideUtil.display(activity, ivItemHeader, recommendInfoListBean.getRecommend_info().getHead_portrait(), options2, TzRoundedCorners.CornerType.ALL);
            tvItemName.setText(recommendInfoListBean.getRecommend_info().getName());
            TzGlideUtil.display(activity, ivItemV, recommendInfoListBean.getRecommend_info().getUser_logo(), options2, TzRoundedCorners.CornerType.ALL);
            ivItemV.setVisibility(View.VISIBLE);
            tvItemMsg.setText(recommendInfoListBean.getRecommend_info().getA_word_introduction());
            tvItemIndentify.setVisibility(View.VISIBLE);
            tvItemIndentify.setText(recommendInfoListBean.getRecommend_info().getConnoissseur_identity());
        } else {
            TzGlideUtil.display(activity, ivItemHeader, null, options2, TzRoundedCorners.CornerType.ALL);
            tvItemName.setText("");
            ivItemV.setVisibility(View.GONE);
            tvItemMsg.setText("");
            tvItemIndentify.setVisibility(View.GONE);
        }
        rlItemRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The position is the one captured at bind time, while the sku id and mid are read
                // from goods_info when the tap happens.
                click.onDetail(recommendInfoListBean.getGoods_info().getSku_id(), position, recommendInfoListBean.getGoods_info().getMid());
            }
        });

    }

    public interface OnDetailClick {
        void onDetail(int skuId, int position, int mid);
    }
}
