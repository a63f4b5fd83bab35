/*
 * Shows a rating as a horizontal row of star images, from 0 up to a maximum. create builds the
 * stars as child views. setStepSize or a touch then fills the first stars with the star drawable
 * and resets the rest. Programmatic changes may play a RatingAnimator, either on the last filled
 * star or on each star in turn, while touch changes apply at once.
 */
package com.hs.widget.rating;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hs.widget.R;

public class RatingBar extends LinearLayout {

    private Drawable mStarDrawable;
    private Drawable mUnStartDrawable;
    private int mStarWidth;
    private int mStarHeight;
    private int mCurrentStep = 0;
    private int mMaxStep;
    private boolean mTouchEnable;
    private int mAnimType;
    private RatingAnimator mRatingAnimator;
    private float mPreviousX;
    private float mPreviousY;
    private int mTouchSlop;
    private boolean mStepChanged;
    /**
     * Index of the star under the finger during the current gesture, or -1 between gestures.
     */
    private int mCaptureStarIndex = -1;
    private int mStarPadding;

    public RatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载属性
        init(context, attrs, defStyleAttr);
    }

    public RatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Stars are only added by create, so any child declared in XML is rejected after
        // inflation.
        if (getChildCount() > 0) {
            throw new UnsupportedOperationException("RatingBar cannot contains children..");
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        setOrientation(HORIZONTAL);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar,
                defStyleAttr, 0);
        int stardId = typedArray.getResourceId(R.styleable.RatingBar_rating_star, 0);
        int unStarId = typedArray.getResourceId(R.styleable.RatingBar_rating_unstar, 0);
        String animatorClazz = typedArray.getString(R.styleable.RatingBar_rating_animtor);
        mStarPadding = typedArray.getDimensionPixelOffset(R.styleable.RatingBar_star_padding, 0);
        mTouchEnable = typedArray.getBoolean(R.styleable.RatingBar_touch_enable, false);
        // Touch is off unless touch_enable is set, and the animation mode defaults to ANIM_LAST.
        mAnimType = typedArray.getInt(R.styleable.RatingBar_anim_type, ANIM_LAST);
        mStarWidth = typedArray.getDimensionPixelSize(R.styleable.RatingBar_star_width, 0);
        // A value of 0 means unset; createStar uses the pair only when both are nonzero.
        mStarHeight = typedArray.getDimensionPixelSize(R.styleable.RatingBar_star_height, 0);
        typedArray.recycle();

        if (stardId != 0) {
            mStarDrawable = getResources().getDrawable(stardId);
        }
        if (unStarId != 0) {
            mUnStartDrawable = getResources().getDrawable(unStarId);
        }

        // implements class for rating animator
        try {
            // A missing attribute gives a null name, which Class.forName rejects. That, or any
            // failure to load or instantiate the class, leaves the animator null, and rating
            // changes then apply without animation.
            Class<?> clazz = Class.forName(animatorClazz);
            mRatingAnimator = (RatingAnimator) clazz.newInstance();
        } catch (Exception e) {
            mRatingAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure width and height
        int count = getChildCount();
        int maxHeight = 0;
        int maxWidth = 0;
        int paddingTopAndBottom = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + paddingTopAndBottom + layoutParams.topMargin + layoutParams.bottomMargin);
            maxWidth += child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
        }

        // Width is the horizontal padding plus every star's width and margins. Height is the
        // tallest star plus its margins and the vertical padding. For example, five 40 px stars
        // with star_padding 8 give 5×40 + 4×8 = 232 px, plus padding.
        setMeasuredDimension(Math.max(getPaddingLeft() + getPaddingRight() + maxWidth, getSuggestedMinimumWidth()),
                Math.max(maxHeight, getSuggestedMinimumHeight()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When touch is disabled, events go through normal dispatch. Otherwise this view consumes
        // every event by returning true, so the stars themselves never receive them.
        if (!mTouchEnable) {
            return super.dispatchTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    float y = event.getY();

                    // The finger must move more than the touch slop on either axis from the last
                    // recorded point. After each ACTION_UP the reference point goes back to 0,0.
                    if (Math.abs(x - mPreviousX) > mTouchSlop || Math.abs(y - mPreviousY) > mTouchSlop) {
                        mPreviousX = x;
                        mPreviousY = y;

                        int starIndex = captureView((int) x, (int) y);
                        // Only a hit on a different star changes the rating, so sliding within one
                        // star does not repaint. The step is the index plus one, and touch changes
                        // never animate.
                        if (starIndex != -1 && starIndex != mCaptureStarIndex) {
                            // 星发生了变化
                            mStepChanged = true;
                            mCaptureStarIndex = starIndex;
                            onStepChanged(starIndex + 1, false);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mPreviousX = mPreviousY = 0;

                    if (mStepChanged) {
                        onStepChanged(mCaptureStarIndex + 1, false);
                        mStepChanged = false;
                    }
                    mCaptureStarIndex = -1;

                    break;
            }
            return true;
        }
    }

    /**
     * Returns the index of the first child whose hit rectangle, in this view's coordinates,
     * contains the point. Returns -1 when the point falls between or outside the stars.
     */
    private int captureView(int x, int y) {
        int count = getChildCount();
        Rect rect = new Rect();

        int starIndex = -1;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);

            if (rect.contains(x, y)) {
                starIndex = i;
                break;
            }
        }

        return starIndex;
    }


    /**
     * Replaces all children with step unfilled stars. The first star gets no left margin and each
     * later one gets star_padding, so the spacing appears only between stars.
     */
    private void createStar(int step) {
        this.mMaxStep = step;
        // clear all views
        removeAllViews();
        boolean isWidthHeightSpecified = mStarWidth != 0 && mStarHeight != 0;

        for (int i = 0; i < step; i++) {
            LayoutParams layoutParams = new LayoutParams(isWidthHeightSpecified ? mStarWidth : LayoutParams.WRAP_CONTENT,
                    isWidthHeightSpecified ? mStarHeight : LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = i == 0 ? 0 : mStarPadding;

            RatingStar star = new RatingStar(getContext());
            star.setImageDrawable(mUnStartDrawable);
            star.setLayoutParams(layoutParams);
            addView(star);
        }
    }

    /**
     * Stars below step are collected for filling and the rest go back to the unfilled drawable.
     * Filling is immediate when animation is off, the change came from touch, no animator exists,
     * or step is 0. Otherwise ratingByAnimator handles it.
     */
    private void onStepChanged(int step, boolean isAutoChanged) {
        this.mCurrentStep = step;
        int count = getChildCount();
        RatingStar[] array = new RatingStar[step];
        for (int i = 0; i < count; i++) {
            RatingStar star = (RatingStar) getChildAt(i);
            boolean needStar = i < step;

            if (needStar) {

                array[i] = star;
            } else {
                star.setImageDrawable(mUnStartDrawable);
            }
        }

        if (mAnimType == ANIM_NONE || !isAutoChanged || mRatingAnimator == null || step == 0) {
            for (int i = 0; i < step; i++) {
                array[i].setImageDrawable(mStarDrawable);
            }

        } else {
            ratingByAnimator(step, array);
        }

    }


    /**
     * In ANIM_LAST mode, every filled star but the last is set directly and only the last one
     * animates. Otherwise animation starts at star 0. The listener fires as each star finishes,
     * advances mViewIndex and plays the next star until index step − 1, so for step 3 the order is
     * 0, 1, 2. Stars not yet reached keep their earlier drawable until their turn.
     */
    private void ratingByAnimator(final int step, final RatingStar[] ratingStars) {
        if (mAnimType == ANIM_LAST) {
            for (int i = 0; i < step - 1; i++) {
                ratingStars[i].setImageDrawable(mStarDrawable);
            }
            playStarAnimator(step - 1, ratingStars[step - 1]);
        } else {
            mRatingAnimator.mViewIndex = 0;
            mRatingAnimator.setAnimListener(new RatingAnimator.AnimListener() {
                @Override
                public void onAnimEnd() {
                    int index = mRatingAnimator.mViewIndex + 1;
                    if (index <= step - 1) {
                        mRatingAnimator.mViewIndex = index;
                        playStarAnimator(index, ratingStars[index]);
                    }
                }

                @Override
                public void onAnimCancel() {

                }
            });
            playStarAnimator(0, ratingStars[0]);
        }
    }

    private void playStarAnimator(int index, RatingStar star) {
        if (mRatingAnimator != null) {
            mRatingAnimator.onRating(index, star, mStarDrawable);
        }
    }

    /**
     * Plug-in that animates a star into its filled state. An implementation must call
     * mAnimListener.onAnimEnd when a star finishes, or ANIM_SEQUENCE stops after the first star. A
     * class named in XML needs a public no-argument constructor, because it is built with
     * newInstance.
     */
    public abstract static class RatingAnimator {

        private int mViewIndex;
        protected AnimListener mAnimListener;

        /**
         * @param index 当前回调的view index
         * @param view  当前回调的view
         */
        public abstract void onRating(int index, RatingStar view, Drawable ratingStarDrawable);

        /**
         * 重置状态
         */
        public abstract void reset();

        public void setAnimListener(AnimListener listener) {
            this.mAnimListener = listener;
        }


        public interface AnimListener {
            void onAnimEnd();

            void onAnimCancel();
        }
    }

    /**
     * Values for anim_type: animate only the last filled star, animate the filled stars one after
     * another, or fill with no animation.
     */
    public static final int ANIM_LAST = 0;

    public static final int ANIM_SEQUENCE = 1;

    public static final int ANIM_NONE = 2;

    public void setRatingAnimator(RatingAnimator ratingAnimator) {
        this.mRatingAnimator = ratingAnimator;
    }


    public void setAnimType(int animType) {
        this.mAnimType = animType;
    }

    public void reset() {
        if (mRatingAnimator != null) {
            mRatingAnimator.reset();
            mRatingAnimator.setAnimListener(null);
        }
    }

    public void setStepSize(int step) {
        if (step <= mMaxStep) {
            // Steps above the count given to create are ignored. Before the new value is applied,
            // reset stops the animator and drops its listener, so a sequence from an earlier call
            // stops advancing.
            reset();
            onStepChanged(step, true);
        }
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }

    public int getMaxStep() {
        return mMaxStep;
    }

    public void create(int count) {
        if (count < 0) {
            return;
        }
        createStar(count);
    }

    public RatingAnimator getAnimator() {
        return mRatingAnimator;
    }
}
