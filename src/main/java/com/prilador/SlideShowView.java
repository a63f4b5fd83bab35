/*
 * An endless image carousel built on ViewPager. initData takes a FlowIndicator and a list of image
 * URLs, and the adapter reports a huge page count so swiping never ends, mapping each position
 * back to a URL with position modulo the list size. playLoop starts a Timer whose ticks post
 * ACTION_PLAY to mHandler, which moves to the next page; stopPlay cancels it. Touches and page
 * changes clear autoSwitch, so the tick after user action only re-arms instead of advancing.
 * Selecting a page moves the indicator's focus, and tapping a page sends its data index to the
 * click handler.
 */
package com.prilador;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 轮播图
 */
public class SlideShowView extends ViewPager {
    Context mContext;
    FlowIndicator mFlowIndicator;
    SlideShowViewAdapter mAdapter;

    Timer mTimer;
    Handler mHandler;
    /**
     * Number of dots, read from the indicator in initData. It folds selected positions for the
     * indicator, and a value of 0 makes the adapter empty.
     */
    int mCount;

    static final int ACTION_PLAY = 0x00;
    static final int mDuration = 2000;
    /**
     * Keeps playLoop from scheduling a second repeating task on the same Timer.
     */
    boolean isRunning;
    /**
     * When false, the next ACTION_PLAY only sets it to true, so an advance happens at least one
     * full tick after the last touch or page change.
     */
    boolean autoSwitch;

    public int mCurrentItem ;//记录当前的位置

    /**
     * 当前展示第几个轮播图
     */
    int mFocus; //当前哪一个获取焦点

    /**
     * The handler receives an empty message whose what is the tapped image's index in the list
     * passed to initData.
     */
    public void setClickHandler(Handler clickHandler) {
        this.clickHandler = clickHandler;
    }

    private Handler clickHandler;

    public SlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initHandler();
        setListener();
    }

    private void setListener() {
        setOnTouch();
        setOnPagerChangeListener();
    }

    /**
     * 滑动的时候的监听
     */
    private void setOnPagerChangeListener() {
        setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Clearing the flag here means each automatic advance also re-arms. With the 2000
                // ms tick and no touches, the pages move every 4000 ms: re-arm at 0, advance at
                // 2000, re-arm at 4000, advance at 6000.
                autoSwitch = false;
                // Needs initData to have run, since mCount and mFlowIndicator come from it.
                mFocus = arg0 % mCount;//当前是第几个图片
                mFlowIndicator.setFocus(mFocus);//指示器滚
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 手指触屏的监听
     */
    private void setOnTouch() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下去
                    case MotionEvent.ACTION_MOVE://滑动
                        autoSwitch = false; //关闭自动播放
                        break;

                    default:
                        break;
                }
                // Returning false leaves the event to ViewPager, so swiping still works.
                return false;
            }
        });
    }

    /**
     * 自动播放的消息处理
     */
    private void initHandler() {
        // The handler is built with no looper argument, so it runs on the looper of the thread
        // that creates the view, and setCurrentItem is called there rather than on the Timer
        // thread.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ACTION_PLAY:
                        if (!autoSwitch) { // 不滑动
                            autoSwitch = true; //开始滚动
                            break;
                        }
                        int next = getCurrentItem() + 1; //当前是第几个
                        setCurrentItem(next);//设置滚动的页面
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * 固定时间切换图片
     */
    public void playLoop() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (!isRunning) {
            isRunning = true;
            // The first tick fires at once, and later ones follow every mDuration milliseconds.
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    mHandler.sendEmptyMessage(ACTION_PLAY);

                }
            }, 0, mDuration);
        }
    }

    /**
     * 停止切换图片
     */
    public void stopPlay() {
        if (mTimer != null) {
            isRunning = false;
            mTimer.cancel();
            // A cancelled Timer cannot take new tasks, so it is dropped and playLoop builds a
            // fresh one.
            mTimer = null;
        }
    }

    /**
     * 初始化图片
     * @param flow
     * @param showGoods
     */
    public void initData(FlowIndicator flow, ArrayList<String> showGoods) {
        mFlowIndicator = flow;
        mCount = mFlowIndicator.getCount();
        mAdapter = new SlideShowViewAdapter(showGoods);
        setAdapter(mAdapter);
    }

    /**
     * 设置滚动动画时间的
     */
    class MyScroller extends Scroller {
        /**
         * Both startScroll overloads pass this value, so it replaces any duration the caller asks
         * for. It stays 0 until setDuration is called, and it hides the outer class's static
         * mDuration.
         */
        public int mDuration;

        public MyScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    /**
     * 轮播图适配器
     */
    class SlideShowViewAdapter extends PagerAdapter {
        ArrayList<String> showGoods;

        public SlideShowViewAdapter(ArrayList<String> showGoods) {
            this.showGoods = showGoods;
        }

        @Override
        public int getCount() {
            // A huge page count lets the pager swipe on with no end, and each position is folded
            // back with position % size. A count of 0 or an empty list leaves the pager empty.
            return mCount == 0 || showGoods.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the ImageView itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Records the data index of the page most recently built; with neighbouring pages
            // preloaded, this need not be the page on screen.
            mCurrentItem = position % showGoods.size(); //记录当前页
            Glide.with(mContext).load(showGoods.get(mCurrentItem)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (clickHandler != null) {
                        // position is captured as final when the page is built, so a tap reports
                        // that page's index, not the current item's.
                        int dataPosition = position % showGoods.size();
                        clickHandler.sendEmptyMessage(dataPosition);
                    }
                }
            });
            imageView.setLayoutParams(params);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
