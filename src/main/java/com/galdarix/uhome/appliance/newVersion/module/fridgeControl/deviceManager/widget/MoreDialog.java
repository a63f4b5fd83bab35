package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.InnerCameraPreviewActivity;
import com.galdarix.uhome.appliance.newVersion.result.ImageResult;
import com.galdarix.uhome.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with a pager over the inner-camera pictures; the date line shows the creation time of
 * the page in view, and tapping a picture opens InnerCameraPreviewActivity at that position. The
 * pictures stay in picturesList, which the preview pages read.
 */
public class MoreDialog extends Dialog {
    private String TAG = MoreDialog.class.getSimpleName();
    public static List<ImageResult> picturesList = new ArrayList<>();
    private final Context context;
    private final List<String> imagetime;
    private TextView date_tv;
    private ImageView dialog_my_refrigerator_nodata;
    private ViewPager viewPager;

    @SuppressWarnings("unchecked")
    public MoreDialog(Context context, int themeResId, List pictures, List<String> imagetime) {
        super(context, themeResId);
        this.context = context;
        this.imagetime = imagetime;
        picturesList = pictures == null ? new ArrayList<ImageResult>() : (List<ImageResult>) pictures;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_refrigerator_03, null);
        date_tv = (TextView) view.findViewById(R.id.dialog_fridge_lv_date);
        dialog_my_refrigerator_nodata = (ImageView) view.findViewById(R.id.dialog_my_refrigerator_nodata);
        view.findViewById(R.id.dialog_fridge_more_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewPager = (ViewPager) view.findViewById(R.id.dialog_safe_mode_vp);
        boolean empty = picturesList.isEmpty();
        viewPager.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        dialog_my_refrigerator_nodata.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picturesList.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = View.inflate(context, R.layout.horizontal_listview_item_img, null);
                ImageView imageView = (ImageView) page.findViewById(R.id.dialog_refrigerator_img);
                imageView.setImageBitmap(picturesList.get(position).getBitmapImage());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, InnerCameraPreviewActivity.class);
                        intent.putExtra("position", position);
                        context.startActivity(intent);
                    }
                });
                container.addView(page);
                return page;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTime(position);
            }
        });
        showTime(0);
        setContentView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    private void showTime(int position) {
        if (imagetime != null && position < imagetime.size()) {
            date_tv.setText(imagetime.get(position));
        } else {
            date_tv.setText("");
        }
    }
}
