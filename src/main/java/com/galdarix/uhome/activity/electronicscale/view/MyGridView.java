/*
 * Grid view that consumes every move touch event itself while passing all other touch events on as
 * usual.
 */
package com.galdarix.uhome.activity.electronicscale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning true for ACTION_MOVE claims the event without handing it on, so neither the
		// grid's own scrolling nor its children see drags.
		if(ev.getAction() == MotionEvent.ACTION_MOVE)
			return true;
		
		return super.dispatchTouchEvent(ev);
	}
}
