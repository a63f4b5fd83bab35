package com.welrerio.haier.refrigerator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrerio.haier.refrigerator.util.ViewIDHelper;

/** A view made of the layout getLayoutRes() names; its {@code @ViewID} fields are filled at once. */
public abstract class BaseItemView extends LinearLayout {

	public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout(context);
	}

	public BaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
	}

	public BaseItemView(Context context) {
		super(context);
		inflateLayout(context);
	}

	private void inflateLayout(Context context) {
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
		ViewIDHelper.getInstance().findViews(this, this);
	}

	protected abstract int getLayoutRes();
}
