package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid that is as tall as all its rows, for use inside a scrolling list. */
public class GrapeGridview extends GridView {

	public GrapeGridview(Context context) {
		super(context);
	}

	public GrapeGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GrapeGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
