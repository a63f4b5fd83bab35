package com.galdarix.uhome.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: the items scroll past a middle row, and the item that stops in the middle row
 * is the selected one. offset empty rows above and below let the first and last item reach the
 * middle. The listener hears the selected position (counted from 0) and item when a user's scroll stops;
 * a selection made in code (setItems, setSeletion) is not heard.
 */
public class WheelView extends ScrollView {

	public interface OnWheelViewListener {
		void onSelected(int selectedIndex, String item);
	}

	private static final int SELECTED_COLOR = Color.parseColor("#FF0288CE");
	private static final int NORMAL_COLOR = Color.parseColor("#FFBBBBBB");

	private final LinearLayout views;
	private final List<String> items = new ArrayList<String>();
	private int offset = 1;
	private int itemHeight;
	private int selectedIndex;
	private OnWheelViewListener onWheelViewListener;

	private final Runnable scrollerTask = new Runnable() {
		private int lastY = -1;

		@Override
		public void run() {
			int y = getScrollY();
			if (y != lastY) {
				lastY = y;
				postDelayed(this, 50);
				return;
			}
			lastY = -1;
			if (itemHeight == 0) {
				return;
			}
			int index = Math.round(y / (float) itemHeight);
			smoothScrollTo(0, index * itemHeight);
			select(index, true);
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVerticalScrollBarEnabled(false);
		views = new LinearLayout(context);
		views.setOrientation(LinearLayout.VERTICAL);
		addView(views);
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setItems(List<String> list) {
		items.clear();
		items.addAll(list);
		views.removeAllViews();
		for (int i = 0; i < offset; i++) {
			views.addView(createView(""));
		}
		for (String item : list) {
			views.addView(createView(item));
		}
		for (int i = 0; i < offset; i++) {
			views.addView(createView(""));
		}
		itemHeight = views.getChildAt(0).getLayoutParams().height;
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight * (offset * 2 + 1)));
		select(0, false);
	}

	private TextView createView(String item) {
		TextView tv = new TextView(getContext());
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
		tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		tv.setSingleLine(true);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		tv.setText(item);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(NORMAL_COLOR);
		return tv;
	}

	/** Selects the item at this position (counted from 0) and scrolls it to the middle row. */
	public void setSeletion(final int position) {
		select(position, false);
		post(new Runnable() {
			@Override
			public void run() {
				scrollTo(0, selectedIndex * itemHeight);
			}
		});
	}

	public String getSeletedItem() {
		return items.isEmpty() ? null : items.get(selectedIndex);
	}

	public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
		this.onWheelViewListener = onWheelViewListener;
	}

	private void select(int index, boolean byUser) {
		if (items.isEmpty()) {
			return;
		}
		selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
		for (int i = 0; i < views.getChildCount(); i++) {
			((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset ? SELECTED_COLOR : NORMAL_COLOR);
		}
		if (byUser && onWheelViewListener != null) {
			onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			removeCallbacks(scrollerTask);
			postDelayed(scrollerTask, 50);
		}
		return super.onTouchEvent(ev);
	}
}
