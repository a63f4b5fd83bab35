/*
 * A ViewPager subclass whose onMeasure only hands both measure specs to ViewPager's own measuring,
 * so it sizes as a plain ViewPager does; both constructors pass straight to the superclass.
 */
package com.galdarix.uhome.bbs;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class WrapContentHeightViewPager extends ViewPager{

	public WrapContentHeightViewPager(Context context) {
		super(context);
	}

	public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
