/*
 * Draws stacked sine lines that share one phase and frequency, each layer scaled down from the
 * first, with the wave flat on the center line within arcEdge of each side and growing linearly
 * toward the middle. input() stores the level, advances the phase by 5 and requests a redraw;
 * onDraw restarts every path at the left center, samples the wave every 10 px, ends each path at
 * the right center, and strokes the first layer with strokeWidth and the rest with strokeWidth2.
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

/**
 * @Description: 同步相位波形
 */
public class SyncPhaseWaveView extends View implements ViewTreeObserver.OnGlobalLayoutListener, CallActivity.SoundView {
    private List<Path> mPathList;
    private Paint mPaint1, mPaint2;
    private int mResolution = 10;
    private int mWidth, mHeight, mCenterY;//宽、高、中心线
    private float mAmplitude;
    private float mPhase;
    private int mVolume, mSilenceHeight;
    private float mAngularVelocity;
    private int mEdge;

    /**
     * @param context
     * @param arcEdge         波形圆弧边距
     * @param silenceHeight   静音波高
     * @param angularVelocity 波形移动速度
     * @param layerNum        层数
     * @param color           波形线颜色
     * @param strokeWidth     首层波形线宽度
     * @param strokeWidth2    其余层波形线宽度
     */
    public SyncPhaseWaveView(Context context, int arcEdge, int silenceHeight, float angularVelocity, int layerNum, int color, int strokeWidth, int strokeWidth2) {
        super(context);
        mEdge = arcEdge;
        mSilenceHeight = silenceHeight;
        mAngularVelocity = angularVelocity;
        init(layerNum, color, strokeWidth, strokeWidth2);
    }

    private void init(int layerNum, int color, int strokeWidth, int strokeWidth2) {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        mPathList = new ArrayList<>();
        for (int i = 0; i < layerNum; i++) {
            Path path = new Path();
            mPathList.add(path);
        }
        mPaint1 = new Paint();
        mPaint1.setAntiAlias(true);
        mPaint1.setFilterBitmap(true);
        mPaint1.setDither(true);
        mPaint1.setStyle(Paint.Style.STROKE);
        mPaint1.setColor(color);
        mPaint1.setStrokeWidth(strokeWidth);

        mPaint2 = new Paint(mPaint1);
        mPaint2.setStrokeWidth(strokeWidth2);
    }

    @Override
    public void onGlobalLayout() {
        refreshSize();
    }

    private void refreshSize() {
        mWidth = getWidth();
        mHeight = getHeight();
        mCenterY = mHeight / 2;
    }

    private void resetPath() {
        for (int i = 0; i < mPathList.size(); i++) {
            mPathList.get(i).reset();
            mPathList.get(i).moveTo(0, mCenterY);
        }
    }

    private void fillPath(int x) {
        // Peak height for this level: level 256 reaches half the view height.
        float max = mVolume / 256f * mHeight / 2;
        int edge = 0;
        if (x < mWidth / 2) {
            // edge is the distance past the arcEdge margin from the nearer side, or 0 inside the
            // margin.
            edge = x < mEdge ? 0 : x - mEdge;
        } else {
            edge = mWidth - x > mEdge ? mWidth - x - mEdge : 0;
        }
        // With width 1000 and arcEdge 100: x = 50 gives 0, x = 300 gives 0.4 of max, x = 500 gives
        // 0.8 of max; the exponent of 1 keeps the ramp linear.
        mAmplitude = (float) Math.pow(edge * 2f / mWidth, 1) * max;

        float y = (float) (mAmplitude * Math.sin(mAngularVelocity * x + mPhase));
        for (int i = 0; i < mPathList.size(); i++) {
            // Layer i is scaled by (n - i) / n: with 3 layers the heights are full, 2/3 and 1/3 of
            // y, all on the same side of the center line.
            mPathList.get(i).lineTo(x, mCenterY + y * (mPathList.size() - i) / mPathList.size());
        }
    }

    private void endPath() {
        for (int i = 0; i < mPathList.size(); i++) {
            mPathList.get(i).lineTo(mWidth, mCenterY);
        }
    }

    private void drawPath(Canvas canvas) {
        canvas.drawPath(mPathList.get(0), mPaint1);
        for (int i = 1; i < mPathList.size(); i++) {
            canvas.drawPath(mPathList.get(i), mPaint2);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        resetPath();
        //fillPath开始计算路径
        int x;
        // Samples start one step in and stop before the width; resetPath and endPath supply the
        // exact center-line endpoints at 0 and at the width.
        for (x = mResolution; x < mWidth; x += mResolution) {
            fillPath(x);
        }
        endPath();
        drawPath(canvas);
    }

    @Override
    public void input(int power) {
        // Levels below mSilenceHeight are raised to it.
        mVolume = power < mSilenceHeight ? mSilenceHeight : power;
        mPhase += 5;
        postInvalidate();
    }

}
