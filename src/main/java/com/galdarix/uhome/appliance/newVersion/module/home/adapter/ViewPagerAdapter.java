/*
 * Feeds banner images to a ViewPager and opens the advert page for a tapped banner. The
 * constructor builds the image views and starts their loads. setList reuses, adds or drops views
 * for a new banner list and reloads them. instantiateItem maps a page number onto a view and a
 * banner index by modulo, detaches the view from any previous parent and rebinds its click
 * handler.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.newVersion.module.home.activity.AdvertiseActivity;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerItem;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel. One ImageView per banner is built up front (two per banner when there are
 * exactly two, so neighbouring pages never share a view). With more than one banner, the
 * pager gets an effectively endless page count that wraps onto those few views.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<BannerItem> bannerItems;
    private Context mContext;
    private LinearLayout ll_point;

    public ViewPagerAdapter(List<BannerItem> bannerItems, Context mContext, LinearLayout ll_point) {
        this.bannerItems = bannerItems;
        this.mContext = mContext;
        this.ll_point = ll_point;
        // options is assigned before the loop because every displayImage call below uses it. imgs
        // needs no setup here, since field initializers run before the constructor body.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        // imgs is filled here and refreshed in setList. instantiateItem expects imgs to hold one
        // view for each entry of bannerItems, or four views when there are exactly two banners.
        int count = bannerItems.size() == 2 ? 4 : bannerItems.size();
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(mContext);
            // With two banners the four views map to banners 0, 1, 0, 1.
            BannerItem bannerItem = bannerItems.get(i % bannerItems.size());

            ImageLoader.getInstance().displayImage(bannerItem.getBanner(), iv, options);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);

            imgs.add(iv);
        }
    }

    DisplayImageOptions options;
    List<ImageView> imgs = new ArrayList<>();

    public void setList(List<BannerItem> bannerItems){
        this.bannerItems = bannerItems;
        int count = bannerItems.size() == 2 ? 4 : bannerItems.size();
        for (int i = 0; i < count; i++) {
            // Existing views are kept and only reloaded. A view is created only when the new list
            // needs more views than imgs holds.
            if (i >= imgs.size()) {
                ImageView iv = new ImageView(mContext);
                iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                imgs.add(iv);
            }
            ImageLoader.getInstance().displayImage(bannerItems.get(i % bannerItems.size()).getBanner(), imgs.get(i), options);
        }
        // Trims surplus views and detaches each removed one from its parent. E.g. going from two
        // banners (four views) to one banner leaves a single view.
        while (imgs.size() > count) {
            ImageView iv = imgs.remove(imgs.size() - 1);
            if (iv.getParent() != null) {
                ((ViewGroup) iv.getParent()).removeView(iv);
            }
        }
    }

    @Override
    public int getCount() {
        // Any count other than one, including zero, gives an effectively endless pager. A single
        // banner gets exactly one page, so there is nothing to swipe to.
        return bannerItems.size() != 1 ? Integer.MAX_VALUE : 1;
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int ii) {
        int i = ii;
        // i is the banner index, e.g. page 7 with three banners gives banner 1.
        if (i >= bannerItems.size()) {
            i = i % bannerItems.size();
        }
        // The view index uses imgs.size(), which is four for two banners. So page 5 picks view 1,
        // while the banner index is 5 % 2 = 1, the banner that view was loaded with.
        ImageView imageView = imgs.get(ii % imgs.size());
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(imageView);
        }
        final int finalI = i;
        // A new listener replaces the old one each time the view is instantiated, so its captured
        // banner index follows the latest page.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String sendId = "1000001001";
                MobEventHelper.onEvent(mContext, sendId);
                ClickEffectiveUtils.onEvent(mContext, sendId);

                Intent intent = new Intent(mContext, AdvertiseActivity.class);
                // Reads bannerItems at click time, so after setList the index is looked up in the
                // new list.
                intent.putExtra("advert_id", bannerItems.get(finalI).getAid());
                mContext.startActivity(intent);

            }
        });
        container.addView(imageView);
        return imageView;
    }
}
