package com.galdarix.uhome.activity.binding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.CommDBDAO;
import com.umeng.analytics.MobclickAgent;

/**
 * 开始绑定欢迎页
 */
public class BindingWelcomActivity2 extends Activity {

	// 数据库相关
	CommDBDAO commDBDAO;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_welcom2);

		initData();
		initUI();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onResume(getApplicationContext());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPause(getApplicationContext());
	}

	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
	}

	private void initUI() {

		findViewById(R.id.btn_next).setOnClickListener(
			new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The welcome page leaves the back stack once the first step starts.
					Intent in = new Intent(context, BindingFirstSetpActivity2.class);
					startActivity(in);
					finish();
				}
			});

		findViewById(R.id.tv_pass).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Skipping only closes this page.
				finish();
			}
		});
	}

}
