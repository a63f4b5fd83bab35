/*
 * Shows the binding-failure screen with three ways out. Retry asks for confirmation that the
 * device was power-cycled and then opens the first binding step; cancel and back close this
 * screen. The customer-service link opens feedback chat when logged in or the login screen
 * otherwise, and does so only when the network is available. onResume and onPause report the page
 * to analytics.
 */
package com.galdarix.uhome.activity.binding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定失败页面
 *
 */
public class NewBindingFailActivity extends BaseBindActivity {



	private Context context = this;

	/**
	 * Network changes reported by the base class are ignored on this screen.
	 */
	@Override
	public void onNetWorkChange() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_connection_fail);
		// initData and initSideBar have empty bodies; only initTitle and initUI wire up the views.
		initTitle();
		initData();
		initUI();
		initSideBar();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		MobclickAgent.onPageStart("绑定失败页面");
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("绑定失败页面");
		MobclickAgent.onPause(this);
	};
	
	private void initTitle() {
		TextView titleInfo = (TextView) findViewById(R.id.tv_title_info);
		TextView mTv_fc_no_devices_ex = (TextView)findViewById(R.id.tv_fc_no_devices_ex);
		titleInfo.setText(R.string.title_connection_exception);
		View btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTv_fc_no_devices_ex.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				customer();
			}
		});
	}

	private void initData() {

	}
	
	/**
	 * 跳转客服反馈，未登录时先跳转登录
	 */
	private void customer(){
		if (WifiUtil.isNetworkAvailable(this)) {
			// A non-empty access token counts as logged in; without network the tap does nothing.
			if (!UserLoginConstant.getAccessToken().isEmpty()) {
				ClickEffectiveUtils.onEvent(this, "1005000004");
				Intent intent = new Intent();
				intent.setClass(this, FeedbacksChat.class);
				this.startActivity(intent);
			} else {
				this.startActivity(new Intent(this, LoginMainActivity.class));
			}
		}

	}

	private void initUI() {
		Button btn_retry = (Button) findViewById(R.id.btn_retry);
		btn_retry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The confirm button opens the first binding step without finishing this screen,
				// so it stays on the back stack; the second listener has an empty body.
				Dialog dialog = DialogHelper.getBaseDialogWithTextCus(NewBindingFailActivity.this,
						"请断开设备电源后重新启动设备,再重新绑定", "取消", "已重启电源",
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(NewBindingFailActivity.this,
										NewBindingFirstStepActivity.class);
								NewBindingFailActivity.this.startActivity(intent);
							}
						}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
					}
				});
				dialog.show();
			}
		});

		Button btn_cancle = (Button) findViewById(R.id.btn_cancle);
		btn_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initSideBar() {
	}

}
