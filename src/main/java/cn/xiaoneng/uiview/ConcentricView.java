/*
 * Draws three filled concentric circles centered in the view: the outer one in a fixed shadow
 * green, the two inner ones sharing mPaint2, whose color a reversing, endlessly repeating animator
 * keeps changing and redrawing. onMeasure caches the center and radius that onDraw uses; the
 * animator is cancelled on detach and started again on reattach.
 */
package cn.xiaoneng.uiview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.xiaoneng.xnchatui.R;

/**
 * 同心圆
 */
public class ConcentricView extends View {

    private int mCenterX;
    private int mCenterY;
    private int mRadius;
    private Paint mPaint1;
    private Paint mPaint2;
    private ValueAnimator mAnim;

    public ConcentricView(Context context) {
        this(context, null);
    }

    public ConcentricView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConcentricView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
        initAnim();
    }

    private void initPaint() {
        mPaint1 = new Paint();
        mPaint1.setDither(true); // 防抖动
        mPaint1.setAntiAlias(true);
        mPaint1.setFilterBitmap(true);
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setColor(getContext().getResources().getColor(R.color.xn_call_color_10_green_shadow));
        // mPaint2 copies every setting of mPaint1, so the inner circles show the shadow color
        // until the first animation frame.
        mPaint2 = new Paint(mPaint1);
    }

    /**
     * Starts in the constructor and repeats while attached to a window, fading the inner circles dark to light and
     * back every 500 ms each way.
     */
    private void initAnim() {
        ValueAnimator anim = mAnim = ValueAnimator.ofArgb(getContext().getResources().getColor(R.color.xn_call_color_10_green_dark),
                getContext().getResources().getColor(R.color.xn_call_color_10_green_light));
        anim.setDuration(500);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setRepeatMode(ValueAnimator.REVERSE);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int color = (int) animation.getAnimatedValue();
                mPaint2.setColor(color);
                postInvalidate();
            }
        });
        anim.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted() keeps the first attach from restarting the animator already started in the
        // constructor; after the cancel on detach it is false, so reattaching resumes the pulse.
        if (mAnim != null && !mAnim.isStarted()) {
            mAnim.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnim != null) {
            mAnim.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mCenterX = getMeasuredWidth() / 2;
        mCenterY = getMeasuredHeight() / 2;
        // The radius fits the smaller half-dimension: a 200x120 view gives center (100, 60),
        // radius 60 and inner circles of 48 and 36.
        mRadius = Math.min(mCenterX, mCenterY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer circle is drawn first so the inner ones paint over it.
        canvas.drawCircle(mCenterX, mCenterY, mRadius, mPaint1);
        canvas.drawCircle(mCenterX, mCenterY, mRadius * 0.8f, mPaint2);
        canvas.drawCircle(mCenterX, mCenterY, mRadius * 0.6f, mPaint2);
    }
}
