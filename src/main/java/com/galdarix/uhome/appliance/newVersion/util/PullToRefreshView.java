package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.galdarix.uhome.appliance.R;

/**
 * Vertical layout whose content can be pulled down to refresh (header) and pulled up to load more
 * (footer). A pull is taken only when the content cannot scroll further that way; released past
 * the bar height it calls the listener and holds the bar open until the matching ...Complete().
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

    private final int mTouchSlop;
    private final int mBarHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private int mPullState = PULL_NONE;
    private boolean mHeaderRefreshing;
    private boolean mFooterRefreshing;
    private boolean mEnablePullToRefresh = true;
    private boolean mEnablePullLoadMore = true;
    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterRefreshListener mOnFooterRefreshListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        mBarHeight = (int) (50 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * density);
        mPaint.setColor(Color.parseColor("#666666"));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        mOnFooterRefreshListener = listener;
    }

    public void setEnablePullTorefresh(boolean enable) {
        mEnablePullToRefresh = enable;
    }

    public void setEnablePullLoadMoreDataStatus(boolean enable) {
        mEnablePullLoadMore = enable;
    }

    public void onHeaderRefreshComplete() {
        mHeaderRefreshing = false;
        scrollTo(0, 0);
        invalidate();
    }

    public void onFooterRefreshComplete() {
        mFooterRefreshing = false;
        scrollTo(0, 0);
        invalidate();
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        View content = content();
        return mEnablePullToRefresh && mOnHeaderRefreshListener != null
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = content();
        return mEnablePullLoadMore && mOnFooterRefreshListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    /**
     * Picks the pull direction once the finger has moved past the touch slop.
     */
    private int pullFor(float dy) {
        if (mHeaderRefreshing || mFooterRefreshing) {
            return PULL_NONE;
        }
        if (dy > mTouchSlop && canPullDown()) {
            return PULL_DOWN;
        }
        if (dy < -mTouchSlop && canPullUp()) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullState = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mPullState = pullFor(ev.getY() - mDownY);
                return mPullState != PULL_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (mPullState == PULL_NONE) {
                    mPullState = pullFor(dy);
                }
                if (mPullState == PULL_DOWN) {
                    scrollTo(0, -(int) Math.max(0, dy / 2));
                } else if (mPullState == PULL_UP) {
                    scrollTo(0, (int) Math.max(0, -dy / 2));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int distance = Math.abs(getScrollY());
        if (mPullState == PULL_DOWN && distance >= mBarHeight) {
            mHeaderRefreshing = true;
            scrollTo(0, -mBarHeight);
            mOnHeaderRefreshListener.onHeaderRefresh(this);
        } else if (mPullState == PULL_UP && distance >= mBarHeight) {
            mFooterRefreshing = true;
            scrollTo(0, mBarHeight);
            mOnFooterRefreshListener.onFooterRefresh(this);
        } else {
            scrollTo(0, 0);
        }
        mPullState = PULL_NONE;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int scrollY = getScrollY();
        float x = getWidth() / 2f;
        if (scrollY < 0) {
            int text = mHeaderRefreshing ? R.string.pull_to_refresh_refreshing
                    : -scrollY >= mBarHeight ? R.string.pull_to_refresh_release : R.string.pull_to_refresh_pull;
            canvas.drawText(getResources().getString(text), x, -mBarHeight / 2f, mPaint);
        } else if (scrollY > 0) {
            int text = mFooterRefreshing ? R.string.pull_to_refresh_loading
                    : scrollY >= mBarHeight ? R.string.pull_to_refresh_release_load : R.string.pull_to_refresh_pull_load;
            canvas.drawText(getResources().getString(text), x, getHeight() + mBarHeight / 2f, mPaint);
        }
    }
}
