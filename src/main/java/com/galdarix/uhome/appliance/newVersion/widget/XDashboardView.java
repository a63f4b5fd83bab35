/*
 * Draws a 270-degree gauge with its opening at the bottom, shows an integer progress on it and
 * lets the user set that value by touching the ring. Each onDraw first draws mSection colored
 * ticks by rotating one line about the center. Ticks up to the progress take colors from a string
 * list. The number and title follow, then a ring of gray ticks with three text labels, drawn after
 * the canvas is moved to the view center. onMeasure must run before drawing because it supplies
 * the radii and rectangles, and mRectText is scratch text bounds that the title and labels write
 * and that onMeasure and label placement read. Touches pass a 150 ms throttle, then moved turns
 * the position into an angle and setAngle maps it onto 0..maxProgress, stores it, redraws and
 * notifies the listener; setters return this for chaining.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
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
import android.view.MotionEvent;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.common.util.LogUtil;

import java.util.List;

/**
 * Sizes are raw pixels unless passed through dp2px or sp2px, and every field set in onMeasure is
 * zero until the first measure pass.
 */
public class XDashboardView extends View {


    /**
     * Measured size, refreshed on every onMeasure; onDraw translates the canvas by half of each to
     * reach the center.
     */
    private int width;

    private int height;
    /**
     * 背景
     */
    public String mDefaultColor="#dddddd";
    /**
     * Center of the measured area: the pivot for tick rotation in drawLenthLine and the origin for
     * touch angles in moved.
     */
    private float mCenterX;

    private float mCenterY;

    /**
     * 圆弧 宽度
     */
    private int barWidth = 30;

    /**
     * 开始绘图的位置
     */
    private int mStartAngle = 135;
    /**
     * 绘制的弧度
     */
    private int mSweepAngle = 270;

    /**
     * 外圈的半径
     */
    private float outerRadius;

    /**
     * 内圈R
     */
    private float innerRadius;

    /**
     * 容差
     */
    private float adjustmentFactor = 60;
    /**
     * 最大值
     */
    private int maxProgress = 100;

    /**
     * 绘制的进度
     */
    private int progress;

    /**
     * 分段数量
     */
    private int mSection =50;

    /**
     * Created on the first drawOuterCircle call from outerR and kept afterwards.
     */
    private RectF outRectF;

    private Path outerCirclePath;

    private Path innerCirclePath;

    /**
     * Color strings for Color.parseColor, indexed by tick number; when null, drawLenthLine loads
     * them from AppHelper, so the list needs an entry for every tick that can be colored (indexes
     * up to 49).
     */
    private List<String> mColorList;

    /**
     * Width in pixels of the StaticLayout for the progress number; drawProgress also uses it as
     * the vertical offset.
     */
    private int mTextWidth = 200;
    /**
     * Pixel radii of the gray tick ring, used as-is in center-based canvas coordinates; onMeasure
     * also passes outerR through dp2px as the target size for mRadius.
     */
    private int outerR = 260;
    private int innerR = 234;

    private RectF innerRectF;

    /**
     * drawLine reads indexes 0 to 2, so an array given to setArrayText needs at least three
     * entries.
     */
    private String[] arrTxt = new String[]{"20", "50", "80"};

    private String mHeaderText = "目标温度";
    private boolean show = true;
    /**
     * When false, onTouchEvent consumes every event without changing progress.
     */
    private boolean enable = true;


    private OnProgressListener listener;
    /**
     * 笔
     */
    private final Paint mPaint;

    /**
     * 描边弧度
     */
    private final RectF mRectFArc;

    /**
     * 2 dp in pixels; it insets mRectFArc and shifts the start of each colored tick and mRadius.
     */
    private final int mStrokeWidth;

    /**
     * Length of a colored tick, 30 dp plus the stroke width; mLength2 adds 4 dp and insets the two
     * inner arc rectangles.
     */
    private final int mLength1;
    private final int mLength2;


    private final int[] mColors;
    private final int[] mGrayColors;
    private RectF mRectFInnerArc;
    private RectF mRectFInnerArc2;
    /**
     * Empty until the first draw, so the first measure insets the inner arc rectangles by a text
     * height of zero.
     */
    private Rect mRectText;

    private Context mContext;


    /**
     * Radius of the colored tick circle; ticks start on it and end mLength1 nearer its center.
     */
    private int mRadius;
    private int mPadding;

    /**
     * 防误触
     */
    private long lastClickTime;

    /**
     * 间隔时长
     */

    public static final int CLICK_TIME = 150;
    private static final String TAG = XDashboardView.class.getSimpleName();



    /**
     * All three constructors run the same setup. At density 2, mStrokeWidth is 4, mLength1 is 60 +
     * 4 = 64 and mLength2 is 64 + 8 = 72 pixels.
     */
    public XDashboardView(Context context) {
        super(context);

        mStrokeWidth = dp2px( 2);

        mLength1 = dp2px( 30) + mStrokeWidth;

        mLength2 = mLength1 + dp2px( 4);

        //刻度颜色
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(Color.TRANSPARENT);
        //抗锯齿
        mPaint.setAntiAlias(true);
        //笔触大小
        mPaint.setStrokeWidth(dp2px( 2));
        mRectFArc = new RectF();
        mRectFInnerArc = new RectF();
        mRectFInnerArc2 = new RectF();
        mRectText=new Rect();
        // getContext() is already set by the super constructor, so the colors can be resolved
        // here.
        mColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.color_green),
                ContextCompat.getColor(getContext(), R.color.color_yellow),
                ContextCompat.getColor(getContext(), R.color.color_red)};
        mGrayColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.text_color_gray),
                ContextCompat.getColor(getContext(), R.color.text_color_gray),
                ContextCompat.getColor(getContext(), R.color.text_color_gray)};
        this.mContext = context;
    }


    public XDashboardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        mStrokeWidth = dp2px( 2);

        mLength1 = dp2px( 30) + mStrokeWidth;

        mLength2 = mLength1 + dp2px( 4);

        //刻度颜色
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(Color.TRANSPARENT);
        //抗锯齿
        mPaint.setAntiAlias(true);
        //笔触大小
        mPaint.setStrokeWidth(dp2px( 2));
        mRectFArc = new RectF();
        mRectFInnerArc = new RectF();
        mRectFInnerArc2 = new RectF();
        mRectText=new Rect();
        mColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.color_green),
                ContextCompat.getColor(getContext(), R.color.color_yellow),
                ContextCompat.getColor(getContext(), R.color.color_red)};
        mGrayColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.text_color_gray),
                ContextCompat.getColor(getContext(), R.color.text_color_gray),
                ContextCompat.getColor(getContext(), R.color.text_color_gray)};
        this.mContext = context;
    }

    public XDashboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mStrokeWidth = dp2px( 2);

        mLength1 = dp2px( 30) + mStrokeWidth;

        mLength2 = mLength1 + dp2px( 4);

        //刻度颜色
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mPaint.setColor(Color.TRANSPARENT);
        //抗锯齿
        mPaint.setAntiAlias(true);
        //笔触大小
        mPaint.setStrokeWidth(dp2px( 2));
        mRectFArc = new RectF();
        mRectFInnerArc = new RectF();
        mRectFInnerArc2 = new RectF();
        mRectText=new Rect();
        mColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.color_green),
                ContextCompat.getColor(getContext(), R.color.color_yellow),
                ContextCompat.getColor(getContext(), R.color.color_red)};
        mGrayColors = new int[] {
                ContextCompat.getColor(getContext(), R.color.text_color_gray),
                ContextCompat.getColor(getContext(), R.color.text_color_gray),
                ContextCompat.getColor(getContext(), R.color.text_color_gray)};
        this.mContext = context;
    }

    /**
     * 设置表盘title
     *
     * @param titleText
     * @return
     */
    public XDashboardView setTitleText(String titleText) {
        this.mHeaderText = titleText;
        this.invalidate();
        return this;
    }
    /**
     *
     * @param defaultColor
     * @return
     */
    public XDashboardView setDefaultColor(String defaultColor) {
        this.mDefaultColor = defaultColor;
        this.invalidate();
        return this;
    }


    /**
     * 设置刻度标识文字
     *
     * @return
     */
    public XDashboardView setArrayText(String[] arrayText) {
        this.arrTxt = arrayText;
        this.invalidate();
        return this;
    }

    /**
     * maxProgress is a divisor in drawLenthLine, so 0 throws ArithmeticException at the next draw.
     */
    public XDashboardView setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        this.invalidate();
        return this;
    }

    /**
     * 设置进度值
     *
     * @param progress
     * @return
     */
    public XDashboardView setProgress(int progress) {
        // Only the upper bound is clamped: negative values are stored unchanged, and a later
        // setMaxProgress does not reclamp the stored value.
        this.progress = progress >= maxProgress ? maxProgress : progress;
        this.invalidate();
        return this;
    }

    /**
     * 获取进度值
     *
     * @return
     */
    public int getProgress() {

        this.invalidate();
        return this.progress;
    }

    /**
     * 显示进度
     *
     * @param b 是否显示进度值
     * @return
     */
    public XDashboardView setProgressShow(boolean b) {
        this.show = b;
        this.invalidate();
        return this;
    }

    /**
     * 是否可以编辑
     *
     * @param b true设备可以被触控进行刻度调整，false 设备不响应
     * @return
     */
    public XDashboardView setOnTouchEnable(boolean b) {
        this.enable = b;
        this.invalidate();
        return this;
    }

    /**
     * The listener is called only from setAngle, not from setProgress.
     */
    public XDashboardView setOnProgressListener(OnProgressListener onProgressListener) {
        this.listener = onProgressListener;
        return this;
    }

    public XDashboardView setColorList(List<String> list) {
        this.mColorList = list;
        this.invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the measured size. The fields below use the measured width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();

        // r is the smaller side. For 1080 x 900 it is 900, which gives center (540, 450),
        // outerRadius 900 / 2 * 80 / 100 = 360 and innerRadius 330.
        int r = width > height ? height : width;

        mCenterX = (width / 2);
        mCenterY = (height / 2);
        outerRadius = (r / 2 * 80 / 100);
        innerRadius = (outerRadius - barWidth);


        // The bottom edge uses the measured width, so these rectangles are square even when the
        // view is not.
        mRectFArc.set(
                getPaddingLeft() + mStrokeWidth,
                getPaddingTop() + mStrokeWidth,
                getMeasuredWidth() - getPaddingRight() - mStrokeWidth,
                getMeasuredWidth() - getPaddingBottom() - mStrokeWidth);
        mRectFInnerArc.set(
                getPaddingLeft() + mLength2 + mRectText.height()+dp2px(30),
                getPaddingTop() + mLength2 + mRectText.height()+dp2px(30),
                getMeasuredWidth() - getPaddingRight() - mLength2 - mRectText.height()-dp2px(30),
                getMeasuredWidth() - getPaddingBottom() - mLength2 - mRectText.height()-dp2px(30));

        mRectFInnerArc2.set(
                getPaddingLeft() + mLength2 + mRectText.height()+dp2px(15),
                getPaddingTop() + mLength2 + mRectText.height()+dp2px(15),
                getMeasuredWidth() - getPaddingRight() - mLength2 - mRectText.height()-dp2px(15),
                getMeasuredWidth() - getPaddingBottom() - mLength2 - mRectText.height()-dp2px(15));



        mPadding = Math.max(
                Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));

        // Every side gets the largest padding, so the tick geometry can use one mPadding value for
        // both axes.
        setPadding(mPadding, mPadding, mPadding, mPadding);

        int size = dp2px(outerR);

        // resolveSize returns the spec size under EXACTLY, the smaller of target and spec under
        // AT_MOST, and the target otherwise.
        size = resolveSize(size, widthMeasureSpec);

        // Example: an exact 600 px width, no padding and a 4 px stroke give (600 - 0 - 8) / 2 =
        // 296.
        mRadius = (size - mPadding * 2 - mStrokeWidth * 2) / 2;
    }
    /**
     * Uses the system display metrics rather than the view's context, and the cast truncates, so
     * 2.5 px becomes 2.
     */
    private int dp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }

    private int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, Resources.getSystem().getDisplayMetrics());
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(mRectFArc, mStartAngle, mSweepAngle, false, mPaint);


        /**
         * 绘制长线
         */
        drawLenthLine(canvas);
        /**
         * 绘制进度文字
         */
        if (show) {
            drawProgress(canvas);
        }

        // drawTitle must run before drawLine: it writes the title bounds into mRectText, and
        // drawLine places the first label using that height.
        drawTitle(canvas);

        //将当前画布的坐标系移到中心位置
        canvas.translate(width / 2, height / 2);

        //外边弧线的Path
        drawOuterCircle();

        //最内部弧线的Path
        drawInnerCircle();

        //绘制线条
        drawLine(canvas);

    }

    /**
     * One line is computed at the arc start. Before each later tick the canvas is rotated by 270 /
     * 50 = 5.4 degrees about the view center, so tick i sits at 135 + 5.4 * i degrees.
     */
    private void drawLenthLine(Canvas canvas) {


        /**
         * 计算绘制线的射线
         */
        final double angle1 = Math.cos(Math.toRadians(mStartAngle - 180));
        // cos and sin of -45 degrees are about 0.707 and -0.707, so the start point lands left of
        // and below the circle center, at 135 degrees in screen coordinates.
        final double angle2 = Math.sin(Math.toRadians(mStartAngle - 180));

        /**
         * 起始点
         */

        final float x1 = (float) (mPadding + mStrokeWidth + mRadius * (1.0 - angle1));

        final float y1 = (float) (mPadding + mStrokeWidth + mRadius * (1.0 - angle2));
        /**
         * 结束点
         */
        final float x2 = (float) (mPadding + mStrokeWidth + mRadius - (angle1 * (mRadius - mLength1)));
        // The end point lies on the same ray, mLength1 nearer the center, which makes each tick
        // mLength1 long.
        final float y2 = (float) (mPadding + mStrokeWidth + mRadius - (angle2 * (mRadius - mLength1)));



        /**
         * 分段
         */

        canvas.save();

        final float section = mSweepAngle * 1.0f / mSection;
        if (mColorList==null) {
            mColorList = AppHelper.getXDashBoardColor();
        }
        // Integer division: progress 50 of 100 gives count 25, so ticks 0 to 25 (26 of them) take
        // list colors and the rest use mDefaultColor.
        int count = progress * mSection / maxProgress;
        for (int i = 0; i < mSection; i++) {
            Paint pain1 = new Paint(Paint.ANTI_ALIAS_FLAG);

            String currentColor = count < i ? mDefaultColor : mColorList.get(i);
            pain1.setStrokeWidth(dp2px( 2));
            // parseColor throws IllegalArgumentException for a string it cannot read, whether from
            // the list or mDefaultColor.
            pain1.setColor(Color.parseColor(currentColor));
            if (i != 0){
                // Rotations add up between save and restore, which is why the same x1..y2 line
                // serves every tick.
                canvas.rotate(section, mCenterX, mCenterY);
            }
            canvas.drawLine(x1,y1,x2,y2,pain1);
        }

        canvas.restore();
    }

    /**
     * 绘制进度值
     * @param canvas
     */
    private void drawProgress(Canvas canvas) {

        // Black text at a fixed 100 px, centered in a 200 px wide layout. The canvas is moved so
        // the layout's top-left sits 100 px left of and above the view center.
        TextPaint mPaint1 = new TextPaint();
        mPaint1.setColor(Color.BLACK);
        mPaint1.setTextSize(100);
        mPaint1.setAntiAlias(true);

        String str = progress + "";

        int textWidth = mTextWidth;

        StaticLayout layout = new StaticLayout(str, mPaint1, textWidth,
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0F, true);

        canvas.save();

        //中心
        canvas.translate(mCenterX - textWidth / 2, mCenterY - textWidth / 2);
        layout.draw(canvas);
        canvas.restore();

    }

    /**
     * 绘制标题
     * @param canvas
     */
    private void drawTitle(Canvas canvas) {

        // A null or empty title is skipped, and mRectText then keeps the bounds of the last label
        // drawn.
        if (TextUtils.isEmpty(mHeaderText)) {
            return;
        }

        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(sp2px( 18));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.getTextBounds(mHeaderText, 0, mHeaderText.length(), mRectText);

        // The baseline is two title heights below the center, under the progress number.
        canvas.drawText(mHeaderText, mCenterX, mCenterY + mRectText.height() * 2, mPaint);
    }

    /**
     * 绘制刻度
     * @param canvas
     * @param colors
     * @param sweepAngle
     */
    private void drawGeneratePaint(Canvas canvas, int[] colors,float sweepAngle) {
        // Draws a 10 dp stroke over mRectFInnerArc from the start angle for sweepAngle degrees,
        // colored by generateSweepGradient.
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeCap(Paint.Cap.SQUARE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp2px( 10));


        SweepGradient mSweepGradient= generateSweepGradient(colors);

        mPaint.setShader(mSweepGradient);

        canvas.drawArc(mRectFInnerArc, mStartAngle, sweepAngle, false, mPaint);

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
    }

    /**
     * 绘制外层弧线
     */
    private void drawOuterCircle() {
        // Rebuilt on every draw in origin-centered coordinates, which match the translate onDraw
        // applies before this call.
        outerCirclePath = new Path();
        if (outRectF == null) {
            outRectF = new RectF(-outerR, -outerR, outerR, outerR);
        }

        outerCirclePath.addArc(outRectF, mStartAngle, mSweepAngle);
    }

    /**
     * 绘制圆弧内部
     */
    private void drawInnerCircle() {
        innerCirclePath = new Path();
        if (innerRectF == null) {
            innerRectF = new RectF(-innerR, -innerR, innerR, innerR);
        }

        innerCirclePath.addArc(innerRectF, mStartAngle, mSweepAngle);
    }

    /**
     * 绘制线条
     * @param canvas
     */
    private void drawLine(Canvas canvas) {
        // Each gray tick joins a point on the outer arc to the point at the same length fraction
        // on the inner arc; fractions i / 50 run from 0 to 0.98, so no tick lands on the arc's far
        // end.
        Path tempPath = new Path();
        PathMeasure m1 = new PathMeasure(outerCirclePath, false);
        float l1 = m1.getLength();
        float[] pos1 = new float[2];

        PathMeasure m2 = new PathMeasure(innerCirclePath, false);
        float l2 = m2.getLength();
        float[] pos2 = new float[2];

        for (int i = 0; i < mSection; i++) {
            m1.getPosTan(i * l1 / (mSection * 1.0f), pos1, null);
            m2.getPosTan(i * l2 / (mSection * 1.0f), pos2, null);
            tempPath.moveTo(pos1[0], pos1[1]);
            tempPath.lineTo(pos2[0], pos2[1]);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setStrokeWidth(2);
            mPaint.setColor(Color.parseColor(mDefaultColor));
            canvas.drawPath(tempPath, mPaint);
            PathEffect effects = new PathEffect();
            mPaint.setPathEffect(effects);


            // Label indexes are 50 / 4 - 2 = 10, 50 * 2 / 4 = 25 and 50 * 3 / 4 + 3 = 40, at 189,
            // 270 and 351 degrees (left, top, right). Each offset pushes its label toward the
            // center, using the mRectText height of the text drawn just before.
            if (i==(mSection/4)-2){
                drawTxt(canvas,pos1,arrTxt[0],mRectText.height(),0);
            }
            if (i==mSection*2/4){
                drawTxt(canvas,pos1,arrTxt[1],0,mRectText.height()*3);
            }
            if (i==(mSection*3/4)+3){
                drawTxt(canvas,pos1,arrTxt[2],-(mRectText.height()*3),0);
            }

        }

    }

    /**
     * 绘制文字
     * @param canvas
     * @param pos1
     * @param text
     * @param xottom
     * @param yottom
     */
    private void drawTxt(Canvas canvas,float[] pos1,String text,int xottom,int yottom){
        Paint mPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint1.setStrokeCap(Paint.Cap.SQUARE);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setTextSize(sp2px( 10));
        mPaint1.setColor(Color.parseColor(mDefaultColor));
        mPaint1.setTextAlign(Paint.Align.CENTER);
        // This overwrites mRectText after the caller has already computed the offset, so each
        // label's offset comes from the previous text's bounds.
        mPaint1.getTextBounds(text, 0, text.length(), mRectText);

        canvas.drawText(text, pos1[0]+xottom, pos1[1]+yottom, mPaint1);
    }
    /**
     * 获取一个扫描图
     * @param colors
     * @return
     */
    private SweepGradient generateSweepGradient(int[] colors) {
        // colors needs exactly three values to match the stops 0, 0.3888889 and 270 / 360 = 0.75.
        // Rotating by mStartAngle moves the gradient's zero to 135 degrees, where the arc begins.
        SweepGradient mSweepGradient =
                new SweepGradient(mCenterX, mCenterY, colors, new float[] {
                        0.0f,
                        0.3888889f, mSweepAngle / 360f});
        Matrix matrix = new Matrix();
        matrix.setRotate(mStartAngle, mCenterX, mCenterY);
        mSweepGradient.setLocalMatrix(matrix);
        return mSweepGradient;
    }

    /**
     * 是否快速点击
     *
     * @return
     */
    public boolean isFastDoubleClick() {
        // lastClickTime moves only when a call is accepted, so calls are rejected until 150 ms
        // after the last accepted one; starting at 0, the first call is accepted.
        long time = System.currentTimeMillis();

        boolean b;
        if (time - lastClickTime < CLICK_TIME) {
            b = true;
        } else {
            lastClickTime = time;
            b = false;
        }

        return b;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!this.enable) {
            // Returning true still consumes the event, so the parent does not get it either.
            return true;
        }
        // The throttle covers every action, so during a drag at most one move per 150 ms reaches
        // moved, and an up within 150 ms of the last accepted event is dropped.
        if (isFastDoubleClick()){
            LogUtil.d(TAG,"频繁点击不处理");
        }else {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //按下
                    moved(x, y, false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    moved(x, y, false);
                    break;
                case MotionEvent.ACTION_UP:
                    // moved does nothing when isUp is true, so lifting the finger keeps the value
                    // from the last accepted move.
                    moved(x, y, true);
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    /**
     * move滑动
     *
     * @param x
     * @param y
     * @param isUp
     */
    private void moved(float x, float y, boolean isUp) {

        // With the onMeasure example (outerRadius 360, innerRadius 330), touches between 270 and
        // 420 px from the center are accepted.
        final float distance = (float) Math.sqrt(Math.pow((x - mCenterX), 2) + Math.pow((y - mCenterY), 2));

        if (distance < outerRadius + adjustmentFactor
                && distance > innerRadius - adjustmentFactor) {

            if (!isUp) {
                // With screen y pointing down, atan2 gives clockwise degrees from the +x axis, as
                // Canvas arcs do, and + 360 then % 360 maps -90 to 270. A touch straight left of
                // center gives 180, which is op 45 and progress 17 for max 100.
                this.setAngle(Math.round(
                        ((float) (Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)) + 360) % 360)));
            }
        }

    }

    /**
     * @param i 需要赋值的角度
     */
    public void setAngle(int i) {

        //缺口角度的一半 90 -(360-270)/2
        int gap = 90 - (360 - mSweepAngle) / 2;

        // gap is 45 here. Angles 135 to 359 run along the arc (op 0 to 224), 45 to 134 fall in the
        // bottom gap and give 0, and 0 to 44 give op = 225 + i.
        float op = 0;

        //点击范围：最小值到起始角度
        if (i < gap) {
            //更新当前的progress
            op = (mSweepAngle - gap) + i;
        } else if (i < mStartAngle) {
            //左边限制 是最小值
            op = 0;
        } else {

            // Example: i = 300 gives op 165, which is 61.1 for max 100, stored as 61. An input of
            // 360 or more gives op above 270, and nothing here limits the result to maxProgress.
            op = (i - mStartAngle);
        }

        // The * 100 / 100 cancels, so progress = op / 270 * maxProgress. op 135 with max 100 gives
        // 50.
        float progress = op / mSweepAngle * 100 / 100 * maxProgress;

        // The field is rounded and the listener gets the same value, so 50.6 is stored and
        // reported as 51.
        this.progress = Math.round(progress);

        this.invalidate();

        // Fires on every accepted down and move, even when the rounded value has not changed.
        if (this.listener != null) {
            this.listener.onProgress(this.progress);
        }
    }


    /**
     * Receives values set through setAngle, whether by touch or by a direct call.
     */
    public interface OnProgressListener {

        void onProgress(int progress);
    }
}
