package com.galdarix.uhome.food;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形食材图片：把图片裁成内切圆显示
 */
public class FoodCircleView extends ImageView {

	private final Path clipPath = new Path();

	public FoodCircleView(Context context) {
		super(context);
	}

	public FoodCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FoodCircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f;
		clipPath.reset();
		clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
