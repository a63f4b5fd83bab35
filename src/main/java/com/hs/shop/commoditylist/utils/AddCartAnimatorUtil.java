/*
 * Plays the add-to-cart flight: a temporary copy of a product image is added to a root container
 * and moved along a curve from the source image to a target view while shrinking. The copy is
 * removed when the path animation ends. Positions are converted into the root's coordinate space,
 * and the curve is sampled through a PathMeasure held in a field. Both animators run together in
 * one AnimatorSet.
 */
package com.hs.shop.commoditylist.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AddCartAnimatorUtil {
    private PathMeasure mPathMeasure;

    public static final int ANIMATION_TIME = 500;

    private float[] mCurrentPosition = new float[2];

    /**
     * A new instance per call keeps the path and position fields of flights started through
     * separate get() calls apart.
     */
    public static AddCartAnimatorUtil get() {
        return new AddCartAnimatorUtil();
    }

    public void startAnimation(Context context, ImageView startView, View targetView, final ViewGroup rootView) {
        final ImageView goods = new ImageView(context);
        goods.setImageDrawable(startView.getDrawable());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(startView.getWidth(), startView.getHeight());
        goods.bringToFront();
        rootView.addView(goods, params);
        //获取组件view的起始位置
        int[] parentLocation = new int[2];
        rootView.getLocationInWindow(parentLocation);
        int startLoc[] = new int[2];
        startView.getLocationInWindow(startLoc);
        int endLoc[] = new int[2];
        targetView.getLocationInWindow(endLoc);
        // Window coordinates minus the root's window origin give positions inside the root, the
        // space in which the copy's translation is applied.
        float startX = startLoc[0] - parentLocation[0];
        float startY = startLoc[1] - parentLocation[1];
        // The end point centres the copy horizontally on the target and puts the copy's centre a
        // third of the way down it; e.g. a target at x 900 with width 60, the root at 0 and a
        // source width of 100 give 900 - 50 + 30 = 880.
        float toX =  endLoc[0] - parentLocation[0] - startView.getWidth()/2 + targetView.getWidth()/2;
        float toY = endLoc[1] - parentLocation[1] - startView.getHeight()/2 + targetView.getHeight()/3;
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits midway in x and 100 px below the end point, so the curve bows
        // downward before it reaches the target.
        path.quadTo((startX + toX) / 2, toY+100, toX, toY);
        mPathMeasure = new PathMeasure(path, false);
        ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator1.setDuration(ANIMATION_TIME);
        valueAnimator1.setInterpolator(new LinearInterpolator());
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Turns the linear distance travelled into an x,y point on the curve, written into
                // the reused mCurrentPosition array.
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Cleanup lives here because the framework also calls onAnimationEnd after a
                // cancel.
                rootView.removeView(goods);
            }
        });
        ValueAnimator alphaAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f));
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue("scaleX");
                float y = (float) animation.getAnimatedValue("scaleY");
                goods.setScaleX(x);
                goods.setScaleY(y);
            }
        });
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.setDuration(ANIMATION_TIME);
        // With one reversed repeat, the shrink to zero finishes at 500 ms together with the path
        // animation. The reversed half then runs a further 500 ms after the copy has been removed.
        alphaAnimator.setRepeatCount(1);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.setTarget(goods);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(valueAnimator1, alphaAnimator);
        animatorSet.start();
    }
}
