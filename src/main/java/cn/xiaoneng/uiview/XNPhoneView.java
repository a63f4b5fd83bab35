/*
 * Draws a phone handset icon with three rounded quarter-ring sound waves beside it, and can pulse
 * the waves' opacity. On each size change the global layout listener rebuilds the paints, renders
 * the handset once into a bitmap the size of the view, and builds the three wave paths. onDraw
 * then copies the bitmap and fills the paths. When the animation attribute is set, a runnable that
 * reposts itself lowers a shared alpha every 90 ms, and onDraw gives each wave a staggered offset
 * of it. Attaching and detaching start and stop that loop.
 */
package cn.xiaoneng.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.xiaoneng.xnchatui.R;

import java.util.ArrayList;
import java.util.List;

public class XNPhoneView extends View implements ViewTreeObserver.OnGlobalLayoutListener {
    // 图标位图
    private Bitmap mBitmap;
    //各个画笔
    private Paint mPaint1, mPaint2;
    //宽高
    private int mWidth, mHeight;
    private int mColor;
    private boolean mPlayAnim;

    /**
     * mEdgeLength is the shorter side of the view; mClipLength is a fifth of it and sets the wave
     * spacing.
     */
    private float mEdgeLength, mClipLength;

    private List<Path> mPathList;

    private int mAlpha = 0xFF;
    /**
     * Alpha drops by 15 every 90 ms, taking 17 steps from 255 to 0 (about 1.5 s), then jumps back
     * to 255. The runnable reposts itself on every run while the view is attached to a window.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mAlpha > 0) {
                mAlpha -= 15;
            } else {
                mAlpha = 0xFF;
            }
            postInvalidate();
            postDelayed(this, 90);
        }
    };

    public XNPhoneView(Context context) {
        this(context, null);
    }

    public XNPhoneView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XNPhoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read once here; nothing is drawn into the bitmap until the first layout
        // supplies a size.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.XNPhoneView);
        mColor = array.getColor(R.styleable.XNPhoneView_xn_phone_color, context.getResources().getColor(R.color.xn_call_color_white));
        mPlayAnim = array.getBoolean(R.styleable.XNPhoneView_xn_phone_anim, false);
        array.recycle();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Starts the alpha loop at once; onAttachedToWindow restarts it on attach.
        if (mPlayAnim) {
            post(mRunnable);
        }
    }

    // 初始化
    private void init(int width, int height) {
        // 获取宽高
        mWidth = width;
        mHeight = height;

        mEdgeLength = (mHeight > mWidth) ? mWidth : mHeight;
        mClipLength = mEdgeLength / 5f;

        // Order matters: initPaint copies mPaint1 into mPaint2 before initHandle sets mPaint1's
        // stroke width, and initArcs then halves mPaint2's own copied width.
        initPaint();
        initHandle();
        initArcs();
    }

    private void initPaint() {
        // 初始化画笔对象
        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setFilterBitmap(true);
        mPaint1.setDither(true);
        mPaint1.setColor(mColor);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint2 = new Paint(mPaint1);
        mPaint2.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    private void initHandle() {
        // For a 140 px edge the stroke is 20 and the radius 60. The box around the oval extends
        // one stroke further upward and rightward from the centre. Its 90-to-180-degree arc is the
        // lower-left quarter, which forms the curved body of the handset.
        float strokeWidth = mEdgeLength / 7f;
        float radius = (mEdgeLength - strokeWidth) / 2f;
        RectF range = new RectF(mWidth / 2 - radius, mHeight / 2 - radius - strokeWidth, mWidth / 2 + radius + strokeWidth, mHeight / 2 + radius);
        mPaint1.setStrokeWidth(strokeWidth);
        // 初始化位图对象
        mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        // 绘制到位图上
        Canvas canvas = new Canvas(mBitmap);
        // 绘制空心圆弧
        canvas.drawArc(range, 90f, 90f, false, mPaint1);
        // 绘制圆
        canvas.drawCircle(mWidth / 2 - radius + (strokeWidth / 2f), mHeight / 2 - (strokeWidth / 2f), strokeWidth / 2f, mPaint1);
        canvas.drawCircle(mWidth / 2 + (strokeWidth / 2f), mHeight / 2 + radius - (strokeWidth / 2f), strokeWidth / 2f, mPaint1);
    }

    //初始化声音动效
    private void initArcs() {
        mPaint2.setStrokeWidth(mPaint2.getStrokeWidth() / 2f);
        //是否是横屏模式
        boolean landFlag = (mWidth > mHeight) ? true : false;
        //弧线之间的宽度
        float arcWidth = mClipLength / 2.7f;
        //弧线的起点x
        float x = landFlag ? (mWidth / 2 - 1.5f * arcWidth) : (mEdgeLength / 2f - 1.5f * arcWidth);
        //弧线的起点y
        float y = landFlag ? (mEdgeLength / 2f + 1.5f * arcWidth) : (mHeight / 2 + 1.5f * arcWidth);
        PointF startPoint = new PointF(x, y);
        mPathList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Ring i spans radii of 3, 5 or 7 arcWidths on the inside and 4, 6 or 8 on the
            // outside, so each band is one arcWidth thick with one arcWidth of gap. With arcWidth
            // 10 that gives 30-40, 50-60 and 70-80 px.
            float innerHalfLen = arcWidth + (i + 1) * 2 * arcWidth;
            float outerHalfLen = (i + 2) * 2 * arcWidth;
            RectF circleOL = new RectF(startPoint.x - outerHalfLen, startPoint.y - outerHalfLen, startPoint.x + outerHalfLen, startPoint.y + outerHalfLen);
            RectF circleIL = new RectF(startPoint.x - innerHalfLen, startPoint.y - innerHalfLen, startPoint.x + innerHalfLen, startPoint.y + innerHalfLen);
            RectF round1 = new RectF(startPoint.x - arcWidth / 2f, startPoint.y - outerHalfLen, startPoint.x + arcWidth / 2f, startPoint.y - innerHalfLen);
            RectF round2 = new RectF(startPoint.x + innerHalfLen, startPoint.y - arcWidth / 2f, startPoint.x + outerHalfLen, startPoint.y + arcWidth / 2f);
            Path path = new Path();
            // The outline runs along the outer quarter from top to right, round2 caps the right
            // end with a half circle, and the inner quarter runs back up. round1 then caps the top
            // end, closing a quarter ring with rounded ends.
            path.moveTo(startPoint.x, circleOL.top);
            path.arcTo(circleOL, -90f, 90f);
            path.arcTo(round2, 0f, 180f);
            path.arcTo(circleIL, 0f, -90f);
            path.arcTo(round1, 90f, 180f);
            path.close();
            mPathList.add(path);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Rebuilding only when the size differs avoids reallocating the bitmap and paths on every
        // layout pass.
        if (!(mWidth == getWidth() && mHeight == getHeight())) {
            //进行初始化操作
            init(getWidth(), getHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlayAnim) {
            // Removing first keeps the constructor's post and this one from running two loops at
            // double speed.
            removeCallbacks(mRunnable);
            post(mRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable that reposts itself, so it does not keep invalidating a detached
        // view.
        removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制位图
        canvas.drawBitmap(mBitmap, 0, 0, mPaint1);
        if (mPlayAnim) {
            // 绘制裁剪特效
            for (int i = 0; i < mPathList.size(); i++) {
                // 0xFF/4 is 63, so the waves get mAlpha, mAlpha+63 and mAlpha+126, each modulo
                // 255. With mAlpha 255 that gives 0, 63 and 126, so the brightness ripples across
                // the rings.
                mPaint2.setAlpha(((mAlpha + i * (0xFF / 4)) % 255));
                canvas.drawPath(mPathList.get(i), mPaint2);
            }
        } else {
            // 绘制裁剪特效
            for (int i = 0; i < mPathList.size(); i++) {
                // Without animation the waves keep the alpha of the configured colour.
                canvas.drawPath(mPathList.get(i), mPaint2);
            }
        }
    }
}
