/*
 * Shows a screen titled with the new-version feature introduction, whose back button closes it;
 * the title is set in initTitle, while initData, initUI and onClick hold no code.
 */
package com.galdarix.fridge.mine.setting;

import android.os.Bundle;
import android.view.View;

import com.galdarix.fridge.TitleActivity;
import com.galdarix.uhome.appliance.R;

public class NewVersionActivity extends TitleActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_new_version);
		
		initTitle();
		initData();
		initUI();
	}
	private void initTitle() {
		title.setText("新版本功能介绍");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initUI() {
	}

	private void initData() {
	}

	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
			
		}
	}
}
