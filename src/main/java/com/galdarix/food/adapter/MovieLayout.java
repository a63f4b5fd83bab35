package com.galdarix.food.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 横排的已选食材图片条
 */
public class MovieLayout extends LinearLayout {

	public MovieLayout(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public MovieLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}
}
