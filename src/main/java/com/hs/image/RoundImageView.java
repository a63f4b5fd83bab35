package com.hs.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView drawn with rounded corners: the corner radius in px set by setCornerRadius, at
 * most half the shorter side; until one is set, the largest circle that fits.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private int mCornerRadius = -1;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            mClip.reset();
            float max = Math.min(w, h) / 2f;
            float r = mCornerRadius < 0 ? max : Math.min(mCornerRadius, max);
            mRect.set(0, 0, w, h);
            if (mCornerRadius < 0) {
                mClip.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
            } else {
                mClip.addRoundRect(mRect, r, r, Path.Direction.CW);
            }
            canvas.save();
            canvas.clipPath(mClip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
