/*
 * Stretches a GridView to the full height of its content instead of letting it scroll; only
 * measuring differs from GridView.
 */
package com.galdarix.uhome.activity.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class EmojiGridView extends GridView {

	public EmojiGridView(Context context) {
		super(context);
	}

	public EmojiGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmojiGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}
	@Override
	public int getCount() {
		return super.getCount();
	}
	

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a
		// MeasureSpec. With AT_MOST, the grid measures every row, so the whole grid can sit inside
		// a scrolling parent.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
