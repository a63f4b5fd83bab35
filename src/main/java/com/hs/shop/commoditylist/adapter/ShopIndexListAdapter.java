/*
 * Binds ShopIndexCommodity.ResultBean entries into the shop index item layout. Each row shows a
 * user block with name, identity, introduction, head portrait and logo, plus the article title and
 * cover picture. Tapping the user block reports the user id through OnUserClickListener. Tapping
 * the cover opens the article screen by intent action, passing the article id.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.ShopIndexCommodity;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.R;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.utils.Logger;

public class ShopIndexListAdapter extends RecyclerAdapter<ShopIndexCommodity.ResultBean> {
    private Context mContext;
    /**
     * Screen width in pixels, read once in the constructor.
     */
    private int widthPixels;
    private OnUserClickListener onUserClickListener;

    public ShopIndexListAdapter(Context context, OnUserClickListener onUserClickListener) {
        super(R.layout.shopindex_list_item_layout);
        mContext = context;
        this.onUserClickListener = onUserClickListener;
        // mContext is assigned first because getScreenWight reads the display metrics through it.
        widthPixels = getScreenWight();
    }

    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕的宽度信息
     */
    private int getScreenWight() {
        // widthPixels is the current display width in physical pixels, not density-independent
        // units.
        final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        float width = dm.density;// 屏幕密度
        return dm.widthPixels;
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBind(CommHolder holder, int position, int viewType, ShopIndexCommodity.ResultBean o) {

        // A null item skips all binding and leaves the holder's views as they are.
        if (o != null) {

            RelativeLayout userlay = (RelativeLayout) holder.getView(R.id.userlay_slil);
            // The listener may be null because the constructor accepts any value. The null check
            // means a tap then does nothing. The id is sent as a string made by concatenation.
            userlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserClickListener != null) {
                        onUserClickListener.onClick(o.getUser_id() + "");
                    }
                }
            });
            TextView username = (TextView) holder.getView(R.id.username_slil);
            TextView user_title = (TextView) holder.getView(R.id.user_title_slil);
            TextView user_subtitle = (TextView) holder.getView(R.id.user_subtitle_slil);
            TextView product_brief = (TextView) holder.getView(R.id.product_brief);
            ImageView imgIcon = (ImageView) holder.getView(R.id.user_head_img);
            ImageView certificateIcon = (ImageView) holder.getView(R.id.is_verify_img);
            ImageView main_image_slil = (ImageView) holder.getView(R.id.product_main_img_slil);

            username.setText(o.getName());
            user_title.setText(o.getConnoissseur_identity());
            user_subtitle.setText(o.getA_word_introduction());

            product_brief.setText(o.getArticle_title());

            // Portrait and logo share the same options: the default header image with argument 50,
            // and all corners rounded.
            GlideOptions options = new GlideOptions(R.drawable.ic_default_header, 50);
            TzRoundedCorners.CornerType roundedCorners = TzRoundedCorners.CornerType.ALL;
            TzGlideUtil.display(mContext, imgIcon, o.getHead_portrait(), options, roundedCorners);
            TzGlideUtil.display(mContext, certificateIcon, o.getUser_logo(), options, roundedCorners);

            // The cover uses the default background image with argument 1, again with all corners
            // rounded.
            GlideOptions options1 = new GlideOptions(R.mipmap.icon_default_bg, 1);
            TzRoundedCorners.CornerType roundedCorners1 = TzRoundedCorners.CornerType.ALL;
            TzGlideUtil.display(mContext, main_image_slil, o.getCover_url(), options1, roundedCorners1);
            main_image_slil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is an implicit intent by action string carrying the article id. A
                    // missing handler makes startActivity throw, and the exception is logged
                    // rather than propagated.
                    Intent intent = new Intent("hs.shop.good.detail");
                    intent.putExtra("article_id", o.getArticle_id());
                    try {
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        Logger.e("xxc", "ShopIndexListAdapter 未找到跳转的action所对应的activity");
                    }
                }
            });
        }

    }

    /**
     * Callback for taps on a row's user block, receiving the user id as a string.
     */
    public interface OnUserClickListener{
        void onClick(String userId);
    }
}
