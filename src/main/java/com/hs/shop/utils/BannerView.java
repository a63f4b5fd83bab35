package com.hs.shop.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A banner: pages of an Adapter that loop round and, after startScroll, turn every few seconds,
 * with one dot per page below them.
 */
public class BannerView extends FrameLayout {

    private static final long INTERVAL_MS = 4000;
    private static final int LOOPS = 1000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Adapter mAdapter;
    private boolean mScrolling;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mScrolling && mAdapter != null && mAdapter.getRealCount() > 1) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setAdapter(final Adapter adapter) {
        mAdapter = adapter;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                int real = adapter.getRealCount();
                return real <= 1 ? real : real * LOOPS;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                return adapter.instantiateItem(container, position % adapter.getRealCount());
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                adapter.destroyItem(container, position % adapter.getRealCount(), object);
            }
        });
        int real = adapter.getRealCount();
        if (real > 1) {
            // Start in the middle so the pages loop both ways.
            mPager.setCurrentItem(real * (LOOPS / 2), false);
        }
        buildDots(real);
        selectDot(mPager.getCurrentItem());
    }

    public void startScroll() {
        stopScroll();
        mScrolling = true;
        mHandler.postDelayed(mNext, INTERVAL_MS);
    }

    public void stopScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    public void setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }

    private void buildDots(int count) {
        mIndicator.removeAllViews();
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
    }

    private void selectDot(int position) {
        int count = mIndicator.getChildCount();
        if (count == 0) {
            return;
        }
        int selected = position % count;
        for (int i = 0; i < count; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pages of the banner; positions given to it run from 0 to getRealCount() - 1.
     */
    public abstract static class Adapter {

        public abstract int getRealCount();

        public abstract Object instantiateItem(ViewGroup container, int position);

        public abstract void destroyItem(ViewGroup container, int position, Object object);
    }
}
