/*
 * An activity shows a connection-failure screen during binding. onCreate sets the layout and then
 * fills the title bar, whose back button opens BindingSecondSetpActivity2 and closes this screen.
 * initData, initUI, initSideBar and onNetWorkChange have empty bodies.
 */
package com.galdarix.uhome.domain.binding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.binding.BaseBindActivity;
import com.galdarix.uhome.activity.binding.BindingSecondSetpActivity2;
import com.galdarix.uhome.appliance.R;

public class BindingConnectionShiBai extends BaseBindActivity {

	/**
	 * Keeps a reference to this activity for use inside the anonymous click listener, where "this"
	 * refers to the listener.
	 */
	private Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connection_shibai);
		initTitle();
		initData();
		initUI();
		initSideBar();
	}

	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info)).setText(R.string.title_connection_exception);
		View btn_left = findViewById(R.id.btn_left);
		// The left title button is made visible here, so the layout presumably hides it by
		// default.
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, BindingSecondSetpActivity2.class);
				startActivity(intent);
				// Finishing removes this screen from the back stack, so returning from the next
				// step does not land back here.
				finish();
			}
		});
	}
	
	@Override
	public void onNetWorkChange() {

	}
	
	private void initData() {
		
	}
	
	private void initUI() {
		
	}
	
	private void initSideBar() {
		
	}
}
