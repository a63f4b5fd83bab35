/*
 * Draws a gauge with three arcs: a thin outline, a thick gray track, and a thick colored arc whose
 * length follows mProgress out of maxProgress. At the center it stacks a title and the progress
 * value with a "℃" suffix. onMeasure works out the arc rectangles and the center from the measured
 * size, and onDraw paints in a fixed order on every invalidate. The setters clamp or store values,
 * call invalidate and return this so calls can be chained. drawTitle writes the title's text
 * bounds into mRectText, and drawProgress then reads them to place the number below the title.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.galdarix.uhome.appliance.R;

/**
 * 自定义控件：半圆进度条 + 文字
 */
public class XLineCircle extends View {

    private Paint mPaint;
    private RectF mRectFArc;             //圆弧的内切四边形
    private RectF mRectFInnerArc;             //圆弧的内切四边形
    private int mCenterX;                 //圆心 x 坐标
    private int mCenterY;                 //圆心 y 坐标
    /**
     * Android angles run clockwise from 3 o'clock. A start of 170 with a sweep of 200 gives an arc
     * from just below the left horizontal, over the top, to 10 degrees below the right horizontal.
     */
    private int mStartAngle = 170;        //起始角度
    private int mSweepAngle = 200;        //扫过角度

    /**
     * This default is shown until setProgress is called, and setProgress then keeps the value
     * between 1 and maxProgress.
     */
    private int mProgress = 90;            //进度
    private int maxProgress = 100;         //最大进度

    private String mHeaderText = "加热中"; //主文字
    /**
     * Reused text bounds that drawTitle fills and drawProgress reads. When the title is empty they
     * keep their previous value, which is zero size at first.
     */
    private Rect mRectText;

    private int[] mColors;
    private int[] mGrayColors;
    /**
     * Width in pixels of the StaticLayout that holds the progress number; it is also used to
     * center that box on mCenterX.
     */
    private int mTextWidth = 200;

    private int[] mGrayColors1;

    public XLineCircle(Context context) {
        super(context);
        init();
    }

    public XLineCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XLineCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置标题文字
     *
     * @param titleText 标题文字
     */
    public XLineCircle setTitleText(String titleText) {
        this.mHeaderText = titleText;
        invalidate();
        return this;
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public XLineCircle setProgress(int progress) {
        // Values above the maximum are clamped to it and anything below 1 becomes 1. With max 100,
        // 150 gives 100, and 0 or a negative gives 1.
        if (progress >= maxProgress) {
            progress = maxProgress;
        }
        this.mProgress = progress > 1 ? progress : 1;
        invalidate();
        return this;
    }

    /**
     * 设置最大进度
     *
     * @param maxProgress 最大进度
     */
    public XLineCircle setMaxProgress(int maxProgress) {
        // mProgress is not clamped here; the new maximum only bounds later setProgress calls.
        this.maxProgress = maxProgress;
        invalidate();
        return this;
    }

    private void init() {
        mRectFArc = new RectF();
        mRectFInnerArc = new RectF();
        mRectText = new Rect();
        // Three colors are spread around the sweep gradient of the progress arc. mGrayColors
        // repeats one color for a flat track, and mGrayColors1 does the same for the outline.
        mColors = new int[]{ContextCompat.getColor(getContext(), R.color.kettle_color_1),
                ContextCompat.getColor(getContext(), R.color.kettle_color_2),
                ContextCompat.getColor(getContext(), R.color.kettle_color_3)};
        mGrayColors = new int[]{ContextCompat.getColor(getContext(), R.color.mine_page_color03),
                ContextCompat.getColor(getContext(), R.color.mine_page_color03),
                ContextCompat.getColor(getContext(), R.color.mine_page_color03)};

        mGrayColors1 = new int[]{ContextCompat.getColor(getContext(), R.color.gay_text),
                ContextCompat.getColor(getContext(), R.color.gay_text)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // The center uses both dimensions, but both arc rectangles below use the measured width
        // for their height as well, so they are squares anchored at the top padding.
        mCenterX = width / 2;
        mCenterY = height / 2;
        // The outer rectangle is inset 5dp and the inner one 15dp. The 10dp track is centered on
        // its rectangle and reaches from 10dp to 20dp in, so it sits inside the 1dp outline.
        int padding = dp2px(5);
        int innerPadding = dp2px(15);
        mRectFArc.set(padding + getPaddingLeft(), padding + getPaddingTop(), getMeasuredWidth() - getPaddingRight() - padding, getMeasuredWidth() - getPaddingBottom() - padding);
        mRectFInnerArc.set(innerPadding + getPaddingLeft(),
                innerPadding + getPaddingTop(),
                getMeasuredWidth() - getPaddingRight() - innerPadding,
                getMeasuredWidth() - getPaddingBottom() - innerPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制半圆
        drawSemiCircle(canvas);
        //绘制弧形进度条
        drawGeneratePaint(canvas, mGrayColors, mSweepAngle);
        //计算进度角度
        int sweepAngle = mSweepAngle * 100 / maxProgress * mProgress / 100;
        //绘制进度
        drawGeneratePaint(canvas, mColors, sweepAngle);
        //绘制文字
        drawTitle(canvas);
        //绘制进度
        drawProgress(canvas);
    }

    /**
     * 绘制标题文字
     *
     * @param canvas 画布
     */
    private void drawTitle(Canvas canvas) {
        if (TextUtils.isEmpty(mHeaderText)) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(sp2px(18));
        paint.setTextAlign(Paint.Align.CENTER);
        // The bounds are measured only for the text height. The baseline is set a third of that
        // height below center so the text sits about centered vertically.
        paint.getTextBounds(mHeaderText, 0, mHeaderText.length(), mRectText);
        canvas.drawText(mHeaderText, mCenterX, mCenterY + mRectText.height() / 3, paint);
    }

    /**
     * 绘制进度
     *
     * @param canvas 画布
     */
    private void drawProgress(Canvas canvas) {
        TextPaint textPaint = new TextPaint();
        // 设置爆炸字的字体颜色
        textPaint.setColor(0xffff7930);
        // This size is in raw pixels and is not scaled through sp2px as the title's is.
        textPaint.setTextSize(100);
        textPaint.setAntiAlias(true); // 去锯齿
        // The shown value is capped at 100 whatever maxProgress is; mProgress itself is kept.
        int shownProgress = mProgress >= 100 ? 100 : mProgress;
        String str = shownProgress + "℃";
        // Center alignment at mTextWidth centers the number inside that box, and text wider than
        // the box wraps onto more lines.
        StaticLayout myStaticLayout = new StaticLayout(str, textPaint, mTextWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, true);
        // Save and restore keep the translation from affecting anything drawn after this layout.
        canvas.save();
        canvas.translate(mCenterX - mTextWidth / 2   // 爆炸字以此居中
                , mCenterY + mRectText.height()); // 贴近区域

        // 绘制爆炸字
        myStaticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * 绘制半圆
     *
     * @param canvas 画布
     */
    private void drawSemiCircle(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeCap(Paint.Cap.SQUARE);          //笔触为方形
        paint.setStyle(Paint.Style.STROKE);             //画笔样式为空心
        paint.setStrokeWidth(dp2px(1));                 //画笔宽度
        // The gradient is centered on the view center, so the color changes along the arc's
        // length.
        paint.setShader(generateSweepGradient(mGrayColors1));

        canvas.drawArc(mRectFArc, mStartAngle, mSweepAngle, false, paint);

        paint.setStrokeCap(Paint.Cap.ROUND);          //笔触为圆形
        paint.setStyle(Paint.Style.FILL);             //画笔样式为实心
        paint.setShader(null);
    }

    /**
     * 绘制弧形
     *
     * @param canvas     画布
     * @param colors     渐变色
     * @param sweepAngle 扫过角度
     */
    private void drawGeneratePaint(Canvas canvas, int[] colors, float sweepAngle) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setStrokeCap(Paint.Cap.SQUARE);          //笔触为方形
        paint.setStyle(Paint.Style.STROKE);             //画笔样式为空心
        paint.setStrokeWidth(dp2px(10));                 //画笔宽度
        paint.setShader(generateSweepGradient(colors));

        canvas.drawArc(mRectFInnerArc, mStartAngle, sweepAngle, false, paint);

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(null);
    }

    /***
     * 生成扫描着色器
     *
     * @param colors 渐变色
     *
     * @return 扫描着色器
     */
    private SweepGradient generateSweepGradient(int[] colors) {
        // Null positions spread the colors evenly around the full 360 degrees, not only over the
        // drawn sweep.
        return new SweepGradient(mCenterX, mCenterY, colors, null);
    }

    /**
     * dp 转换成 px
     *
     * @param dp dp
     *
     * @return px
     */
    private int dp2px(int dp) {
        // Uses the system display metrics rather than the view's own resources; sp2px below does
        // the same.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * sp 转换成 px
     *
     * @param sp sp
     *
     * @return px
     */
    private int sp2px(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }
}
