package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：内容放在里面，顶部不能再上滚时下拉出现头部，松手后刷新；
 * setFooter(true) 时底部不能再下滚时上拉出现尾部，松手后加载更多
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;
    private boolean mEnablePullToRefresh = true;
    private boolean mEnablePullLoadMore = true;
    private boolean mFooterEnabled;
    private boolean mRefreshing;
    private int mPullState = PULL_NONE;
    private float mLastY;
    private int mOffset;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mHeaderView = createEdgeView(context, "下拉刷新");
        mFooterView = createEdgeView(context, "上拉加载更多");
    }

    private TextView createEdgeView(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(0xFF888888);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
        headerParams.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, headerParams);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        mFooterView.setVisibility(GONE);
    }

    private View getContentView() {
        return getChildCount() > 2 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mRefreshing) {
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                View content = getContentView();
                if (content == null) {
                    return false;
                }
                if (dy > mTouchSlop && mEnablePullToRefresh && mOnHeaderRefreshListener != null
                        && !content.canScrollVertically(-1)) {
                    mPullState = PULL_DOWN;
                    return true;
                }
                if (dy < -mTouchSlop && mFooterEnabled && mEnablePullLoadMore && mOnFooterRefreshListener != null
                        && !content.canScrollVertically(1)) {
                    mPullState = PULL_UP;
                    mFooterView.setVisibility(VISIBLE);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshing || mPullState == PULL_NONE) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mOffset = mPullState == PULL_DOWN ? (int) Math.max(0, dy / 2) : (int) Math.min(0, dy / 2);
                scrollTo(0, -mOffset);
                if (mPullState == PULL_DOWN) {
                    mHeaderView.setText(mOffset >= mHeaderHeight ? "松开刷新" : "下拉刷新");
                } else {
                    mFooterView.setText(-mOffset >= mHeaderHeight ? "松开加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullState == PULL_DOWN && mOffset >= mHeaderHeight) {
                    mRefreshing = true;
                    scrollTo(0, -mHeaderHeight);
                    mHeaderView.setText("正在刷新...");
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (mPullState == PULL_UP && -mOffset >= mHeaderHeight) {
                    mRefreshing = true;
                    scrollTo(0, mHeaderHeight);
                    mFooterView.setText("正在加载...");
                    mOnFooterRefreshListener.onFooterRefresh(this);
                } else {
                    reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void reset() {
        mRefreshing = false;
        mPullState = PULL_NONE;
        mOffset = 0;
        scrollTo(0, 0);
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
        mFooterView.setVisibility(GONE);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    /** 头部刷新结束 */
    public void onHeaderRefreshComplete() {
        reset();
    }

    /** 尾部加载结束 */
    public void onFooterRefreshComplete() {
        reset();
    }

    /** 是否可以上拉加载 */
    public void setFooter(boolean enabled) {
        mFooterEnabled = enabled;
    }

    public void setEnablePullTorefresh(boolean enable) {
        mEnablePullToRefresh = enable;
    }

    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        mEnablePullLoadMore = enable;
    }
}
