/*
 * Binds each XxcSkuListBean into one row of the shared item layout. It loads the picture, title,
 * discount and struck-through price, shows each badge only when its flag is 1, and shows the
 * coupon text only when present. The cart icon checks login on every tap: a logged-out user goes
 * to the login action, otherwise the image view and bean go to the CartClickListenerServer
 * singleton. The image, title, tag row and both prices open the detail screen through an implicit
 * intent carrying sku, wid, article id and mid, and the context given at construction serves both
 * image loading and every screen launch.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;
import com.hs.shop.commoditylist.R;
import com.hs.shop.commoditylist.listener.OperatCartListener;
import com.hs.shop.commoditylist.utils.CartClickListenerServer;
import com.hs.shop.commoditylist.widgets.RoundRectImageView;
import com.hs.utils.Logger;
import com.hs.utils.UserUtils;

public class ShopXxcGoodsAdapter extends RecyclerAdapter<XxcSkuListBean> {
    /**
     * Serves Glide loading and every startActivity call, so it must be able to launch activities
     * for the login and detail intents.
     */
    private Context context;
    private OperatCartListener operatCartListener;

    public ShopXxcGoodsAdapter(Context context) {
        // Inflates the same item layout id that SpecialGoodsListAdapter uses, so both adapters
        // look up the same view ids.
        super(R.layout.normal_list_item_layout);
        this.context = context;
    }

    public void setOperatCartListener(OperatCartListener operatCartListener) {
        this.operatCartListener = operatCartListener;
    }

    @Override
    public void onBind(CommHolder holder, int position, final int viewType, final XxcSkuListBean data) {

        // Looks up the same id as product_title_text below, so both names refer to one view: one
        // gets the text, the other the detail click.
        TextView product_title = holder.getView(R.id.product_title_nlil);

        LinearLayout tagLayout = holder.getView(R.id.tag_lin);
        ImageView isNew = holder.getView(R.id.product_tag_isnew);
        ImageView isPro = holder.getView(R.id.product_tag_ispro);
        ImageView isDis = holder.getView(R.id.product_tag_isdis);
        ImageView isGift = holder.getView(R.id.product_tag_isgift);
        ImageView isLimit = holder.getView(R.id.product_tag_islimit);
        ImageView isImport = holder.getView(R.id.product_tag_isimport);
        ImageView isIce = holder.getView(R.id.product_tag_isice);
        ImageView isGreen = holder.getView(R.id.image_is_green);
        ImageView isOrganic = holder.getView(R.id.image_is_organic);
        ImageView isOrganicPlanting = holder.getView(R.id.image_is_organic_planting);
        ImageView isOriginalEcology = holder.getView(R.id.image_is_original_ecology);
        // Holds icon_content, and is shown only when that text is non-empty.
        TextView couponText = holder.getView(R.id.tv_discounts);
        TextView custom_tag = holder.getView(R.id.product_custom_tag_nlil);
        TextView area_tag = holder.getView(R.id.product_area_tag_nlil);
        TextView product_price = holder.getView(R.id.product_price_nlil);
        TextView product_original_price = holder.getView(R.id.product_original_price_nlil);
        TextView product_title_text = holder.getView(R.id.product_title_nlil);
        final RoundRectImageView product_main_img = holder.getView(R.id.product_main_img_nlil);
        ImageView item_shoping_cart_img = holder.getView(R.id.commodity_img_shoping_cart);

        // Glide.with(context) scopes the load to that context, and into() replaces any earlier
        // request on this recycled view.
        Glide.with(context).load(data.getH_pic()).into(product_main_img);
        product_title_text.setText(data.getTitle());
        // The discount is shown as the current price and the price as the struck-through one, both
        // as raw text without a currency prefix.
        product_price.setText(data.getDiscount());
        product_original_price.setText(data.getPrice());
        // OR-ing keeps the existing paint flags and adds strike-through. Every row gets it, so
        // recycled views stay consistent.
        product_original_price.getPaint().setFlags(product_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线

        // A new listener is set on each bind and replaces the one from the row's earlier data, so
        // a tap always acts on the current item.
        item_shoping_cart_img.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Login is checked at tap time, not bind time, so logging in while the list is
                // open takes effect without a rebind.
                if(!UserUtils.isUserLogined()){
                    // Opened by implicit action without the try/catch that the detail launch uses.
                    Intent intent = new Intent("com.hs.before.login");
                    context.startActivity(intent);
                }else {
                    CartClickListenerServer.getInstance().onCartClick(product_main_img, data);
                }
            }
        });
        // sku id and wid become strings by concatenation with "" (e.g. 12 becomes "12"), while
        // article id and mid pass through unchanged.
        setClickToGoodsDetail(data.getSku_id()+"",data.getWid()+"",data.getArticle_id(),data.getMid(),product_main_img, product_title, tagLayout, product_price, product_original_price);

        // Each badge is visible only for exactly 1; 0 or any other value hides it. Both branches
        // set visibility so a recycled row never keeps a badge from its earlier item.
        if (data.getIs_green() == 1) {
            isGreen.setVisibility(View.VISIBLE);
        } else {
            isGreen.setVisibility(View.GONE);
        }
        if (data.getIs_organic() == 1) {
            isOrganic.setVisibility(View.VISIBLE);
        } else {
            isOrganic.setVisibility(View.GONE);
        }
        if (data.getIs_organic_planting() == 1) {
            isOrganicPlanting.setVisibility(View.VISIBLE);
        } else {
            isOrganicPlanting.setVisibility(View.GONE);
        }
        if (data.getIs_original_ecology()== 1) {
            isOriginalEcology.setVisibility(View.VISIBLE);
        } else {
            isOriginalEcology.setVisibility(View.GONE);
        }

        if (data.getIs_new() == 1) {
            isNew.setVisibility(View.VISIBLE);
        } else {
            isNew.setVisibility(View.GONE);
        }


        if (data.getIs_dis() == 1) {
            isDis.setVisibility(View.VISIBLE);
        } else {
            isDis.setVisibility(View.GONE);
        }


        if (data.getIs_pro() == 1) {
            isPro.setVisibility(View.VISIBLE);
        } else {
            isPro.setVisibility(View.GONE);
        }


        if (data.getIs_ice() == 1) {
            isIce.setVisibility(View.VISIBLE);
        } else {
            isIce.setVisibility(View.GONE);
        }


        if (data.getIs_gift() == 1) {
            isGift.setVisibility(View.VISIBLE);
        } else {
            isGift.setVisibility(View.GONE);
        }




        if (data.getIs_import() == 1) {
            isImport.setVisibility(View.VISIBLE);
        } else {
            isImport.setVisibility(View.GONE);
        }





        if (data.getIs_limit() == 1) {
            isLimit.setVisibility(View.VISIBLE);
        } else {
            isLimit.setVisibility(View.GONE);
        }


        // TextUtils.isEmpty counts both null and "" as empty, so either hides the coupon view.
        if(!TextUtils.isEmpty(data.getIcon_content())){
            couponText.setText(data.getIcon_content());
            couponText.setVisibility(View.VISIBLE);
        }else {
            couponText.setVisibility(View.GONE);
        }


    }

    /**
     * Gives each view in the varargs its own listener, all capturing the same four ids, so a tap
     * on any of them opens the same detail.
     */
    private void setClickToGoodsDetail(final String skuid, final String wid, final String articleId, final String mid, View... views) {
        for (View v : views) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    startGoodsDetailActivity(skuid, wid,articleId,mid);
                }
            });
        }
    }

    /**
     * 跳转到详情页面
     */
    private void startGoodsDetailActivity(String skuId, String wid,String articleId,String mid) {


        // Intent by action string; the receiving activity reads the four extras by these exact
        // keys, including the capitalised "Mid".
        Intent intent = new Intent("hs.shop.um.detail");
        intent.putExtra("skuId", skuId);
        intent.putExtra("wid", wid);
        intent.putExtra("articleId", articleId);
        intent.putExtra("Mid", mid);
        // startActivity throws ActivityNotFoundException when nothing handles the action; it is
        // caught and logged, so the tap just does nothing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("xxc", "NormalCommodityListAdapter 未找到跳转的action所对应的activity");
        }


    }
}
