/*
 * Draws a thin circle and, after setProgressData, a small dot that travels around it. The dot
 * starts at the bottom and goes clockwise over three seconds. It stops at a share of the full turn
 * equal to the progress divided by the maximum, capped at a full turn. The circle's top-left sits
 * at the padding offset. When a dimension is not fixed by the parent, onMeasure sizes the view to
 * the diameter plus the padding.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.galdarix.uhome.appliance.R;

public class CustonRoundProgress extends View {

	private Context mContext;
	// 画笔对象
	private Paint mPaint;
	private Paint circlePaint;//小圆
	// 圆环半径
	private int mRadius = 150;

	private boolean mIsShowSmallCicle = false;
	/**
	 * Capped at 9 by setProgressData.
	 */
	private double mProgress;//最大到9度
	private double mProgressMax;//实际刻度最大值
	/**
	 * The animated share of a full turn, from 0 up to the final percent; onDraw turns it into the
	 * dot's angle.
	 */
	private float mCurrentAngle;//动画
	private double mPercent;

	public CustonRoundProgress(Context context) {
		this(context,null);
	}

	public CustonRoundProgress(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustonRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		mPaint = new Paint();
		circlePaint = new Paint();
		mProgressMax = 0;
	}


	/**
	 * 核心代码，绘制圆环
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		//画布平移
		canvas.save();
		canvas.translate(getPaddingLeft(), getPaddingTop());

		// Both gradient stops use the same colour, so the ring is drawn in one solid colour; a new
		// shader is built on every draw.
		LinearGradient linearGradient = new LinearGradient(0, 100, 200, 50, new int[]{mContext.getResources().getColor(R.color.old_pie),
				mContext.getResources().getColor(R.color.old_pie)}, null, Shader.TileMode.CLAMP);
		mPaint.setShader(linearGradient);
		// 设置风格为空心
		mPaint.setStyle(Paint.Style.STROKE);
		// 设置画笔宽度
		mPaint.setStrokeWidth(2);
		mPaint.setAntiAlias(true);
		canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
		if(mIsShowSmallCicle){
			circlePaint.setAntiAlias(true);
			circlePaint.setDither(true);
			circlePaint.setStyle(Paint.Style.FILL);
			circlePaint.setColor(Color.parseColor("#0ad0bf"));
			// The angle starts at 180°, the bottom of the circle. Example: 0.25 gives 270°, so sin
			// is -1 and cos is 0, and the dot sits at (0, r), the left edge. Screen y points down,
			// so the dot moves clockwise.
			float jiao = 180 + 360 * mCurrentAngle;
			float hudu = (float) Math.abs(jiao * Math.PI / 180);
			float curX = (float) Math.abs(mRadius + Math.sin(hudu) * mRadius);
			float curY = (float) Math.abs(mRadius - Math.cos(hudu) * mRadius);
			canvas.drawCircle(curX, curY, 6, circlePaint);
		}

		canvas.restore();
	}
	/**
	 * 设置进度
	 */
	public void setProgressData(double progress,double progressMax) {
		mIsShowSmallCicle = false;
		// Example: max 12 and progress 11 is capped to 9, giving 0.75, so the dot ends at 450°,
		// the right edge (2r, r).
		if(progress>9){
			progress = 9;
		}
		mProgress = progress;
		mProgressMax = progressMax;
		// A max of 0 with progress above 0 gives infinity, which the clamp below turns into one
		// full turn.
		float percent = (float) (mProgress/mProgressMax);
		ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,  percent>1?1:percent);
		valueAnimator.setDuration(3000);
		valueAnimator.setInterpolator(new LinearInterpolator());
		valueAnimator.setRepeatCount(0);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mCurrentAngle = (float) animation.getAnimatedValue();
				invalidate();
			}
		});
		valueAnimator.start();
		// Set right after start, so the dot is drawn from the animator's first frame at the
		// bottom.
		mIsShowSmallCicle = true;
		countdownMethod();
	}

	/**
	 * 刻度
	 */
	private void countdownMethod(){

		// A worker thread raises mPercent by a thirtieth of mProgress every 100 ms, which takes
		// about 30 steps, close to the 3-second animator. Each step only asks for a redraw through
		// postInvalidate, which may be called off the UI thread. The loop does not run when
		// mPercent is already at or above mProgress.
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(mPercent < mProgress){

					mPercent += mProgress/30.0;
					CustonRoundProgress.this.postInvalidate();
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	public interface OnProgressFinishListener {
		void progressFinished();
	}

	//wrap_content问题
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获取宽的模式
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// 获取高的模式
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// Always 2, matching the stroke width, so the outline is not clipped.
		int padding = Math.max(2, 2);

		// 宽 - wrap_content
		if (widthMode != MeasureSpec.EXACTLY) {
			// Under wrap_content or unspecified, the size becomes the diameter plus paddings plus
			// 2; radius 150 with no padding gives 302 px.
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(
					//直径 + 左右padding
					getPaddingLeft() + mRadius * 2 + padding + getPaddingRight(),
					MeasureSpec.EXACTLY);
		}
		// 高 - wrap_content
		if (heightMode != MeasureSpec.EXACTLY) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(
					//直径 + 上下padding
					getPaddingTop() + mRadius * 2 + padding + getPaddingBottom(),
					MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Only stores the radius; it shows up at the next measure and draw, which this setter does not
	 * request.
	 */
	public void setmRadius(int mRadius){
		this.mRadius = mRadius;
	}
}
