/*
 * Slides a content frame up from the bottom over a background view, and slides it back down before
 * the activity actually closes. The intro animation waits for the first pre-draw, so the frame's
 * measured height is known. finish is overridden, so every close path, including a tap on the
 * background, runs the exit animation first. The real finish is called only when that animation
 * ends.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import rx.functions.Action1;

public class BottomActivity extends BaseActivity {
    View mBgView;
    FrameLayout mContentFrame;
    /**
     * Length of both slide animations, in milliseconds.
     */
    public static final long DURATION = 300;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_zhenwei);

        mBgView = findViewById(R.id.bg_view);
        mContentFrame = (FrameLayout) findViewById(R.id.content_frame);
        mBgView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener before animating makes the intro run once rather than on
                // every frame; at pre-draw time the layout pass has already set the frame's
                // height.
                mBgView.getViewTreeObserver().removeOnPreDrawListener(this);
                startIntroAnimation();
                return true;
            }
        });
        RxViewUtils.click(mBgView, new Action1() {
            @Override
            public void call(Object o) {
                finish();
            }
        });

    }

    public void startIntroAnimation() {
        // The frame is moved off-screen first so it does not flash in place. For a frame 600 px
        // tall, translationY goes from 600 to 0 over 300 ms.
        mContentFrame.setTranslationY(mContentFrame.getHeight());
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentFrame, "translationY", mContentFrame.getHeight(), 0);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animator.start();
    }

    public void startExitAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentFrame, "translationY", 0, mContentFrame.getHeight());
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This calls the real Activity.finish, because this class's own finish only starts
                // the exit animation; overridePendingTransition(0, 0) then drops the default close
                // transition.
                BottomActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animator.start();
    }


    @Override
    public void finish() {
        startExitAnimation();
    }
}
