/*
 * Supplies the image pages of a BannerView from a list of image URLs: each page is a full-size
 * ImageView that is created on demand, loaded with Glide and removed again when the banner
 * destroys it.
 */
package com.hs.shop.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hs.shop.utils.BannerView;

import java.util.List;

public class BannerAdapter extends BannerView.Adapter {
    private List<String> mList;
    private Context mContext;

    public BannerAdapter(List<String> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public int getRealCount() {
        return mList.size();
    }

    /**
     * Positions past the list size wrap around through the modulo, so with 3 URLs position 7 shows
     * index 1. An empty list returns null and adds no view.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realCount = mList.size();
        if (realCount == 0) {
            return null;
        }
        int p = position % realCount;
        String data = mList.get(p);
        //设置图片布局属性
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        container.addView(imageView, params);
        Glide.with(mContext).load(data).into(imageView);
        //返回的view用在destoryItem中
        return imageView;
    }

    /**
     * Removes the ImageView that instantiateItem returned for this page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
