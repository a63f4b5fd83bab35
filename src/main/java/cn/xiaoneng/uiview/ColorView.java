/*
 * Draws a sound-level visual of seven translucent colored bands, each a shape mirrored above and
 * below the horizontal center line. input() gives every band a random speed, sets the loudness
 * ratio and posts mPlay, which restarts a one-second animator built in onGlobalLayout; each frame
 * shifts the band phases, recomputes mAmplitude and redraws. onDraw rebuilds all paths from
 * mAmplitude, mSpeed and mPhases, and input is ignored while mIsPlaying is true.
 */
package cn.xiaoneng.uiview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.xiaoneng.activity.CallActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 音波彩虹
 */
public class ColorView extends View implements ViewTreeObserver.OnGlobalLayoutListener, CallActivity.SoundView {
    private static final String[] COLORS = {"#77DD3333", "#77DDDD33", "#7733DD33", "#7733DDDD", "#77DD33DD", "#773333DD", "#77FFFFFF"};
    private List<Paint> mPaintList;
    private ValueAnimator mAnimator;
    private double[] mPhases = new double[COLORS.length];
    private double[] mSpeed = new double[mPhases.length];
    private int mWidth;
    private int mHeight;
    private float mAmplitude = 10f;
    private float mRatio;
    private boolean mIsPlaying;
    /**
     * Cancelling first makes start() replay from the beginning even mid-run.
     */
    private Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            mAnimator.cancel();
            mAnimator.start();
        }
    };

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        try {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            mPaintList = new ArrayList<>();

            for (int i = 0; i < COLORS.length; i++) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor(COLORS[i]));
                mPaintList.add(paint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener registered once when the view is attached
        // after construction.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        try {
            mWidth = getWidth();
            mHeight = getHeight();
            // A new animator on every layout pass, counting from the width down to 0; only mPlay
            // starts it.
            mAnimator = ValueAnimator.ofInt(mWidth, 0);
            mAnimator.setRepeatCount(0);
            mAnimator.setDuration(1000);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int step = (int) animation.getAnimatedValue();
                    // True for the first 95% of each run, so input() drops new levels until the
                    // swell is nearly over.
                    mIsPlaying = step > (mWidth * 0.05);
                    step = Math.abs(step * 2 - mWidth);
                    for (int i = 0; i < mPhases.length; i++) {
                        // Each band's phase step is speed squared; the sign follows the parity of
                        // (int)(speed*20) and flips for bands 2 and up, since i/2 is 0 only for
                        // bands 0 and 1.
                        mPhases[i] += ((int) (mSpeed[i] * 20) % 2 == 0 ? 1 : -1) * (i / 2 == 0 ? 1 : -1) * Math.pow(mSpeed[i], 2);
                    }
                    // With width 1000 and mRatio 1, step folds to 1000 at the ends and 0 halfway,
                    // so amplitude goes from 65 up to (1000+130)/2 = 565 and back to 65.
                    mAmplitude = (mWidth - step + 130f) * mRatio / 2;
                    postInvalidate();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Path path = new Path();
            Path pathSym = new Path();
            for (int i = 0; i < mPaintList.size(); i++) {
                path.reset();
                pathSym.reset();
                path.moveTo(0, mHeight / 2);
                pathSym.moveTo(0, mHeight / 2);
                for (int x = 1; x < mWidth - 1; x += 10) {
                    double miu = x - mWidth / 2;
                    double sigma = mWidth / 5;
                    // Normal-curve envelope centered on the view with sigma a fifth of the width,
                    // about 0.399 at its peak.
                    double gauss = (1 / Math.pow(2 * Math.PI, 0.5)) * Math.pow(Math.E, -(Math.pow(miu, 2) / (2 * Math.pow(sigma, 2))));
                    // sin(i2) is 0 at both edges and 1 at the center, pinning every band's ends to
                    // the center line.
                    double i2 = x / (double) (mWidth) * Math.PI;
                    double y = gauss * (mAmplitude * mSpeed[i]) * Math.sin(i2) * Math.sin(Math.sin(i2) / 30 * Math.pow(mSpeed[i], 0.7) * x + mPhases[i] * (mPhases.length + i) / mPhases.length);
                    double yMin = 0 + (Math.abs(x - mWidth / 2 + 0) / (double) (mWidth / 2));
                    // A non-positive or NaN y becomes i*(1-d)^4, d being the normalized distance
                    // from center, so band i keeps i px at the center, tapering to 0 at the edges;
                    // band 0 stays on the line.
                    if (!(y > 0)) {
                        y = i *  Math.pow(1-yMin,4);
                    }
                    path.lineTo(x, (float) y + mHeight / 2);
                    pathSym.lineTo(x, -(float) y + mHeight / 2);
                }
                path.lineTo(mWidth - 1, mHeight / 2);
                pathSym.lineTo(mWidth - 1, mHeight / 2);
                path.lineTo(0, mHeight / 2);
                pathSym.lineTo(0, mHeight / 2);
                path.close();
                pathSym.close();
                canvas.drawPath(path, mPaintList.get(i));
                canvas.drawPath(pathSym, mPaintList.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void input(int power) {
        try {
            if (!mIsPlaying) {
                for (int i = 0; i < mSpeed.length; i++) {
                    mSpeed[i] = Math.random() * 0.25;
                }
                // A power of 127 gives a ratio of 1.
                mRatio = power / 127f;
                post(mPlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
