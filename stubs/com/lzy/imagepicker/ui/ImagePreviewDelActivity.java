// Stand-in for ImagePicker (com.lzy.imagepicker.ui.ImagePreviewDelActivity): pages through the images of
// EXTRA_IMAGE_ITEMS from EXTRA_SELECTED_IMAGE_POSITION; "删除" takes the shown image out of the list. Leaving returns
// what is left (RESULT_CODE_BACK, EXTRA_IMAGE_ITEMS).
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> mImages;
    private ViewPager mPager;
    private TextView mTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImages = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff393a3f);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView back = barText("返回");
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);
        mTitle = barText("");
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView delete = barText("删除");
        delete.setOnClickListener(v -> deleteCurrent());
        bar.addView(delete);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mPager = new ViewPager(this);
        mPager.setAdapter(new PreviewAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        root.addView(mPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        mPager.setCurrentItem(Math.max(0, Math.min(position, mImages.size() - 1)), false);
        updateTitle();
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void updateTitle() {
        mTitle.setText(mImages.isEmpty() ? "" : (mPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    private void deleteCurrent() {
        if (mImages.isEmpty()) {
            return;
        }
        int current = mPager.getCurrentItem();
        mImages.remove(current);
        if (mImages.isEmpty()) {
            onBackPressed();
            return;
        }
        mPager.setAdapter(new PreviewAdapter());
        mPager.setCurrentItem(Math.min(current, mImages.size() - 1), false);
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImages);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(ImagePreviewDelActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImagePicker picker = ImagePicker.getInstance();
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImagePreviewDelActivity.this, mImages.get(position).path,
                        image, container.getWidth(), container.getHeight());
            }
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
