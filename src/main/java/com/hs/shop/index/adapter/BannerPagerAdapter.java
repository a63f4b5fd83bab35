/*
 * Supplies banner pages to a plain ViewPager: each page is an inflated image loaded from the
 * banner's picture URL, and a tap opens a screen chosen by url_type. Type 1 opens web URLs through
 * the "com.hs.shop.zwwebview" action, type 2 only logs a message, and type 5 opens goods detail
 * with tid and wid. A null list counts as zero pages.
 */
package com.hs.shop.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.BannersBean;
import com.hs.image.GlideUtil;
import com.hs.shop.index.R;
import com.hs.utils.Logger;
import com.hs.libres.ViewHelper;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private List<com.hs.biz.shop.bean.BannersBean> mAds;
    private LayoutInflater mLayoutInflater;

    public BannerPagerAdapter(Context context, List<BannersBean> ads) {
        mAds = ads;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing instead of failing.
        return mAds == null ? 0 : mAds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Return if the provided `view` is the same as the `object` being used by the banner
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // position indexes mAds directly and must be below getCount().
        final BannersBean currentAdPromotion = mAds.get(position);

        // Get the inflated view to use
        View view = mLayoutInflater.inflate(R.layout.banner_item_comm, container,
                false);
        ImageView image = (ImageView) ViewHelper.f(view, R.id.image);

        container.addView(view);

        // The picture is loaded without extra GlideOptions.
        GlideUtil.display(container.getContext(),image,currentAdPromotion.getPic_url());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Navigation runs only when the container's context is an Activity.
                if(container.getContext() instanceof Activity) {
                    Activity activity = (Activity) container.getContext();
                    switch (currentAdPromotion.getUrl_type()) {
                        case 1:
                            String url = "";
                            if(currentAdPromotion != null)
                                url = currentAdPromotion.getUrl();
                            if(TextUtils.isEmpty(url))
                                break;
                            // The URL must contain "http" somewhere before a page is opened.
                            if(url.contains("http")){
                                Intent intent = new Intent("com.hs.shop.zwwebview");
                                intent.putExtra("url", url);
                                activity.startActivity(intent);
                                Logger.i("tuzhao", "url: " + url);
                            }

                            break;
                        case 2:
                            //未特殊处理
                            Logger.e("tz","本期不支持专题");

                            break;
                        case 5:
                            Intent intent5 = new Intent("hs.shop.um.detail");
                            // Only skuId, as a String, and wid are sent; this adapter adds no Mid
                            // extra.
                            intent5.putExtra("skuId", currentAdPromotion.getTid() + "");
                            intent5.putExtra("wid", currentAdPromotion.getWid());
                                // A missing handler for the action is caught and logged instead of
                                // crashing.
                                try{
                                    activity.startActivity(intent5);
                                }catch (Exception e){
                                    Logger.e("xxc","BannerPagerAdapter 未找到跳转的action" + "所对应的activity");
                                }
                            break;
                        default:
                            break;
                    }
                }
            }
        });


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the view from the pager
        container.removeView((View) object);

    }
}
