/*
 * Binds NewCommodity items into the normal list item layout. It fills the title, seven tag icons,
 * a coupon label, a custom outlined tag, a region tag, prices and the main picture with rounded
 * top corners. The cart icon opens the login screen by intent action when no user is logged in,
 * and otherwise hands the picture view and item to the CartClickListenerServer singleton. The
 * picture, title, tag row and both price fields all open the goods detail screen with the item's
 * sku id and wid.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.image.GlideOptions;
import com.hs.shop.commoditylist.R;
import com.hs.shop.commoditylist.utils.CartClickListenerServer;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.utils.Logger;
import com.hs.utils.UserUtils;

import java.text.DecimalFormat;

public class NormalCommodityListAdapter extends RecyclerAdapter<NewCommodity> {


    private Context context;

    public NormalCommodityListAdapter(Context context) {
        super(R.layout.normal_list_item_layout);
        this.context = context;
    }

    @Override
    public void onBind(CommHolder holder, int position, int viewType, NewCommodity o) {

        TextView productTitleNlil = (TextView) holder.getView(R.id.product_title_nlil);
        LinearLayout tagLin = (LinearLayout) holder.getView(R.id.tag_lin);
        ImageView isNewImg = (ImageView) holder.getView(R.id.product_tag_isnew);
        ImageView isProImg = (ImageView) holder.getView(R.id.product_tag_ispro);
        ImageView isDisImg = (ImageView) holder.getView(R.id.product_tag_isdis);
        ImageView isGiftImg = (ImageView) holder.getView(R.id.product_tag_isgift);
        ImageView isLimitImg = (ImageView) holder.getView(R.id.product_tag_islimit);
        ImageView isImportImg = (ImageView) holder.getView(R.id.product_tag_isimport);
        ImageView isIceImg = (ImageView) holder.getView(R.id.product_tag_isice);

        TextView couponTag = (TextView) holder.getView(R.id.product_coupon_nlil);//优惠券

        TextView customTag = (TextView) holder.getView(R.id.product_custom_tag_nlil);//自定义标签
        TextView areaTag = (TextView) holder.getView(R.id.product_area_tag_nlil);//区域标签
        TextView priceNlil = (TextView) holder.getView(R.id.product_price_nlil);
        TextView productOrigPrceNlil = (TextView) holder.getView(R.id.product_original_price_nlil);
        ImageView productMainImgNlil = (ImageView) holder.getView(R.id.product_main_img_nlil);
        ImageView img_shoping_cart = (ImageView) holder.getView(R.id.commodity_img_shoping_cart);

        // A non-empty amount is followed by the coupon suffix. For example, "10" becomes "10元优惠券".
        String coupon_amount = o.getCoupon_amount_test();
        if (!TextUtils.isEmpty(coupon_amount)) {
            couponTag.setText(coupon_amount + "元优惠券");
            couponTag.setVisibility(View.VISIBLE);
        } else {
            couponTag.setVisibility(View.GONE);
        }

        // The null checks run in order along iext, icon and content. The custom tag appears only
        // when all three are present and the content is non-empty.
        if (o.getIext() != null && o.getIext().getIcon() != null && !TextUtils.isEmpty(o.getIext().getIcon().getContent())) {
            customTag.setText(o.getIext().getIcon().getContent());
            String color = o.getIext().getIcon().getColor();
            // The tag falls back to red when the server gives no color. A color string that
            // Color.parseColor cannot read makes it throw IllegalArgumentException.
            String rgb = "#FF0000";
            if (!TextUtils.isEmpty(color))
                rgb = color;
            GradientDrawable drawable = getTextColorDrawable(rgb, (int) context.getResources().getDimension(R.dimen.x50));
            // On API 16 and above the outline is set with setBackground and the text takes the
            // same color. Below that only the background is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                customTag.setBackground(drawable);
                customTag.setTextColor(Color.parseColor(rgb));
            } else {
                customTag.setBackgroundDrawable(drawable);
            }
            customTag.setVisibility(View.VISIBLE);
        } else {
            customTag.setVisibility(View.GONE);
        }

        String area_str = o.getLimitArea();
        // The second check hides whitespace-only regions. For example, "  " is hidden, while "
        // North " shows as "North".
        if (!TextUtils.isEmpty(area_str) && !TextUtils.isEmpty(area_str.trim())) {
            areaTag.setText(area_str.trim());
            String rgb = "#73D1D4";
            GradientDrawable drawable = getTextColorDrawable(rgb, (int) context.getResources().getDimension(R.dimen.x50));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                areaTag.setBackground(drawable);
                areaTag.setTextColor(Color.parseColor(rgb));
            } else {
                areaTag.setBackgroundDrawable(drawable);
            }
            areaTag.setVisibility(View.VISIBLE);
        } else {
            areaTag.setVisibility(View.GONE);
        }

        productTitleNlil.setText(o.getTitle());

        // Any non-zero flag shows its icon. Only 0 hides it.
        setTagVisibility(isNewImg, o.getIs_new());
        setTagVisibility(isProImg, o.getIs_pro());
        setTagVisibility(isDisImg, o.getIs_dis());
        setTagVisibility(isGiftImg, o.getIs_gift());
        setTagVisibility(isLimitImg, o.getIs_limit());
        setTagVisibility(isImportImg, o.getIs_import());
        setTagVisibility(isIceImg, o.getIs_ice());

        // Both raw values are scaled down by 100. For example, a discount of 1990 gives 19.9, and
        // a price of 2990 gives 29.9.
        double actualPrice = o.getDiscount() * 0.01;//商品实际价格
        double marketPrice = o.getPrice() * 0.01;//商品市场价格

        // The pattern always prints two decimals and at least one integer digit. For example, 19.9
        // becomes "19.90" and 0.05 stays "0.05".
        DecimalFormat dfPriceNoZero = new DecimalFormat("######0.00");
        String rmb = context.getResources().getString(R.string.rmb);
        priceNlil.setText(rmb + dfPriceNoZero.format(actualPrice));

        // The struck-through market price appears only when it is non-zero and above the actual
        // price. For example, 29.90 against 19.90 shows; 19.90 against 19.90 is hidden.
        if (marketPrice != 0 && marketPrice > actualPrice) {
            productOrigPrceNlil.setText(rmb + dfPriceNoZero.format(marketPrice));
            // OR-ing the flag keeps the paint's other flags and adds the strike-through.
            productOrigPrceNlil.getPaint().setFlags(productOrigPrceNlil.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productOrigPrceNlil.setVisibility(View.VISIBLE);
        } else {
            productOrigPrceNlil.setVisibility(View.GONE);
        }

        // TOP rounds only the upper corners of the main picture.
        GlideOptions options = new GlideOptions(R.mipmap.icon_default_bg, 50);
        TzRoundedCorners.CornerType roundedCorners = TzRoundedCorners.CornerType.TOP;
        TzGlideUtil.display(context, productMainImgNlil, o.getH_pic(), options, roundedCorners);
        // The listener captures this item and this picture view, so the cart call uses the row's
        // current binding.
        img_shoping_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent("com.hs.before.login");
                    context.startActivity(intent);
                } else {
                    CartClickListenerServer.getInstance().onCartClick(productMainImgNlil, o);
                }
            }
        });

        // The ids are turned into strings by concatenation before they go into the intent extras.
        setClickToGoodsDetail(o.getSku_id() + "", o.getWid() + "", productMainImgNlil,
                productTitleNlil, tagLin, priceNlil, productOrigPrceNlil);
    }

    /**
     * Every view passed in gets its own listener, and all of them launch the same detail screen
     * with this sku id and wid.
     */
    private void setClickToGoodsDetail(String skuId, String wid, View... views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startGoodsDetailActivity(skuId, wid);
                }
            });
        }
    }

    /**
     * This is an implicit intent by action string. If no activity handles it, startActivity
     * throws, and the exception is logged instead of crashing the list.
     */
    private void startGoodsDetailActivity(String skuId, String wid) {
        Intent intent = new Intent("hs.shop.um.detail");
        intent.putExtra("skuId", skuId);
        intent.putExtra("wid", wid);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("xxc", "NormalCommodityListAdapter 未找到跳转的action所对应的activity");
        }
    }

    /**
     * Only 0 hides the icon. For example, 1, 2 and -1 all show it.
     */
    private void setTagVisibility(ImageView imageView, int is_new) {
        if (is_new == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a transparent shape with a 2-pixel outline in the given color and the given corner
     * radius, which gives a hollow tag.
     */
    private GradientDrawable getTextColorDrawable(String rgb, int cornerRadius) {
        int strokeColor = Color.parseColor(rgb);
        int bgColor = Color.parseColor("#00000000");

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(bgColor);
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(2, strokeColor);
        return gd;
    }
}
