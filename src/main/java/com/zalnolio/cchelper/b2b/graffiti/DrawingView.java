/*
 * Draws short-lived red finger strokes. handleTouch opens a Path on each down event and extends it
 * on moves; on up it schedules that stroke's removal one second later through mHandler. Strokes
 * live in pathMap, keyed by the millisecond time of their down event, and onDraw paints every
 * stored path, while clear empties the map at once.
 */
package com.zalnolio.cchelper.b2b.graffiti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 画布视图
 */
public class DrawingView extends View {
	/**
	 * Keyed by System.currentTimeMillis at ACTION_DOWN; two downs in the same millisecond share a
	 * key, and the later path replaces the earlier one.
	 */
	private HashMap<Long, Path> pathMap = new HashMap<Long, Path>();
	private Paint paint;
	private float lastX;
	private float lastY;
	// removes a finished stroke shortly after it ends
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			long time;
			switch (msg.what) {
			case 0:
				// If clear already emptied the map, the key is gone and only the redraw happens.
				time = (Long) msg.obj;
				if (pathMap.containsKey(time)) {
					Path path = pathMap.remove(time);
				}
				invalidate();
				break;
			default:
				break;
			}
		}
	};

	public DrawingView(Context context) {
		super(context);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(5f);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	Path currentPath = null;

	private boolean clearRequested = false;

	/**
	 * Down time of the stroke in progress; ACTION_UP sends this value as the removal key.
	 */
	long time = 0;

	protected void onDraw(Canvas canvas) {
		if (clearRequested) {
			canvas.drawColor(Color.TRANSPARENT);
			clearRequested = false;
		}

		if (pathMap != null && pathMap.size() > 0) {
			// Iterating a copy keeps the loop unaffected by removals made to pathMap while
			// drawing.
			for (Map.Entry<Long, Path> entry : ((HashMap<Long, Path>) pathMap
					.clone()).entrySet()) {
				canvas.drawPath(entry.getValue(), paint);
			}
		} else {
			canvas.drawColor(Color.TRANSPARENT);
		}
	}

	public boolean handleTouch(MotionEvent event) {
		float x = event.getX(0);
		float y = event.getY(0);

		// getAction is not masked, so multi-touch pointer actions match no case but are still
		// reported as handled.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			Log.d("graf", "ACTION_DOWN");
			currentPath = new Path();
			time = System.currentTimeMillis();
			pathMap.put(time, currentPath);
			lastX = x;
			lastY = y;
			currentPath.moveTo(lastX, lastY);
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			Log.d("graf", "ACTION_MOVE");
			lastX = x;
			lastY = y;
			if (currentPath != null) {
				// Control point and end point are both the new position, so each move adds a
				// straight segment.
				currentPath.quadTo(lastX, lastY, x, y);
				invalidate();
			}
			break;
		}

		case MotionEvent.ACTION_UP: {
			Log.d("graf", "ACTION_UP");
			Message message = mHandler.obtainMessage(0);
			message.obj = time;
			mHandler.sendMessageDelayed(message, 1000);
			break;
		}
		}
		return true;
	}

	public void clear() {
		clearRequested = true;
		if (pathMap != null) {
			pathMap.clear();
		}
		invalidate();
	}
}
