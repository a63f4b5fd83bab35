package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新（头部）、滑到底自动加载更多（底部）的 ListView。
 * 头部、底部默认关闭，由 setHeaderEnable / setFooterEnable 打开；加载结束后调用 loadComplete。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** 下拉超过这个距离（dp）松手即刷新 */
    private static final int PULL_DISTANCE_DP = 60;

    public interface OnListViewListener {
        void onReflash();

        void onLoad();
    }

    private OnListViewListener mListener;
    private boolean mHeaderEnable;
    private boolean mFooterEnable;
    private boolean mLoading;
    private TextView mHeaderView;
    private TextView mFooterView;
    private float mDownY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setPadding(0, padding, 0, padding);
        mHeaderView.setText("下拉刷新");
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterView.setText("加载更多");
        super.setOnScrollListener(this);
    }

    public void setHeaderEnable(boolean enable) {
        if (enable == mHeaderEnable) {
            return;
        }
        mHeaderEnable = enable;
        if (enable) {
            addHeaderView(mHeaderView, null, false);
        } else {
            removeHeaderView(mHeaderView);
        }
    }

    public void setFooterEnable(boolean enable) {
        if (enable == mFooterEnable) {
            return;
        }
        mFooterEnable = enable;
        if (enable) {
            addFooterView(mFooterView, null, false);
        } else {
            removeFooterView(mFooterView);
        }
    }

    public void setListViewListener(OnListViewListener listener) {
        mListener = listener;
    }

    /**
     * 刷新或加载结束
     */
    public void loadComplete() {
        mLoading = false;
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("加载更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHeaderEnable && mListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mDownY >= 0 && !mLoading) {
                        mHeaderView.setText(isPulledEnough(ev) ? "松开刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mDownY >= 0 && !mLoading && isPulledEnough(ev)) {
                        mLoading = true;
                        mHeaderView.setText("正在刷新…");
                        mListener.onReflash();
                    }
                    mDownY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean isPulledEnough(MotionEvent ev) {
        return ev.getY() - mDownY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && mFooterEnable && mListener != null && !mLoading
                && getLastVisiblePosition() == getCount() - 1 && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            mLoading = true;
            mFooterView.setText("正在加载…");
            mListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
