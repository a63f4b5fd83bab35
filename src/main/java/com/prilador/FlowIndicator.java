/*
 * Draws a row of evenly spaced dots, one per page, filling the dot at mFocus with the focus color
 * and the others with the normal color. Each setter stores its value and calls invalidate, so the
 * next onDraw repaints. onMeasure sizes the view to fit the row unless the parent fixes the size.
 * All sizes are used as raw pixels.
 */
package com.prilador;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滑动指示器
 */

public class FlowIndicator extends View {

    private int mCount;  //几个指示器
    private int mSpace;  //小圆点之间的距离
    private int mRadius; //半径
    /**
     * Index of the dot drawn in the focus color; a value outside 0..mCount-1 leaves every dot in
     * the normal color.
     */
    private int mFocus;  //哪个界面获取焦点
    private int mNormalColor;
    private int mFocusColor;

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These defaults give a row 4*2*4 + 3*5 = 47 pixels wide before the padding offsets are
        // added.
        mCount = 4;
        mSpace = 5;
        mRadius = 4;
        mNormalColor = Color.WHITE;
        mFocusColor = Color.RED;
    }

    public void setFocus(int focus) {
        mFocus = focus;
        invalidate();
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setRadius(int dipRadius) {
        mRadius = dipRadius;
        invalidate();
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    public void setFocusColor(int color) {
        mFocusColor = color;
        invalidate();
    }

    public void setSpace(int dipSpace) {
        mSpace = dipSpace;
        invalidate();
    }

    /**
     * 获取几个轮播图
     * @return
     */
    public int getCount() {
        return mCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measuredWidth(widthMeasureSpec), measuredHeight(heightMeasureSpec));
    }

    /**
     * 高度
     * @param measureSpec
     * @return
     */
    private int measuredHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // Under EXACTLY the parent's size is kept. AT_MOST caps the desired height (one diameter,
        // 8 with the default radius, plus padding offsets) at the limit. UNSPECIFIED takes the
        // desired height as it is.
        if (mode != MeasureSpec.EXACTLY) {
            int desired = mRadius * 2 + getTopPaddingOffset() + getBottomPaddingOffset();
            size = mode == MeasureSpec.AT_MOST ? Math.min(desired, size) : desired;
        }
        return size;
    }

    /**
     * 宽度
     * 控件的总宽度等于
     * (mCount * 2 * mRadius) +(mCount - 1) * mSpace + getLeftPaddingOffset() + getRightPaddingOffset()
     * @param measureSpec
     * @return
     */
    private int measuredWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        //size 是最大宽度
        if (mode != MeasureSpec.EXACTLY) {
            //如果mode 不是EXACTLY
            int desired = mCount * 2 * mRadius + (mCount - 1) * mSpace + getLeftPaddingOffset() + getRightPaddingOffset();
            size = mode == MeasureSpec.AT_MOST ? Math.min(desired, size) : desired;
        }
        return size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //得到小球的左边起始点位置
        int paddingLeft = (this.getWidth() - mCount * 2 * mRadius - (mCount - 1)
                * (mSpace)) / 2;
        // The row is centred. With a width of 100 and the defaults, paddingLeft is (100 - 32 - 15)
        // / 2 = 26, so the first centre sits at x = 30 plus the left padding offset and each next
        // one 13 pixels further; all dots share the vertical middle.
        for (int i = 0; i < mCount; i++) {
            paint.setColor(i == mFocus ? mFocusColor : mNormalColor);
            canvas.drawCircle(paddingLeft + mRadius + (this.getLeftPaddingOffset() + (mRadius * 2  + mSpace) * i),
                    this.getHeight() / 2, mRadius, paint);
        }
    }

}
