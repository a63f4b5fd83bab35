/*
 * Supplies one page per banner to a BannerView. Each page is an inflated image loaded from the
 * banner's picture URL, and tapping it opens a screen chosen by the banner's url_type. Type 1
 * opens a web page through the "com.hs.shop.zwwebview" action, type 2 a topic screen keyed by aid,
 * and type 5 a goods detail screen with tid, wid and mid; any other type does nothing. Navigation
 * happens only when the pager's context is an Activity.
 */
package com.hs.shop.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.shaoMain.BannersBean;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.shop.index.R;
import com.hs.shop.utils.BannerView;
import com.hs.utils.Logger;
import com.hs.libres.ViewHelper;

import java.util.List;

public class BannerIndexAdapter extends BannerView.Adapter {

    private List<BannersBean> mAds;
    private LayoutInflater mLayoutInflater;

    public BannerIndexAdapter(Context context, List<BannersBean> ads) {
        mAds = ads;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the size of mAds, which is not null-checked here, so the list given to the
     * constructor must not be null.
     */
    @Override
    public int getRealCount() {
        return mAds.size();
    }


    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // position is used directly as an index into mAds, so it must lie between 0 and
        // getRealCount()-1.
        final BannersBean currentAdPromotion = mAds.get(position);

        // Get the inflated view to use
        View view = mLayoutInflater.inflate(R.layout.item_banner, container,
                false);
        ImageView image = (ImageView) ViewHelper.f(view, R.id.image);

        // The page is added here and removed in destroyItem, which receives the returned view as
        // its object.
        container.addView(view);

        // Loads the picture with options built from the default background image resource and 0.
        GlideUtil.display(container.getContext(),image,currentAdPromotion.getPic_url(),new GlideOptions(R.mipmap.icon_default_bg,0));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Activities are started only from an Activity context; a tap under any other
                // context is ignored.
                if(container.getContext() instanceof Activity) {
                    Activity activity = (Activity) container.getContext();
                    switch (currentAdPromotion.getUrl_type()) {
                        case 1:
                            String url = "";
                            if(currentAdPromotion != null)
                                url = currentAdPromotion.getUrl();
                            if(TextUtils.isEmpty(url))
                                break;
                            if(url.contains("http")){
                                Intent intent = new Intent("com.hs.shop.zwwebview");
                                intent.putExtra("url", url);
                                activity.startActivity(intent);
                                Logger.i("tuzhao", "url: " + url);
                            }

                            break;
                        case 2:
                            int aid = 0;
                            if(currentAdPromotion != null){
                                aid = currentAdPromotion.getAid();
                            }
                            // An aid of 0 counts as no topic and the tap is ignored; otherwise the
                            // id is sent as a String, for example 12 becomes "12".
                            if(aid == 0)
                                break;

                            String strTopicId = aid+"";

                            Intent intent = new Intent("com.hs.shop.special");
                            intent.putExtra("aid",strTopicId);
                            // If no activity answers the action, the exception is caught and
                            // logged, so the tap does not crash the app.
                            try{
                                activity.startActivity(intent);
                            }catch (Exception e){
                                Logger.e("xxc","BannerPagerAdapter 未找到跳转的action " + "com.hs.shop.special" + "所对应的activity");
                            }


                            break;
                        case 5:
                            Intent intent5 = new Intent("hs.shop.um.detail");
                            // tid is sent as a String, while wid and mid are passed in their own
                            // types.
                            intent5.putExtra("skuId", currentAdPromotion.getTid() + "");
                            intent5.putExtra("wid", currentAdPromotion.getWid());
                            intent5.putExtra("Mid", currentAdPromotion.getMid());
                            try{
                                activity.startActivity(intent5);
                            }catch (Exception e){
                                Logger.e("xxc","BannerPagerAdapter 未找到跳转的action " + "hs.shop.um.detail" + "所对应的activity");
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

    /**
     * Removes the view that instantiateItem added for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the view from the pager
        container.removeView((View) object);

    }

}
