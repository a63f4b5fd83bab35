package com.welrerio.haier.refrigerator.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A tank filled to a level of 0 to 100, with a wave on the water's surface. */
public class WaveView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();
	private int mProgress;

	public WaveView(Context context) {
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.parseColor("#2F8FD8"));
	}

	public void setProgress(int progress) {
		mProgress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		float level = height - height * mProgress / 100f;
		float amplitude = mProgress == 0 || mProgress == 100 ? 0 : height / 40f;
		mPath.reset();
		mPath.moveTo(0, level);
		for (int x = 0; x <= width; x += 4) {
			mPath.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / Math.max(1, width))));
		}
		mPath.lineTo(width, height);
		mPath.lineTo(0, height);
		mPath.close();
		canvas.drawPath(mPath, mPaint);
	}
}
