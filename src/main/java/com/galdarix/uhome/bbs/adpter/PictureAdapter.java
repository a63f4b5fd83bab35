/*
 * Feeds a ViewPager with one image page per URI string. setItems replaces the adapter's list,
 * after which the caller notifies the pager. instantiateItem inflates a page, starts a GlideApp
 * load with a cross-fade and placeholder, adds the page to the container and returns the view
 * itself as its key. isViewFromObject matches on that key and destroyItem removes it. A tap on an
 * image calls the owning PictureActivity's click method.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.bbs.PictureActivity;
import com.galdarix.uhome.appliance.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.smart.haier.zhenwei.utils.GlideApp;

import java.util.ArrayList;

public class PictureAdapter  extends PagerAdapter{

    private PictureActivity mContext = null;
    /**
     * Changed only through setItems, so later edits to the caller's list have no effect here.
     */
    private ArrayList<String> mImageUri = new ArrayList<>();
    private DisplayImageOptions mImageOptions = null;

    public PictureAdapter(PictureActivity context){
        super();
        mContext = context;

        mImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bbs_pic_loading)
                .showImageForEmptyUri(R.drawable.advertising_default)
                .showImageOnFail(R.drawable.bbs_pic_load_failed)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
    }



    public void setItems(ArrayList<String> arrays){
        // The entries are copied rather than referenced. A null argument throws at addAll after
        // the old entries are already cleared, leaving the pager empty.
        mImageUri.clear();
        mImageUri.addAll(arrays);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImageUri.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Nothing is cached per position. A page the pager destroyed is inflated anew and its
        // image requested again when it comes back.
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bbs_pic_item, container, false);
        ImageView mView = (ImageView) view.findViewById(R.id.image_view);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mContext.click();
            }
        });


        GlideApp.with(mContext)
                .load(mImageUri.get(position))
                .transition(DrawableTransitionOptions.withCrossFade()) //渐变
                .placeholder(R.drawable.ic_image_loading)
                .into(mView);
        container.addView(view, 0);

        // This view is the key the pager later passes to isViewFromObject and destroyItem.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * No adapter state is saved, and restoreState ignores what it receives, so the URI list lives
     * only in this object.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

}
