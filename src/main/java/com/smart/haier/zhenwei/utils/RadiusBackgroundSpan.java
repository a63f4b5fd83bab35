/*
 * Text span that draws its characters over a filled rounded rectangle, widened by the corner
 * radius on each side.
 */
package com.smart.haier.zhenwei.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景
 */
public class RadiusBackgroundSpan extends ReplacementSpan {
    /**
     * Width last computed by getSize, reused by draw as the rectangle width; draw uses whatever
     * value getSize stored most recently.
     */
    private int mSize;
    private int mBgColor;
    private int mTextColor;
    private int mRadius;

    public RadiusBackgroundSpan(int bgColor, int radius, int textColor) {
        super();
        //填充颜色
        mBgColor = bgColor;
        //圆角半径
        mRadius = radius;
        //字体颜色
        mTextColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fmi) {
        // Text width plus one radius of padding per side; the font metrics are left untouched, so
        // the line height does not change.
        mSize = (int) (paint.measureText(text, start, end) + 2 * mRadius);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //绘制圆角矩形
        paint.setColor(mBgColor);
        paint.setAntiAlias(true);
        // The box runs from the baseline plus ascent (a negative value) to the baseline plus
        // descent, and the text starts one radius in from its left edge.
        final RectF oval = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
