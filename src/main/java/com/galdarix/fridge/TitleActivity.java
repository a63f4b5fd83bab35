/*
 * Base screen that sets a layout, runs afinal's view injection, then caches the shared title bar's
 * left button, right button and title text for subclasses to use.
 */
package com.galdarix.fridge;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;

import net.tsz.afinal.FinalActivity;

public class TitleActivity extends BaseActivity {

	private static final String TAG = TitleActivity.class.getSimpleName();

	protected Button leftBtn;
	protected Button rightBtn;
	protected TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Subclasses call this instead of setContentView, because addTitle only finds the title views
	 * once the layout has been set.
	 */
	protected void setContentViewById(int layoutId) {
		setContentView(layoutId);
		FinalActivity.initInjectedView(this);
		addTitle();
	}

	private void addTitle() {
		leftBtn = (Button) findViewById(R.id.btn_left);
		rightBtn = (Button) findViewById(R.id.btn_right);
		title = (TextView) findViewById(R.id.tv_title_info);
	}
}
