/*
 * Draws one sine line repeated in mirrorNum stroked paths, with even-indexed paths above the
 * center line and odd-indexed ones flipped below it. input() stores the level, advances mPhase by
 * 0.5 and requests a redraw; onDraw clears the paths, samples the sine every 10 px across the
 * width and strokes them. Width and height come from the global layout listener, so before the
 * first layout only the x = 0 point is built.
 */
package cn.xiaoneng.uiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.xiaoneng.activity.CallActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 纯色镜像波形
 */
public class MirrorWaveView extends View implements ViewTreeObserver.OnGlobalLayoutListener, CallActivity.SoundView {
    private List<Path> mPathList;
    private Paint mPaint1, mPaint2;
    private int mResolution = 10;
    private int mWidth, mHeight, mCenterY;//宽、高、中心线
    private float mAmplitude, mPhase;
    private int mVolume, mSilenceHeight;
    private float mAngularVelocity;

    /**
     * @param context
     * @param arcEdge         未使用
     * @param silenceHeight   静音波高
     * @param angularVelocity 波形移动速度
     * @param mirrorNum       镜像数
     * @param color           波形线颜色
     * @param strokeWidth     波形线宽度
     * @param strokeWidth2    未使用
     */
    public MirrorWaveView(Context context, int arcEdge, int silenceHeight, float angularVelocity, int mirrorNum, int color, int strokeWidth, int strokeWidth2) {
        super(context);
        mSilenceHeight = silenceHeight;
        mAngularVelocity = angularVelocity;
        init(mirrorNum, color, strokeWidth, strokeWidth2);
    }

    private void init(int mirrorNum, int color, int strokeWidth, int strokeWidth2) {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        mPathList = new ArrayList<>();
        for (int i = 0; i < mirrorNum; i++) {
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
        mPaint2.setColor(color);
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
        }
    }

    private void fillPath(int x) {
        // The amplitude is the level as a fraction of 256 of half the height: level 128 in a 200
        // px view gives 50 px.
        mAmplitude = mVolume / 256f * mHeight / 2;


        float y = (float) (mAmplitude * Math.sin(mAngularVelocity * x + mPhase));
        for (int i = 0; i < mPathList.size(); i++) {
            // resetPath sets no start point, so the sample at x = 0 opens each path with moveTo.
            if (x == 0){
                // Math.pow(-1, i) is +1 for even i and -1 for odd i, mirroring alternate paths
                // about the center line.
                mPathList.get(i).moveTo(x, mCenterY + (float) (y * Math.pow(-1, i)));
            }
            mPathList.get(i).lineTo(x, mCenterY + (float) (y * Math.pow(-1, i)));
        }
    }

    private void drawPath(Canvas canvas) {
        // The first path uses the given color; all other paths are drawn in the same color with
        // the same stroke width.
        canvas.drawPath(mPathList.get(0), mPaint1);
        for (int i = 1; i < mPathList.size(); i++) {
            canvas.drawPath(mPathList.get(i), mPaint2);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        resetPath();
        //fillPath开始计算路径
        float x;
        // Running until x reaches width plus one step puts the last sample at or past the right
        // edge: a width of 995 gives a final x of 1000.
        for (x = 0; x < mWidth + mResolution; x += mResolution) {
            fillPath((int) x);
        }

        drawPath(canvas);
    }

    @Override
    public void input(int power) {
        // Levels below mSilenceHeight are raised to it, so silence still shows a wave of that
        // height.
        mVolume = power < mSilenceHeight ? mSilenceHeight : power;
        mPhase += 0.5;
        postInvalidate();
    }

}
