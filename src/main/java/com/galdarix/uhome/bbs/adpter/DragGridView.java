/*
 * A GridView that lets a cell be dragged when it is touched on its quanquan_relative child. On
 * ACTION_DOWN, onInterceptTouchEvent records the touched position and offsets, snapshots the cell
 * into a bitmap, and prepares a floating ImageView through startDrag without showing it yet. After
 * setDoTouch(true), onTouchEvent adds that image to the WindowManager on the first event it
 * handles. On ACTION_MOVE it moves the image while onChange asks the adapter to move the item
 * under the finger. On ACTION_UP or ACTION_CANCEL it removes the image and calls lastUpdate. The
 * adapter must be a DragGVAdapter, or the casts in onChange and onDrop throw.
 */
package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.galdarix.uhome.appliance.R;

public class DragGridView extends GridView {
	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private ImageView dragImageView;
	
	/**
	 * dragPosition is the cell currently under the finger, and dragSrcPosition is the cell where
	 * the touch began.
	 */
	private int dragPosition;
	private int dragSrcPosition;
	/**
	 * dragPointX/Y is the touch point relative to the cell's top-left corner, and dragOffsetX/Y is
	 * the gap between screen and view coordinates; together they keep the floating image under the
	 * finger at the same spot.
	 */
	private int dragPointX;
	private int dragPointY;
	private int dragOffsetX;
	private int dragOffsetY;
	private View dragger;
	/**
	 * The index the dragged item holds in the adapter right now, so each update moves it from
	 * there.
	 */
	private int tempChangeId;
	

	private View itemView = null;
	/**
	 * Touches turn into a drag only while this is true. It is cleared on ACTION_UP and
	 * ACTION_CANCEL.
	 */
	private boolean isDoTouch = false;//是否拦截onTouch
	/**
	 * Records whether the floating image is in the window, so addView runs only once per drag.
	 */
	private boolean hasAdd = false;
	
	/**
	 * Resetting hasAdd lets the next drag add its floating image again.
	 */
	public void setDoTouch(boolean isDoTouch) {
		this.isDoTouch = isDoTouch;
		this.hasAdd = false;//设置doTouch的时候同时恢复addview
	}

	// 移动灵敏度
	private int upScrollBounce;
	/**
	 * Both bounds are set at the start of each drag to one sixth and five sixths of the grid
	 * height; for example, a 600 px grid gives 100 and 500.
	 */
	private int downScrollBounce;
	private Bitmap bm;
	private ImageView imageView;

	public DragGridView(Context context) {
		super(context);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			int x = (int) ev.getX();
			int y = (int) ev.getY();
			// Cleared on every down, so onTouchEvent falls back to normal GridView handling unless
			// this touch hits the drag handle.
			dragImageView = null;

			// 记录点击的位置position
			dragSrcPosition = dragPosition = pointToPosition(x, y);
			tempChangeId = dragSrcPosition;
			// A touch between or outside cells sets up no drag.
			if (dragPosition == AdapterView.INVALID_POSITION) {
				return super.onInterceptTouchEvent(ev);
			}
			// 获取点击的view
			itemView = getChildAt(dragPosition - getFirstVisiblePosition());
			// itemView came from getChildAt after subtracting the first visible position, because
			// child indices count only on-screen cells; for example, position 10 with 8 first
			// visible is child 2.
			dragPointX = x - itemView.getLeft();
			dragPointY = y - itemView.getTop();
			dragOffsetX = (int) (ev.getRawX() - x);
			dragOffsetY = (int) (ev.getRawY() - y);
			// 获取拖动图片图标位置
			dragger = itemView.findViewById(R.id.quanquan_relative);
			// The touch must fall strictly inside the handle's bounds, compared in the cell's own
			// coordinates; otherwise no drag image is prepared.
			if (dragger != null && dragPointX > dragger.getLeft()
					&& dragPointX < dragger.getRight()
					&& dragPointY > dragger.getTop()
					&& dragPointY < dragger.getBottom()) {
				// 拖动开始，设置屏幕刷新上下线位置
				upScrollBounce = getHeight() / 6;
				downScrollBounce = getHeight() * 5 / 6;
				// The drawing cache is on only long enough to copy it, and createBitmap keeps the
				// snapshot after the cache is turned off.
				itemView.setDrawingCacheEnabled(true);
				// 获取点击position位置，设置拖动替换效果
				bm = Bitmap.createBitmap(itemView.getDrawingCache());
				itemView.setDrawingCacheEnabled(false);
				startDrag(bm, x, y);
			}

		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * 开始拖动
	 * 
	 * @param bm
	 * @param x
	 * @param y
	 */
	private void startDrag(Bitmap bm, int x, int y) {
		windowParams = new WindowManager.LayoutParams();
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		// 拖动item背景显示的位置 相对于 拖动之前
		windowParams.x = x - dragPointX + dragOffsetX;
		windowParams.y = y - dragPointY + dragOffsetY;
		windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// These flags keep the floating image from taking focus or touches, so events still reach
		// the grid, and keep the screen on during the drag.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		windowParams.windowAnimations = 0; // 窗口所使用的动画设置

		imageView = new ImageView(getContext());
		imageView.setImageBitmap(bm);
		// 获取WindowManager
		windowManager = (WindowManager) getContext().getSystemService("window");
		dragImageView = imageView;

	}

	//滑动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// All three are needed: a prepared image, a valid start cell, and setDoTouch(true);
		// otherwise normal GridView scrolling and clicks apply.
		if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION && isDoTouch) {
			if (!hasAdd) {
				// 将需要拖动的View添加到当前窗口中（WindowManager）
				windowManager.addView(imageView, windowParams);
				hasAdd = true;
			}
			int action = ev.getAction();
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				int x = (int) ev.getX();
				int y = (int) ev.getY();
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// The handle hidden during moves is shown again before the drop.
				if (!dragger.isShown()) {
					dragger.setVisibility(View.VISIBLE);
				}
				int upX = (int) ev.getX();
				int upY = (int) ev.getY();
				// The floating image is removed first, then onDrop clears the adapter's
				// placeholder.
				stopDrag();
				onDrop(upX, upY);
				// The next drag needs setDoTouch(true) again.
				isDoTouch = false;
				hasAdd = false;
				break;
			case MotionEvent.ACTION_MOVE:
				// The original handle is hidden while its floating copy moves.
				if (dragger.isShown()) {
					dragger.setVisibility(View.INVISIBLE);
				}
				int moveX = (int) ev.getX();
				int moveY = (int) ev.getY();
				onDrag(moveX, moveY);
				break;
			default:
				break;
			}
		} else {
			return super.onTouchEvent(ev);
		}
		// Every event is consumed while a drag is active.
		return true;
	}

	/**
	 * 拖动选项
	 * 
	 * @param x
	 * @param y
	 */
	public void onDrag(int x, int y) {
		if (dragImageView != null) {
			// The floating copy is drawn at 0.7 alpha, and its position uses the same formula as
			// startDrag.
			windowParams.alpha = 0.7f; // 透明度
			windowParams.x = x - dragPointX + dragOffsetX;
			windowParams.y = y - dragPointY + dragOffsetY;
			windowManager.updateViewLayout(dragImageView, windowParams); // 更新ImageView的位置
		}
		int tempPosition = pointToPosition(x, y); // 获取点击的位置
		// Over a gap between cells, dragPosition keeps its last valid cell.
		if (tempPosition != AdapterView.INVALID_POSITION) { // 位置需要改动
			dragPosition = tempPosition;
		}
		onChange(x, y);
		// Near the top edge, with rows hidden above, the grid steps back one position; near the
		// bottom it selects dragPosition to bring it into view.
		if (y < upScrollBounce && getFirstVisiblePosition() != 0) {
			// 拖到上边界时向上滚动一条
			setSelection(getFirstVisiblePosition() - 1);
		} else if (y > downScrollBounce) {
			setSelection(dragPosition);
		}
	}

	public void onChange(int x, int y) {
		// Positions past the last item are not passed to the adapter.
		if (dragPosition < getAdapter().getCount()) {
			// 实时通知拖动到我们拖动的位置
			DragGVAdapter adapter = (DragGVAdapter) getAdapter();
			// The adapter is called only when the finger reaches a new cell. Example: with the
			// item at 2 and the finger over 4, update(2,4) runs and tempChangeId becomes 4, so
			// further moves inside cell 4 do nothing.
			if (tempChangeId != dragPosition) {
				adapter.update(tempChangeId, dragPosition);
				tempChangeId = dragPosition;
			}

		}
		int tempPosition = pointToPosition(x, y); // 获取点击的位置
		if (tempPosition != AdapterView.INVALID_POSITION) { // 位置需要改动
			dragPosition = tempPosition;
		}
	}

	/**
	 * 移除窗口
	 */
	public void stopDrag() {
		// The null check makes a second call do nothing.
		if (dragImageView != null) {
			windowManager.removeView(dragImageView);
			dragImageView = null;
		}
	}

	public void onDrop(int x, int y) {
		// Clears the adapter's placeholder so every cell draws normally.
		if (dragPosition < getAdapter().getCount()) {
			((DragGVAdapter) getAdapter()).lastUpdate();
		}
	}
}
