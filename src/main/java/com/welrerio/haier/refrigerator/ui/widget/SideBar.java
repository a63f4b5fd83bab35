package com.welrerio.haier.refrigerator.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

/**
 * The letter index beside a list: touching a letter scrolls the list (its adapter is a
 * SectionIndexer) to the first entry of that letter, and the letter shows in the text view while
 * the finger is down. The letter of the list's top entry is drawn highlighted.
 */
public class SideBar extends View {

	private static final char[] LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;
	private TextView textView;
	private int current = -1;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	/** The index of the letter, or 0 (#) for anything that is no letter. */
	public int getIndexForSection(char section) {
		for (int i = 0; i < LETTERS.length; i++) {
			if (LETTERS[i] == section) {
				return i;
			}
		}
		return 0;
	}

	/** Highlights the letter of the list entry at this position. */
	public void updateIndex(int position) {
		if (listView != null && listView.getAdapter() instanceof SectionIndexer) {
			int section = ((SectionIndexer) listView.getAdapter()).getSectionForPosition(position);
			if (section != current) {
				current = section;
				invalidate();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(index, LETTERS.length - 1));
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (textView != null) {
				textView.setVisibility(View.INVISIBLE);
			}
			return true;
		}
		if (textView != null) {
			textView.setVisibility(View.VISIBLE);
			textView.setText(String.valueOf(LETTERS[index]));
		}
		if (listView != null && listView.getAdapter() instanceof SectionIndexer) {
			int position = ((SectionIndexer) listView.getAdapter()).getPositionForSection(index);
			if (position != -1) {
				listView.setSelection(position);
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float height = getHeight() / (float) LETTERS.length;
		paint.setTextSize(height * 0.7f);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == current ? Color.parseColor("#FF0288CE") : Color.parseColor("#FF666666"));
			canvas.drawText(String.valueOf(LETTERS[i]), getWidth() / 2f, height * (i + 0.8f), paint);
		}
	}
}
