/*
 * Draws an audio level indicator as a row of wave humps or a row of bars, with one coloured trace
 * for each entry of the colour array. Each global layout reruns refreshParams, which sizes the
 * drawing from the view's width and height. Each input() call turns a volume into fresh random
 * peak heights for each input and then requests a redraw. onDraw walks every pixel column and
 * traces those heights into one reused Path. Until the first layout the width is zero, so the draw
 * loops emit nothing.
 */
package cn.xiaoneng.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.xiaoneng.activity.CallActivity;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View implements ViewTreeObserver.OnGlobalLayoutListener, CallActivity.SoundView {
    public static final int WAVE = 1;
    public static final int PILLAR = 2;
    public static final int CIRCLE = 3;

    /**
     * 输入源数量
     */
    private int mInputCount;
    /**
     * 每个输入源的画笔
     */
    private List<Paint> mPaintList;
    /**
     * 每个输入源的画笔线的宽度（像素）
     */
    private int mStrokeWidth;
    /**
     * path是用来绘制波形的轨迹的
     */
    private Path mPath = new Path();
    /**
     * VIew的宽度
     */
    private int mWidth;
    /**
     * 中轴的垂直高度
     */
    private int mCenterVerticalHeight;
    /**
     * 波的个数
     */
    private int mPeakCount;
    /**
     * 周期的一半
     */
    private float mHalfCycle;
    /**
     * 最大波峰高度
     */
    private int mMaxPeakHeight;
    /**
     * 最小波峰高度
     */
    private int mMinPeakHeight;
    /**
     * 每个输入源的每个波峰的高度数组
     */
    private int[][] mPeakHeightList;
    /**
     * 每个输入源的波峰比例数组
     */
    private float[] mRatioList;
    /**
     * 最大波峰占屏幕高度的百分比
     */
    private float mMaxHeightPercent;
    /**
     * 最小波峰占屏幕高度的百分比
     */
    private float mMinHeightPercent;
    /**
     * 波的样式，是柱状图还是波形
     */
    private int mStyle;
    /**
     * 绘制波形的时候，多个波是否以第一个波为同步相位波，如果是false，就是以各自的起始点画波
     */
    private boolean mSyncPhase;
    /**
     * 是否各个输入源保持一致
     */
    private boolean mSyncInput;

    /**
     * The length of colorArray sets the number of inputs and the row count of the peak-height
     * table. Each row holds peakCount heights, all zero until input() is called. maxHeightRatio
     * and minHeightRatio are fractions of half the view height; refreshParams applies them.
     */
    public WaveView(Context context, int[] colorArray, int strokeWidth, int peakCount, float maxHeightRatio, float minHeightRatio, int style, boolean syncPhase, boolean syncInput) {
        super(context);
        this.mInputCount = colorArray.length;
        this.mStrokeWidth = strokeWidth;
        this.mPeakCount = peakCount;
        this.mPeakHeightList = new int[this.mInputCount][this.mPeakCount];
        this.mMaxHeightPercent = maxHeightRatio;
        this.mMinHeightPercent = minHeightRatio;
        this.mStyle = style;
        this.mSyncPhase = syncPhase;
        this.mSyncInput = syncInput;
        //全局监听
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        initInput(colorArray);
    }

    private void initInput(int[] array) {
        mPaintList = new ArrayList<>();
        mRatioList = new float[mInputCount];
        for (int i = 0; i < mInputCount; i++) {
            Paint mPaint = new Paint();
            mPaint.setStrokeWidth(mStrokeWidth);
            mPaint.setColor(array[i]);
            // Set after setColor, so every trace is drawn at about 75% opacity whatever alpha the
            // colour carried.
            mPaint.setAlpha(0xBF);
            mPaint.setAntiAlias(true);
            // Bars are closed, filled shapes; waves are open strokes.
            mPaint.setStyle((mStyle == PILLAR) ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaintList.add(mPaint);
            mRatioList[i] = 0f;
        }
    }

    /**
     * 刷新各个参数
     */
    private void refreshParams() {
        // For a 600x400 view with peakCount 6 and a max ratio of 0.8, the centre is 200, the max
        // peak is 160 and the half cycle is 100 px, so each peak spans 100 columns.
        mWidth = getWidth();
        mCenterVerticalHeight = getHeight() / 2;
        mMaxPeakHeight = (int) (mCenterVerticalHeight * mMaxHeightPercent);
        mMinPeakHeight = (int) (mCenterVerticalHeight * mMinHeightPercent);
        //计算周期的一半
        mHalfCycle = (mWidth + 0f) / mPeakCount;
    }

    /**
     * 刷新波形的波峰高度数组
     *
     * @param direction
     * @param heightRatio
     */
    private void refreshList(int direction, float heightRatio) {
        // Only row direction is refreshed unless mSyncInput is set. When it is set, every row is
        // regenerated on each call, so both calls from input() rewrite all rows.
        for (int i = 0; i < mPeakHeightList.length; i++) {
            if (direction == i || mSyncInput) {
                for (int j = 0; j < mPeakHeightList[i].length; j++) {
                    //波峰高度随机增长，并且波峰越接近中值位置，高度越高
                    int p = ((j + 1) <= mPeakHeightList[i].length / 2) ? (j + 1) : (mPeakHeightList[i].length - j);
                    mPeakHeightList[i][j] = (int) (Math.random() * mMaxPeakHeight * 2 * p / mPeakHeightList[i].length * heightRatio) + mMinPeakHeight;
                }
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        refreshParams();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPeakHeightList != null) {
            switch (mStyle) {
                case WAVE:
                    drawWave(canvas);
                    break;
                case PILLAR:
                    drawPillar(canvas);
                    break;
                case CIRCLE:
                    drawCircle(canvas);
                    break;
                default:
                    break;
            }
        } else {
            canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
        }
    }

    /**
     * 画波形
     *
     * @param canvas
     */
    private void drawWave(Canvas canvas) {
        for (int i = 0; i < mInputCount; i++) {
            //每次重复启用的path都需要重置一下，否则会出现上次的轨迹
            mPath.reset();
            //偏移高度随输入源不同而不同，造成画笔之间互不覆盖
            int x = mCenterVerticalHeight + mStrokeWidth * i;
            for (int j = 0; j < mWidth; j++) {
                //计算属于第几个周期，从0循环
                int cycle = (int) (j / mHalfCycle);
                //根据周期变换上下正负
                int flag = cycle % 2 == 0 ? -1 : 1;
                //周期超出波的个数时，使用最后一个波峰的高度
                if (cycle >= mPeakCount) {
                    cycle = mPeakCount - 1;
                }
                //计算本次绘制y坐标
                float y = flag * (float) (mPeakHeightList[i][cycle] * Math.sin(((j % mHalfCycle + 0f) / mHalfCycle) * Math.PI)) + x;
                // With phase sync every input starts at column 0, and the first and last columns
                // are pinned to the baseline.
                if (mSyncPhase) {
                    if (j == 0) {
                        //path作画起始始
                        mPath.moveTo(j, x);
                    } else if (j == mWidth - 1) {
                        //画图完成的时候，连接宽度到屏幕了
                        mPath.lineTo(j, x);
                    } else {
                        //绘制点
                        mPath.lineTo(j, y);
                    }
                } else {
                    // Without phase sync, odd inputs are shifted right by half of mHalfCycle.
                    // Their first columns run along the baseline, each later point is plotted at j
                    // plus the shift, and points that land within the shift of the right edge are
                    // flattened to the baseline. Even inputs have no shift, and only their last
                    // column is flattened.
                    if (j == 0) {
                        mPath.moveTo(j, x);
                    } else if (j < ((i % 2) * mHalfCycle) / 2) {
                        //还有多余的直线宽度没画完
                        mPath.lineTo(j, x);
                    } else {
                        //绘制点
                        mPath.lineTo(j + (i % 2) * mHalfCycle / 2, (j + (i % 2) * mHalfCycle / 2) < (mWidth - (i % 2) * mHalfCycle / 2 - 1) ? y : x);
                    }

                }
            }
            //绘制path的轨迹
            canvas.drawPath(mPath, mPaintList.get(i));
            //重置path
            mPath.reset();
        }
    }

    /**
     * 画柱状图
     *
     * @param canvas
     */
    private void drawPillar(Canvas canvas) {
        for (int i = 0; i < mInputCount; i++) {
            //每次重复启用的path都需要重置一下，否则会出现上次的轨迹
            mPath.reset();
            for (int j = 0; j < mWidth; j++) {
                //计算属于第几个周期，从0循环
                int cycle = (int) (j / mHalfCycle);
                //周期超出波的个数时，使用最后一个波峰的高度
                if (cycle >= mPeakCount) {
                    cycle = mPeakCount - 1;
                }
                //根据下标变换上下正负
                int flag = i % 2 == 0 ? 1 : -1;
                //计算本次绘制y坐标
                float y = mCenterVerticalHeight - flag * (mPeakHeightList[i][cycle] + mStrokeWidth);
                // Columns within strokeWidth/2 (integer division) of a half-cycle boundary drop to
                // the centre line, which cuts gaps between bars. With strokeWidth 6 and a half
                // cycle of 100, columns 0-2 and 98-99 of each half cycle are gaps.
                if (j == 0) {
                    //path作画起始始
                    mPath.moveTo(j, mCenterVerticalHeight);
                } else if (j == mWidth - 1) {
                    //画图完成的时候，连接宽度到屏幕边界了
                    mPath.lineTo(j, mCenterVerticalHeight);
                    // Closing back to the centre line makes the outline one region that the FILL
                    // paint fills.
                    mPath.close();
                } else {
                    //绘制点
                    mPath.lineTo(j, (j % mHalfCycle) < (mStrokeWidth / 2) || (mHalfCycle - (j % mHalfCycle)) < (mStrokeWidth / 2) ? mCenterVerticalHeight : y);
                }
            }
            //绘制path的轨迹
            canvas.drawPath(mPath, mPaintList.get(i));
            //重置path
            mPath.reset();
        }
    }

    private void drawCircle(Canvas canvas) {
        //TODO 待定
        canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
    }

    /**
     * Maps a volume on a 0-127 scale to a height ratio (127 gives 1.0, 64 about 0.5) and refreshes
     * inputs 0 and 1. postInvalidate allows this to be called from a non-UI thread.
     */
    @Override
    public void input(int streamVolume) {
        //刷新数据
        float radio = streamVolume / 127f;
        mRatioList[0] = radio;
        refreshList(0, radio);
        mRatioList[1] = radio;
        refreshList(1, radio);
        //重绘
        postInvalidate();
    }

    /**
     * Paint styles are fixed when the paints are created, so changing the style also has to switch
     * every paint between fill and stroke.
     */
    public void setStyle(int style) {
        mStyle = style;
        for (Paint paint : mPaintList) {
            paint.setStyle((mStyle == PILLAR) ? Paint.Style.FILL : Paint.Style.STROKE);
        }
        postInvalidate();
    }

    /**
     * Takes effect on the next draw; peak heights are not regenerated.
     */
    public void setSyncPhase(boolean syncPhase) {
        mSyncPhase = syncPhase;
        postInvalidate();
    }

    /**
     * Affects only later refreshList calls; rows already generated stay as they are.
     */
    public void setSyncInput(boolean syncInput) {
        mSyncInput = syncInput;
        postInvalidate();
    }

}
