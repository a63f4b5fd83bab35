/*
 * Full-screen pager over the pictures in MoreDialog.picturesList, opened at the intent's
 * "position" and showing a "current/total" counter. onCreate sets the layout, binds views and
 * builds the pager. Page changes rewrite the counter. Back and exit close the screen with a fade.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.adapter.InnnerCameraPreviewAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.MoreDialog;

/**
 * 冰箱内部摄像头图片预览
 */
public class InnerCameraPreviewActivity extends Activity {
    private InnnerCameraPreviewAdapter mViewPagerAdapter;

    @BindView(R.id.pager)
    ViewPager mViewPager;

    @BindView(R.id.textVew)
    TextView mTvPicCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_pic);
        // Binding must follow setContentView, or the views are not found yet.
        ButterKnife.bind(this);

        initViewPager();

    }


    public void exit() {
        finish();
        // The fade is set right after finish, so it applies to this close.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }



    private void initViewPager() {
        int index = getIntent().getIntExtra("position", 0);
        // index + 1 is added before the string join, so position 2 among 5 pictures shows "3/5".
        mTvPicCount.setText(index + 1 + "/" + MoreDialog.picturesList.size());

        // 获取数据,适配，改变数字
        mViewPagerAdapter = new InnnerCameraPreviewAdapter(this);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(index);

        // 改变文本的内容
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so the first page shows "1/total".
                mTvPicCount.setText(i + 1 + "/" + MoreDialog.picturesList.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity. exit then applies the fade
        // transition.
        exit();
    }

}
