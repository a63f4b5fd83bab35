/*
 * Supplies a BannerView with one page per banner entry in the list given to the constructor. Each
 * page is inflated from the banner item layout, added to the container, and shown with the entry's
 * picture through GlideUtil using the default background image. destroyItem removes the view that
 * instantiateItem returned.
 */
package com.hs.shop.commoditylist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hs.biz.shop.bean.SpecialCommodityList;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.shop.commoditylist.R;
import com.hs.shop.utils.BannerView;
import com.hs.libres.ViewHelper;

import java.util.List;

public class BannerSpecialAdapter extends BannerView.Adapter {


    private LayoutInflater mLayoutInflater;
    private List<SpecialCommodityList.BannerBean> mAds;


    public BannerSpecialAdapter(Context context, List<SpecialCommodityList.BannerBean> ads) {
        this.mAds = ads;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getRealCount() {
        return mAds.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position indexes mAds directly, so it must lie between 0 and getRealCount() - 1.
        final SpecialCommodityList.BannerBean item = mAds.get(position);
        View view = mLayoutInflater.inflate(R.layout.banner_item_comm, container, false);
        ImageView image = (ImageView) ViewHelper.f(view, R.id.image);
        // destroyItem casts the object back to a View and removes it, so this method must return
        // the same view it adds here.
        container.addView(view);
        GlideUtil.display(container.getContext(), image, item.getPic_url(), new GlideOptions(R.mipmap.icon_default_bg, 0));

        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
