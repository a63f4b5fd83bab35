/*
 * Animates a star by flying an overlay copy of the filled drawable into place over it. onRating
 * places a new ImageView at the star's window position in the activity's decor view. It then runs
 * a 200 ms spin, shrink and fade-in, followed by a bounce in scale. Only after the bounce does it
 * remove the overlay, give the real star the filled drawable and report onAnimEnd. Cancelling
 * either stage also removes the overlay and fills the star, but reports onAnimCancel instead.
 */
package com.hs.widget.rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StarRatingAnimator extends RatingBar.RatingAnimator {

    private static final int ANIM_DURATION = 200;
    private AnimatorSet mAnimatorSet;
    private ObjectAnimator mScaledAnimator;

    /**
     * Exposes rotation, a combined scale and alpha as setter/getter pairs, so ObjectAnimator can
     * drive them by property name. Scale sets both axes to the same value.
     */
    private class AnimWrapper {
        private View mAnimView;

        public AnimWrapper(View animView) {
            this.mAnimView = animView;
        }

        public void setRotation(float rotation) {
            mAnimView.setRotation(rotation);
        }

        public float getRotation() {
            return mAnimView.getRotation();
        }

        public void setScale(float scale) {
            mAnimView.setScaleX(scale);
            mAnimView.setScaleY(scale);
        }

        public float getScale() {
            return mAnimView.getScaleX();
        }

        public void setAlpha(float alpha) {
            mAnimView.setAlpha(alpha);
        }

        public float getAlpha() {
            return mAnimView.getAlpha();
        }

        public View getAnimView() {
            return mAnimView;
        }
    }

    @Override
    public void onRating(int index, final RatingStar view, final Drawable starDrawable) {
        // Any animation still running from the previous star is cancelled first, and its cancel
        // callback removes that overlay and fills that star at once.
        reset();
        int[] position = new int[2];
        view.getLocationInWindow(position);

        // The star's context must be an Activity, because the overlay is added to its window's
        // decor view.
        Activity activity = (Activity) view.getContext();

        final ImageView animView = new ImageView(activity);
        animView.setImageDrawable(starDrawable);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        // The decor view is a FrameLayout, so margins with no gravity put the overlay's top-left
        // corner at the star's position in the window.
        params.leftMargin = position[0];
        params.topMargin = position[1];
        params.gravity = Gravity.NO_GRAVITY;

        final ViewGroup viewGroup = (ViewGroup) activity.getWindow()
                .getDecorView();
        viewGroup.addView(animView, params);

        doAnimSet(view, starDrawable, animView, viewGroup);
    }

    private void doAnimSet(final RatingStar view, final Drawable starDrawable,
                           final ImageView animView, final ViewGroup viewGroup) {
        // do animator
        final AnimWrapper wrapper = new AnimWrapper(animView);
        // Together these start the overlay turned 72 degrees, three times its size and invisible,
        // and bring it to upright, normal size and opaque, speeding up towards the end.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(wrapper, "rotation", 72f, 0f);
        ObjectAnimator scaledAnimator = ObjectAnimator.ofFloat(wrapper, "scale", 3.0f, 1f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(wrapper, "alpha", 0.0f, 1.0f);

        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(ANIM_DURATION).playTogether(rotationAnimator, scaledAnimator,
                alphaAnimator);
        mAnimatorSet.setInterpolator(new AccelerateInterpolator());
        mAnimatorSet.addListener(new AnimatorAdapter() {
            // The flag is needed because an Animator calls onAnimationEnd after onAnimationCancel.
            // Without it, a cancelled set would still start the bounce stage.
            private boolean mCancelled;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    doAnimScale(wrapper, viewGroup, view, starDrawable);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
                viewGroup.removeView(animView);
                view.setImageDrawable(starDrawable);
                if (mAnimListener != null) {
                    mAnimListener.onAnimCancel();
                }
            }
        });

        mAnimatorSet.start();
    }

    private void doAnimScale(final AnimWrapper wrapper, final ViewGroup viewGroup, final RatingStar view,
                             final Drawable starDrawable) {
        // Scale dips to 0.8, overshoots to 1.8 and settles at 1, over the same 200 ms.
        mScaledAnimator = ObjectAnimator.ofFloat(wrapper, "scale", 0.8f, 1.8f, 1f);
        mScaledAnimator.setDuration(ANIM_DURATION);
        mScaledAnimator.addListener(new AnimatorAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationEnd(Animator animation) {
                // This is the same guard as in the first stage. After a cancel the overlay is
                // already gone, and onAnimEnd must not fire, or RatingBar would start the next
                // star.
                if (mCancelled) {
                    return;
                }
                viewGroup.removeView(wrapper.getAnimView());
                view.setImageDrawable(starDrawable);
                if (mAnimListener != null) {
                    mAnimListener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
                viewGroup.removeView(wrapper.getAnimView());
                view.setImageDrawable(starDrawable);
                if (mAnimListener != null) {
                    mAnimListener.onAnimCancel();
                }
            }
        });
        mScaledAnimator.start();
    }

    @Override
    public void reset() {
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
            mAnimatorSet = null;
        }
        if (mScaledAnimator != null && mScaledAnimator.isRunning()) {
            mScaledAnimator.cancel();
            mAnimatorSet = null;
        }
    }

    /**
     * A no-op listener, so the anonymous listeners above override only the callbacks they use.
     */
    private class AnimatorAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {

        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }
}
