/*
 * Binds each SpecialGoods into one row of the shared item layout. It always hides the coupon,
 * custom and area tags, sets the title, and toggles seven badges through setTagVisibility. Both
 * prices get the rmb string resource as a prefix, the struck-through original price appears only
 * when one is given, and the image loads with top rounded corners. A cart tap sends a logged-out
 * user to the login action; otherwise it copies the item's ids and counts into a NewCommodity for
 * CartClickListenerServer. The image, title, tag row and prices open the detail screen with only
 * sku and wid.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.SpecialGoods;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.R;
import com.hs.shop.commoditylist.utils.CartClickListenerServer;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.utils.Logger;
import com.hs.utils.UserUtils;

/**
 * Description:店内特惠
 **/
public class SpecialGoodsListAdapter extends RecyclerAdapter<SpecialGoods> {
    /**
     * Used for resources, image loading and every screen launch.
     */
    private Context context;
    public SpecialGoodsListAdapter(Context context) {
        super(R.layout.normal_list_item_layout);
        this.context = context;
    }

    @Override
    public void onBind(CommHolder holder, int position, final int viewType, final SpecialGoods data) {

        TextView product_title = holder.getView(R.id.product_title_nlil);
        LinearLayout tagLayout = holder.getView(R.id.tag_lin);
        ImageView isNew = holder.getView(R.id.product_tag_isnew);
        ImageView isPro = holder.getView(R.id.product_tag_ispro);
        ImageView isDis = holder.getView(R.id.product_tag_isdis);
        ImageView isGift = holder.getView(R.id.product_tag_isgift);
        ImageView isLimit = holder.getView(R.id.product_tag_islimit);
        ImageView isImport = holder.getView(R.id.product_tag_isimport);
        ImageView isIce = holder.getView(R.id.product_tag_isice);
        TextView coupon = holder.getView(R.id.product_coupon_nlil);
        TextView custom_tag = holder.getView(R.id.product_custom_tag_nlil);
        TextView area_tag = holder.getView(R.id.product_area_tag_nlil);
        TextView product_price = holder.getView(R.id.product_price_nlil);
        TextView product_original_price = holder.getView(R.id.product_original_price_nlil);
        ImageView product_main_img = holder.getView(R.id.product_main_img_nlil);
        ImageView item_shoping_cart_img = holder.getView(R.id.commodity_img_shoping_cart);
        // These three views are hidden unconditionally on every bind, so a recycled row never
        // shows them for this list.
        coupon.setVisibility(View.GONE);

        custom_tag.setVisibility(View.GONE);
        area_tag.setVisibility(View.GONE);

        product_title.setText(data.getTitle());
        // Any nonzero flag shows the badge, unlike ShopXxcGoodsAdapter, which shows one only for
        // exactly 1.
        setTagVisibility(isNew, data.getIs_new());
        setTagVisibility(isPro, data.getIs_pro());
        setTagVisibility(isDis, data.getIs_dis());
        setTagVisibility(isGift, data.getIs_gift());
        setTagVisibility(isLimit, data.getIs_limit());
        setTagVisibility(isImport, data.getIs_import());
        setTagVisibility(isIce, data.getIs_ice());
        // Read on every bind and prefixed to both prices, e.g. rmb + "9.9".
        String rmb = context.getResources().getString(R.string.rmb);
        product_price.setText(rmb+data.getDiscount());

        // The original price is optional: null or "" hides the view instead of showing a bare
        // prefix.
        if(!TextUtils.isEmpty(data.getPrice())){
            product_original_price.setText(rmb+data.getPrice());
            product_original_price.getPaint().setFlags(product_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            product_original_price.setVisibility(View.VISIBLE);
        }else {
            product_original_price.setVisibility(View.GONE);
        }


        // R.mipmap.icon_default_bg goes into GlideOptions, and corner type TOP restricts rounding
        // to the top edge.
        TzGlideUtil
                .display(context, product_main_img,data.getH_pic(),
                        new GlideOptions(R.mipmap.icon_default_bg, 50), TzRoundedCorners.CornerType.TOP);
        item_shoping_cart_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(!UserUtils.isUserLogined()){
                    Intent intent = new Intent("com.hs.before.login");
                    context.startActivity(intent);
                }else {
                    NewCommodity newCommodity = new NewCommodity();
                    // The string ids are parsed only at tap time: "123" becomes 123, and a null or
                    // non-numeric value makes Integer.parseInt throw NumberFormatException inside
                    // the click.
                    newCommodity.setSku_id(Integer.parseInt(data.getSku_id()));
                    newCommodity.setWid(Integer.parseInt(data.getWid()));
                    newCommodity.setMid(Integer.parseInt(data.getMid()));
                    // The stock, locked and cart counts are copied as-is so the cart handler
                    // receives them alongside the ids.
                    newCommodity.setProduct_num(data.getProduct_num());
                    newCommodity.setLocked_num(data.getLocked_num());
                    newCommodity.setCart_num(data.getCart_num());
                    // Takes the same call path as the other adapter, but with a NewCommodity built
                    // from this item instead of the list bean itself.
                    CartClickListenerServer.getInstance().onCartClick(product_main_img, newCommodity);
                }
            }
        });
        // Unlike ShopXxcGoodsAdapter, only sku id and wid reach the detail screen; no article id
        // or mid is sent.
        setClickToGoodsDetail(data.getSku_id()+"",data.getWid()+"",product_main_img, product_title, tagLayout, product_price, product_original_price);
    }

    /**
     * Gives every view passed in its own listener, all capturing the same two ids, so a tap on any
     * of them opens the same detail.
     */
    private void setClickToGoodsDetail(final String skuid, final String wid, View... views) {

        for (View v : views) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    startGoodsDetailActivity(skuid, wid);
                }
            });
        }
    }

    /**
     * 跳转到详情页面
     */
    private void startGoodsDetailActivity(String skuId, String wid) {

        // Same action and keys as the other adapter, minus the articleId and Mid extras.
        Intent intent = new Intent("hs.shop.um.detail");
        intent.putExtra("skuId", skuId);
        intent.putExtra("wid", wid);
        try {
            // A missing handler raises ActivityNotFoundException, which is caught and logged, so
            // the tap has no visible effect.
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("xxc", "NormalCommodityListAdapter 未找到跳转的action所对应的activity");
        }
    }
    /**
     * 根据类型来设置显示、隐藏
     */
    private void setTagVisibility(ImageView tag, int type) {
        // Only exactly 0 hides the tag; any other value, negative included, shows it.
        if (type == 0) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns a rectangle with a transparent fill, a 2-pixel outline in colorStr and corner radius
     * roundR in pixels, e.g. ("#FF0000", 4) gives a red outline with 4px corners. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse.
     */
    private GradientDrawable getTextColorDrawable(String colorStr, int roundR) {
        int color_strock = Color.parseColor(colorStr);
        // ARGB with alpha 00, so the fill is fully transparent and only the stroke is drawn.
        int color_inner = Color.parseColor("#00000000");
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color_inner);
        drawable.setCornerRadius(roundR);
        drawable.setStroke(2, color_strock);
        return drawable;
    }
}
