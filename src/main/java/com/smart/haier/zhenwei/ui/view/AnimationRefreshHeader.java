package com.smart.haier.zhenwei.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.smart.haier.zhenwei.R;

/**
 * 下拉刷新头: a spinning loading icon with a line of text
 */
public class AnimationRefreshHeader extends LinearLayout implements RefreshHeader {

    private final ImageView mImageView;
    private final TextView mTextView;
    private final RotateAnimation mRotateAnimation;

    public AnimationRefreshHeader(Context context) {
        this(context, null);
    }

    public AnimationRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mImageView = new ImageView(context);
        mImageView.setImageResource(R.drawable.icon_loading);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(mImageView, new LayoutParams(size, size));
        mTextView = new TextView(context);
        mTextView.setPadding(padding, 0, 0, 0);
        mTextView.setText("下拉刷新");
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(800);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight) {
        mImageView.setRotation(percent * 360);
        mTextView.setText(percent >= 1 ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int headerHeight) {
        mTextView.setText("正在刷新...");
        mImageView.startAnimation(mRotateAnimation);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        mImageView.clearAnimation();
        mTextView.setText(success ? "刷新完成" : "刷新失败");
        return 300;
    }
}
