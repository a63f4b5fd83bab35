/*
 * Draws one straight line, solid or dashed, that fills the view. On each draw, the narrower side
 * of the canvas becomes the stroke thickness and the longer side becomes the line's length, so the
 * view's shape sets the orientation. init reads the dash length, colour and gap from XML once and
 * fixes the paint colour there. A gap of zero draws one continuous line, and any other gap draws
 * evenly spaced dashes.
 */
package com.smart.haier.zhenwei.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.smart.haier.zhenwei.R;

public class Line extends View {

    private int mStraightLienWidth = 2; //画线默认粗细
    private int mStraightLineLength = 10;//画线默认长度
    private int mStraightLineColor = Color.parseColor("#E1E1E1");//线条的颜色
    /**
     * Space between dashes in pixels; zero means a solid line.
     */
    private int gap = 0;
    private boolean isVerticalLine = false;//垂直线
    private Paint mPaint;

    public Line(Context context) {
        super(context);
        init(context,null,0);
    }

    public Line(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public Line(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Line(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Without an attribute set the field defaults stay in force, and the paint colour is
        // applied after this block so a colour from XML wins over the default.
        if(attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.line, defStyle, 0);
            int indexCount = typedArray.getIndexCount();
            // Only attributes actually set in XML or the style are visited, so unset ones keep
            // their field defaults.
            for (int i = 0; i < indexCount; i++) {
                int attr = typedArray.getIndex(i);
                if (attr == R.styleable.line_straightLineLength) {
                    mStraightLineLength = typedArray.getDimensionPixelSize(attr, 10);
                } else if (attr == R.styleable.line_straightLineColor) {
                    mStraightLineColor = typedArray.getColor(attr, Color.parseColor("#E1E1E1"));
                } else if (attr == R.styleable.line_straightLineGap) {
                    gap = typedArray.getDimensionPixelSize(attr, 10);
                }
            }
            typedArray.recycle();
        }        mPaint.setColor(mStraightLineColor);
    }



    //画直线
    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The check is strict, so a square canvas is drawn as a horizontal line.
        if(width < height) {
            isVerticalLine = true;
            mStraightLienWidth = width;
        }else {
            isVerticalLine = false;
            mStraightLienWidth = height;
        }
        mPaint.setStrokeWidth(mStraightLienWidth);
        // The stroke is centred on the given coordinate, so drawing at half the thickness keeps
        // the whole stroke inside the canvas.
        float half = mStraightLienWidth / 2f;
        if(gap ==0) {
            //画直线(无gap)
            if(isVerticalLine) {
                canvas.drawLine(half, 0, half, height, mPaint);
            }else {
                canvas.drawLine(0, half, width, half, mPaint);
            }
        }else {
            //画直线(带gap)
            int widthORHeight = width;
            if(isVerticalLine) {
                widthORHeight = height;
            }
            int num = calcNum(widthORHeight);
            for (int i=0;i<num;i++) {
                // Each dash starts one dash-plus-gap step after the previous one: dash 10 and gap
                // 5 give starts 0, 15, 30, and so on.
                int left = i*mStraightLineLength + i*gap;
                if(isVerticalLine) {
                    canvas.drawLine(half, left, half, left + mStraightLineLength, mPaint);
                }else {
                    canvas.drawLine(left, half, left+mStraightLineLength, half, mPaint);
                }
            }
        }
    }

    /**
     * 计算直线条数
     */
    private int calcNum(int widthORHeight) {
        // The last dash needs no trailing gap, hence the added gap: a length of 100 with dash 10
        // and gap 5 gives (100+5)/(10+5) = 7 dashes, the last spanning 90 to 100, and integer
        // division drops any partial dash.
        int num = (widthORHeight+gap)/(mStraightLineLength+gap);
        return num;
    }
}
