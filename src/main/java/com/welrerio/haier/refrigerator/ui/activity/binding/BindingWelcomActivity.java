/*
 * Shows the opening binding screen with a title and a next button. Pressing next opens
 * BindingFirstSetpActivity and closes this screen. The analytics agent is told about resume and
 * pause only while AppInfoCache.UMENG is set.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

public class BindingWelcomActivity extends Activity {

	CommDBDAO commDBDAO;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_welcom);

		this.initTitle();
		this.initData();
		this.initUI();

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppInfoCache.UMENG)
			MobclickAgent.onResume(this.getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppInfoCache.UMENG)
			MobclickAgent.onPause(this.getApplicationContext());
	}

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		// 设置标题
		TextView titleTextView = (TextView) this.findViewById(R.id.tv_title_info);
		titleTextView.setText(R.string.binding_title_name);
	}

	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
	}

	private void initUI() {
		this.findViewById(R.id.btn_next).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent in = new Intent(context,
								BindingFirstSetpActivity.class);
						startActivity(in);
						// Finishing here removes this screen from the back stack, so pressing back
						// from the next step does not return to it.
						finish();
					}
				});
	}

}
