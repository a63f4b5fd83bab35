/*
 * Binds NewNongRenListBean rows into the new-nongren item layout. Each row shows the goods picture
 * and title, and the connoisseur's head portrait, name, introduction, logo and label. It also
 * shows a set of product tag icons and an optional discount text. Tapping the row container passes
 * the bean to the ClickItemListener. A holder's views keep whatever an earlier bind set on them,
 * so every branch sets both its shown and hidden state.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.shaoMain.NewNongRenListBean;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.shop.commoditylist.R;
import com.hs.shop.commoditylist.listener.ClickItemListener;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;

public class NewNongRenAdapter extends RecyclerAdapter<NewNongRenListBean> {

    /**
     * Context used for every Glide and TzGlideUtil load in onBind.
     */
    private Context mContext;

    /**
     * Receives row taps. The click handler calls it without a null check, so set it before any row
     * can be tapped.
     */
    private ClickItemListener mClickItemListener;

    public NewNongRenAdapter(Context context) {
        super(R.layout.item_new_nongren_content);
        mContext = context;
    }

    public void setmClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBind(CommHolder holder, int position, int viewType, NewNongRenListBean skuListBean) {
        ImageView imgGoods = (ImageView) holder.getView(R.id.image_goods);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        ImageView imgHead = (ImageView) holder.getView(R.id.image_head);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvIntroduce = (TextView) holder.getView(R.id.tv_introduce);
        TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
        ImageView imgFlag = (ImageView) holder.getView(R.id.image_flag);
        ImageView isGreenImg = (ImageView) holder.getView(R.id.image_is_green);
        ImageView isOrganicImg = (ImageView) holder.getView(R.id.image_is_organic);
        ImageView isOrganicPlantingImg = (ImageView) holder.getView(R.id.image_is_organic_planting);
        ImageView isOriginalEcologyImg = (ImageView) holder.getView(R.id.image_is_original_ecology);
        ImageView isNewImg = (ImageView) holder.getView(R.id.product_tag_isnew);
        ImageView isProImg = (ImageView) holder.getView(R.id.product_tag_ispro);
        ImageView isDisImg = (ImageView) holder.getView(R.id.product_tag_isdis);
        ImageView isGiftImg = (ImageView) holder.getView(R.id.product_tag_isgift);
        ImageView isLimitImg = (ImageView) holder.getView(R.id.product_tag_islimit);
        ImageView isImportImg = (ImageView) holder.getView(R.id.product_tag_isimport);
        ImageView isIceImg = (ImageView) holder.getView(R.id.product_tag_isice);
        TextView tvDiscounts = (TextView) holder.getView(R.id.tv_discounts);

        // The default background image serves both as placeholder and as error image, so a missing
        // or failing goods picture still fills the slot.
        Glide.with(mContext).load(skuListBean.getGoods_info().getH_pic()).apply(new RequestOptions().error(R.mipmap.icon_default_bg).placeholder(R.mipmap.icon_default_bg)).into(imgGoods);
        tvGoodsName.setText(skuListBean.getGoods_info().getTitle());
        // The whole connoisseur block depends on the name alone. A non-null name loads the head
        // portrait with all corners rounded and fills name and introduction. An empty name still
        // counts as present here.
        if (skuListBean.getConnoisseur_info().getName() != null) {
            GlideOptions options = new GlideOptions(R.drawable.ic_default_header, 50);
            TzRoundedCorners.CornerType roundedCorners = TzRoundedCorners.CornerType.ALL;
            TzGlideUtil.display(mContext, imgHead, skuListBean.getConnoisseur_info().getHead_portrait(), options, roundedCorners);
            tvName.setText(skuListBean.getConnoisseur_info().getName());
            tvIntroduce.setText(skuListBean.getConnoisseur_info().getA_word_introduction());
        } else {
            // Clearing cancels any load still pending on this reused view, so an earlier row's
            // portrait cannot arrive after the default header has been set.
            Glide.with(mContext).clear(imgHead);
            imgHead.setImageResource(R.drawable.ic_default_header);
            tvName.setText("");
            tvIntroduce.setText("");
        }
        // The logo is GONE when missing, which frees its space. The rank label below uses
        // INVISIBLE instead, so it keeps its space in the layout.
        if (!TextUtils.isEmpty(skuListBean.getConnoisseur_info().getUser_logo())) {
            imgFlag.setVisibility(View.VISIBLE);
            GlideUtil.display(mContext, imgFlag, skuListBean.getConnoisseur_info().getUser_logo());
        } else {
            imgFlag.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(skuListBean.getConnoisseur_info().getLabel())) {
            tvRank.setText(skuListBean.getConnoisseur_info().getLabel());
            tvRank.setVisibility(View.VISIBLE);
        } else {
            tvRank.setVisibility(View.INVISIBLE);
        }

        // Each tag icon is shown only when its flag is exactly 1. A value of 0, 2 or any other
        // number hides it. NormalCommodityListAdapter instead shows a tag for any non-zero value.
        NewNongRenListBean.GoodsInfoBean goodsInfoBean = skuListBean.getGoods_info();
        if (goodsInfoBean.getIs_green() == 1) {
            isGreenImg.setVisibility(View.VISIBLE);
        } else {
            isGreenImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_organic() == 1) {
            isOrganicImg.setVisibility(View.VISIBLE);
        } else {
            isOrganicImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_organic_planting() == 1) {
            isOrganicPlantingImg.setVisibility(View.VISIBLE);
        } else {
            isOrganicPlantingImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_original_ecology() == 1) {
            isOriginalEcologyImg.setVisibility(View.VISIBLE);
        } else {
            isOriginalEcologyImg.setVisibility(View.GONE);
        }


        if (goodsInfoBean.getIs_new() == 1) {
            isNewImg.setVisibility(View.VISIBLE);
        } else {
            isNewImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_dis() == 1) {
            isDisImg.setVisibility(View.VISIBLE);
        } else {
            isDisImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_pro() == 1) {
            isProImg.setVisibility(View.VISIBLE);
        } else {
            isProImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_ice() == 1) {
            isIceImg.setVisibility(View.VISIBLE);
        } else {
            isIceImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_gift() == 1) {
            isGiftImg.setVisibility(View.VISIBLE);
        } else {
            isGiftImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_import() == 1) {
            isImportImg.setVisibility(View.VISIBLE);
        } else {
            isImportImg.setVisibility(View.GONE);
        }

        if (goodsInfoBean.getIs_limit() == 1) {
            isLimitImg.setVisibility(View.VISIBLE);
        } else {
            isLimitImg.setVisibility(View.GONE);
        }

        // The discount label shows the server's icon text as is and is hidden when that text is
        // null or empty.
        if (!TextUtils.isEmpty(goodsInfoBean.getIcon_content())) {
            tvDiscounts.setText(goodsInfoBean.getIcon_content());
            tvDiscounts.setVisibility(View.VISIBLE);
        } else {
            tvDiscounts.setVisibility(View.GONE);
        }

        // The lambda captures this row's bean, so each tap reports the item bound at that moment.
        holder.getView(R.id.rl_container).setOnClickListener(view -> mClickItemListener.onClickNewNongren(skuListBean));
    }
}
