/*
 * Draws the view's text itself with a left-to-right three-color gradient and centers it in the
 * measured area. Each onDraw reads the current text and width, measures the text into a Rect
 * shared by all instances, builds a fresh LinearGradient from the width, sets it as the paint's
 * shader and draws once. super.onDraw is not called, so TextView's own text drawing is replaced.
 */
package com.hs.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字颜色渐变的TextView
 */
public class GradationColorTextView extends TextView {
    /**
     * Gradient colors from the left edge to the right edge. With null positions the SDK spreads
     * the three evenly, so CENTER falls at half the width.
     */
    public final int[] COLOR = new int[]{FIRST, CENTER, SECOND};
    public static final int FIRST = -12664;
    public static final int CENTER = -160648;
    public static final int SECOND = -630929;

    private int mViewWidth;//view的宽度
    private Paint mPaint;//画笔
    private String mTipText;
    private static final Rect mTextBound = new Rect();
    private LinearGradient mLinearGradient;

    public GradationColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = this.getMeasuredWidth();//控件宽度
        mPaint = getPaint();//获取画笔
        mTipText = this.getText().toString();//获取text内容, 即提示文本
        mPaint.getTextBounds(mTipText, 0, mTipText.length(), mTextBound);//通过画笔Paint来计算宽度
        mLinearGradient = getLinearGradient(mViewWidth);
        mPaint.setShader(mLinearGradient);//设置线性渲染
        // x and y use integer division. Width 300 with text 100 wide and 40 high gives x = 150 -
        // 50 = 100 and a baseline y of height / 2 + 20.
        canvas.drawText(
                mTipText,
                mViewWidth / 2 - mTextBound.width() / 2,
                getMeasuredHeight() / 2 + mTextBound.height() / 2,
                mPaint);//绘制文字
    }

    private LinearGradient getLinearGradient(int scaleWidth) {
        LinearGradient linearGradient = new LinearGradient(
                0, 0,
                scaleWidth, 0,
                COLOR,
                null,            // 相对位置
                Shader.TileMode.REPEAT);
        return linearGradient;
    }

}
