/*
 * Shows the bitmaps in the static MoreDialog.picturesList as ViewPager pages, and tapping a page's
 * image calls the activity's exit. Each page subscribes to String events on RxBus; an "image"
 * event replaces that page's bitmap with the entry at the same position in
 * MainMessageBoard.picturesListimage. Each subscription ends when its page view detaches from the
 * window.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.mine.MainMessageBoard;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.InnerCameraPreviewActivity;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;

import rx.Subscription;
import rx.functions.Action1;

public class InnnerCameraPreviewAdapter extends PagerAdapter {

    private InnerCameraPreviewActivity mContext;
    /**
     * This field is shared by all pages and is overwritten by every instantiateItem call and bus
     * event; each write is followed directly by setting it on one image.
     */
    Bitmap picture;

    public InnnerCameraPreviewAdapter(InnerCameraPreviewActivity mContext) {
        this.mContext = mContext;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The count is read live from the static list, so it follows whatever that list holds.
        return MoreDialog.picturesList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(
                R.layout.bbs_pic_item, container, false);
        final ImageView image = (ImageView) view.findViewById(R.id.image_view);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mContext.exit();
            }
        });

        picture = MoreDialog.picturesList.get(position).getBitmapImage();

        final Subscription subscription = RxBus.getDefault().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // s must be non-null. The other static list must have an entry at this page's
                // position, or get throws.
                if (s.equals("image")){
                    picture = MainMessageBoard.picturesListimage.get(position).getPicture();
                    image.setImageBitmap(picture);
                }
            }
        });
        // A page leaves its window when it is destroyed or the screen closes.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Unsubscribing stops a destroyed page from receiving events and keeps the
                // listener from holding on to its image view.
                subscription.unsubscribe();
            }
        });

        image.setImageBitmap(picture);
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Reference equality pairs each key with the page, because instantiateItem returns the
        // page view itself as its key.
        return view.equals(object);
    }
}
