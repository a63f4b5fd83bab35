// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): the plain footer, a
// spinner and a line of text that says what releasing the pull will do.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private static final String PULL_UP = "上拉加载更多";
    private static final String RELEASE = "释放立即加载";
    private static final String LOADING = "正在加载...";
    private static final String FINISH = "加载完成";
    private static final String FAILED = "加载失败";

    private final ProgressBar mProgress;
    private final TextView mTitle;
    private boolean mBusy;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        int size = DensityUtil.dp2px(20);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = DensityUtil.dp2px(10);
        addView(mProgress, lp);
        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setTextColor(0xff666666);
        mTitle.setText(PULL_UP);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight) {
        if (offset == 0) {
            mBusy = false;
            mProgress.setVisibility(GONE);
            mTitle.setText(PULL_UP);
        } else if (!mBusy) {
            mTitle.setText(percent >= 1f ? RELEASE : PULL_UP);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int footerHeight) {
        mBusy = true;
        mProgress.setVisibility(VISIBLE);
        mTitle.setText(LOADING);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mProgress.setVisibility(GONE);
        mTitle.setText(success ? FINISH : FAILED);
        return 300;
    }
}
