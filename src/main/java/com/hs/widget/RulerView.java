/*
 * Draws a horizontal ruler. It has a bar across the full width, one tick per step with its index
 * below it, and a closing tick at the right edge labelled with the step count. setNumSteps stores
 * the count and requests layout. onMeasure then fixes the height and the tick spacing, and onDraw
 * reads them. Until a nonzero count is set, both measuring and drawing fall back to plain View
 * behaviour.
 */
package com.hs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class RulerView extends View {

    private int mThickness;
    private int mRulerHeight;
    private int mTextPadding;
    private Paint mPaint;
    private TextPaint mTextPaint;
    private int mNumSteps;
    private int mItemLength;
    private Rect mTextBounds;

    public RulerView(Context context) {
        this(context, null, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RulerView, defStyleAttr,
                0);
        // When the attributes are absent, sizes default to raw pixels: 10, 50 and 10, with a 12 px
        // text size. bg_color paints both the bar and the ticks.
        mThickness = array.getDimensionPixelSize(R.styleable.RulerView_ruler_thickness, 10);
        mRulerHeight = array.getDimensionPixelSize(R.styleable.RulerView_ruler_height, 50);
        mTextPadding = array.getDimensionPixelOffset(R.styleable.RulerView_text_padding, 10);
        int bgColor = array.getColor(R.styleable.RulerView_bg_color, Color.BLACK);
        int textColor = array.getColor(R.styleable.RulerView_android_textColor, Color.BLACK);
        int textSize = array.getDimensionPixelSize(R.styleable.RulerView_android_textSize, 12);
        array.recycle();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(bgColor);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(textSize);

        mTextBounds = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (mNumSteps != 0) {
            String s = String.valueOf(mNumSteps);
            mTextPaint.getTextBounds(s, 0, s.length(), mTextBounds);

            // The height stacks the tick height, the bar thickness, the label height and the
            // padding. The label is measured from the step count, the widest number drawn, so with
            // 50, 10, 14 and 10 the view is 84 px tall.
            setMeasuredDimension(getMeasuredWidth(), mRulerHeight + mThickness + mTextBounds.height() + mTextPadding);
            // This is integer division. A 300 px width with 10 steps puts ticks every 30 px at 0,
            // 30 … 270, while the closing tick sits flush against the right edge.
            mItemLength = getMeasuredWidth() / mNumSteps;
        }
    }

    public void setNumSteps(int numSteps) {
        this.mNumSteps = numSteps;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mNumSteps != 0) {

            // draw line
            canvas.drawRect(0, mRulerHeight, getMeasuredWidth(), mRulerHeight + mThickness, mPaint);
            // draw last
            canvas.drawRect(getMeasuredWidth() - mThickness, 0, getMeasuredWidth(), mRulerHeight, mPaint);
            String s = String.valueOf(mNumSteps);
            measureText(s);
            // Labels are drawn with their baseline on the bottom edge. The count label is shifted
            // left by its own measured width so that it ends at the right border.
            canvas.drawText(s, getMeasuredWidth() - mTextBounds.width()
                    , getMeasuredHeight(), mTextPaint);

            for (int i = 0; i < mNumSteps; i++) {
                // draw item
                String sNum = String.valueOf(i);
                canvas.drawRect(mItemLength * i, 0, mItemLength * i + mThickness, mRulerHeight, mPaint);
                // draw item num
                canvas.drawText(sNum, mItemLength * i, getMeasuredHeight(), mTextPaint);
            }
        }
    }

    private void measureText(String s) {
        mTextPaint.getTextBounds(s, 0, s.length(), mTextBounds);
    }
}
