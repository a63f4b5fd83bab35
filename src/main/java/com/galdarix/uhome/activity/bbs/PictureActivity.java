/*
 * Full-screen image viewer: the launching intent supplies image paths and a start index, a
 * ViewPager shows them through PictureAdapter, and a counter shows "current/total".
 * dispatchTouchEvent sees every touch before the pager does, and a release near its press closes
 * the viewer through click.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.PictureAdapter;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 图片查看页面
 */
public class PictureActivity extends FragmentActivity {

    private static final String TAG = "PictureActivity";
    private ViewPager mViewPager = null;
    private PictureAdapter mViewPagerAdapter = null;
    private TextView textVew = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_pic);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        textVew = (TextView) findViewById(R.id.textVew);
        InitiViewPager();
    }

    @Override protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("BBS图片查看页面");
        MobclickAgent.onResume(PictureActivity.this);
    }


    @Override protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("BBS图片查看页面");
        MobclickAgent.onPause(PictureActivity.this);
    }

    /**
     * The press coordinates are kept between dispatch calls so that the release can be compared
     * with them.
     */
    float downX;// 触摸按下的点的横坐标
    float downY;// 触摸按下的点的纵坐标
    float upX;// 触摸离开的点的横坐标
    float upY;// 触摸离开的点的纵坐标

    // 重写dispatchTouchEvent
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {// 触摸按下时所做的动作
            // 取得按下时的坐标
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {// 触摸抬起时所做的动作
            // 取得离开时的坐标
            upX = event.getX();
            upY = event.getY();
            // Only horizontal travel is checked. Down at x=300 and up at x=360 gives 60, which is
            // under 100, so the viewer closes; up at x=450 gives 150 and counts as a swipe. The
            // event still reaches the pager either way.
            if (Math.abs(upX - downX) < 100) {
                click();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void click() {
        System.gc();
        // Bitmaps held in the image loader's memory cache are dropped on closing, and a fade pair
        // replaces the default exit animation.
        ImageLoader.getInstance().clearMemoryCache();
        finish();
        this.overridePendingTransition(com.hs.personal.R.anim.fade_in, com.hs.personal.R.anim.fade_out);
    }


    private void InitiViewPager() {
        final Intent intent = getIntent();

        final ArrayList<String> imageList = intent.getStringArrayListExtra("imageList");
        // The intent must carry "imageList", since its size is read below. position defaults to 0
        // and the counter is 1-based, so index 2 of 5 images shows "3/5".
        int position = intent.getIntExtra("position", 0);
        textVew.setText((position + 1) + "/" + imageList.size());
        final ArrayList<String> lists = new ArrayList<>();
        for (String path : imageList) {
            lists.add(path);
        }
        mViewPagerAdapter = new PictureAdapter(this);
        mViewPagerAdapter.setItems(lists);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setCurrentItem(position);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                textVew.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        click();
    }
}
