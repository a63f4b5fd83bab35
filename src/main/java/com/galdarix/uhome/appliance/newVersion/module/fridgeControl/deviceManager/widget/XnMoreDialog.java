/*
 * Shows a dialog whose ViewPager displays the Bitmap passed to the constructor. onCreate calls
 * init, which inflates the dialog layout, makes the cancel button dismiss the dialog, hides the
 * no-data image and installs an anonymous PagerAdapter. The adapter reads the shared bitmap field
 * on every call. With a bitmap it offers one page, and tapping its image opens
 * InnerCameraPreviewActivity. Without a bitmap it offers COUNT empty pages. init then selects item
 * 1 and sets the inflated view as the dialog content.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.InnerCameraPreviewActivity;
import com.galdarix.uhome.common.util.LogUtil;

public class XnMoreDialog extends Dialog {
    private String TAG = MoreDialog.class.getSimpleName();
    TextView date_tv;
    Context context;
    int themeResId;
    private ImageView dialog_my_refrigerator_nodata;
    ViewPager viewPager;
    /**
     * The adapter reads this on every getCount and instantiateItem call, so it sets both the page
     * count and the page content; null selects the empty-page mode.
     */
    Bitmap bitmap;
    // Page count used while there is no image to show
    private final static int COUNT = 1000000;

    public XnMoreDialog(Context context, int themeResId, Bitmap bitmap) {
        super(context, themeResId);
        this.context = context;
        this.themeResId = themeResId;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");
        // init builds and sets the whole content view, so the dialog has no layout until onCreate
        // has run.
        init();

    }

    private void init() {
        LogUtil.d(TAG, "init()");
        View view =
                LayoutInflater.from(context).inflate(
                        R.layout.dialog_my_refrigerator_03, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        date_tv = (TextView) view.findViewById(R.id.dialog_fridge_lv_date);
        dialog_my_refrigerator_nodata =
                (ImageView) view.findViewById(R.id.dialog_my_refrigerator_nodata);
        view.findViewById(R.id.dialog_fridge_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        viewPager = (ViewPager) view.findViewById(R.id.dialog_safe_mode_vp);
        viewPager.setVisibility(View.VISIBLE);
        // The pager is always shown and the no-data image always hidden, whether or not a bitmap
        // was given.
        dialog_my_refrigerator_nodata.setVisibility(View.INVISIBLE);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                if (bitmap == null) return COUNT;
                return 1;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // instantiateItem returns the page view itself as its key, so a plain identity
                // check matches a page to its view.
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // This undoes the addView done in instantiateItem, so pages the pager discards
                // leave the container.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogUtil.d(TAG, "instantiateItem():" + position);
                // Each position inflates a new item layout; no page views are reused.
                View view = View.inflate(context, R.layout.horizontal_listview_item_img, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.dialog_refrigerator_img);
                // Without a bitmap the page is added as inflated, with nothing set on its image
                // and no click handler.
                if (bitmap == null) {
                    container.addView(view);
                    return view;
                } else {
                    imageView.setImageBitmap(bitmap);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Intent intent = new Intent(context, InnerCameraPreviewActivity.class);
                            // The extra "position" is always 1, whichever pager page was tapped.
                            intent.putExtra("position", 1);
                            context.startActivity(intent);
                        }
                    });
                    container.addView(view);
                }

                return view;

            }

        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {


            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {


            }

        });

        // With a null bitmap this opens on the second of the COUNT pages, leaving one page to its
        // left. With a bitmap the count is 1, and ViewPager clamps the index to page 0.
        viewPager.setCurrentItem(1);

        this.setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, -71));
    }


}
