/*
 * Shows the app's settings screen, where push, ringtone and vibration switches are stored in
 * SharedPreferencesUtils and there are entries for clearing the cache, checking the version,
 * viewing version info, the about page and logging out. onCreate loads the saved switch states
 * into the three flags and the icons, and every annotated view routes its clicks to onClick.
 * Logging out runs in a fixed order: existLogin marks the local user as logged out and starts
 * LogoutTask. LogoutTask posts a result code to the handler, and loginOutUser then clears the
 * session and closes the screen. The clear-cache and version-check confirmations only show a
 * progress dialog that the same handler closes later.
 */
package com.galdarix.uhome.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.fridge.mine.setting.NewVersionActivity;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.operateDao.UserLoginDao;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.annotation.view.ViewInject;

public class SettingActivity extends TitleActivity {
	private String TAG = SettingActivity.class.getSimpleName();

	// 设置页面上的消息推送开关
	@ViewInject(id = R.id.setting_message_switch, click = "onClick")
	ImageView setting_message_switch;
	// 设置页面上的铃声开关
	@ViewInject(id = R.id.setting_voice_switch, click = "onClick")
	ImageView setting_voice_switch;
	// 设置页面上的 震动开关
	@ViewInject(id = R.id.setting_vibration_switch, click = "onClick")
	ImageView setting_vibration_switch;

	// 设置页面上的跟铃声相关的布局
	@ViewInject(id = R.id.settings_voice_vibration_layout)
	View settings_voice_vibration_layout;
	// 设置页面上的其他布局
	@ViewInject(id = R.id.settings_other_layout)
	View settings_other_layout;

	// 设置界面上的更新布局
	@ViewInject(id = R.id.settings_update_layout, click = "onClick")
	View settings_update_layout;

	// 设置界面上的关于布局
	@ViewInject(id = R.id.settings_about_layout, click = "onClick")
	View settings_about_layout;
	
	
	// 设置界面上的清除缓存布局
	@ViewInject(id = R.id.settings_clear_layout, click = "onClick")
	View settings_clear_layout;
	
	// 设置界面上的新版本信息布局
	@ViewInject(id = R.id.settings_new_version_info_layout, click = "onClick")
	View settings_new_version_info_layout;
	
	// 设置界面上的注销按钮
	@ViewInject(id = R.id.settings_exit_login, click = "onClick")
	Button settings_exit_login;

	// 设置选项是否开启的flag，默认都是关闭的
	boolean message_switch = false;
	boolean voice_switch = false;
	boolean vibration_switch = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before initData and initUI run, because both read and change
		// the injected views.
		setContentViewById(R.layout.activity_settings);
		initTitle();
		initData();
		initUI();
	}

	/** 初始化顶部title */
	private void initTitle() {
		title.setText(R.string.settings_title_name);

		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});
	}

	/**
	 * This one handler serves all seven clickable views and switches on the view id; ids it does
	 * not list fall through to default and nothing happens. Each click is passed to VdsAgent
	 * first.
	 */
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		switch (v.getId()) {

		// 消息推送开关
		case R.id.setting_message_switch:
			// The flag is flipped before the branch, so the branch runs for the new state: true
			// means the user has just turned push on.
			message_switch = !message_switch;
			if (message_switch) {
				// Push is enabled only when PushAgent reports it is off, so a repeated toggle does
				// not call enable twice.
				if (!PushAgent.getInstance(this).isEnabled()) {
					LogUtil.d(TAG, "开启推送通知");
					PushAgent.getInstance(this).enable();
				}
				setting_message_switch.setImageResource(R.drawable.right);
				AnimationSet animation2 = new AnimationSet(true);
				// The x offsets are relative to the view's own width, so the voice and vibration
				// block slides from one full width to the left (-1) to its normal place (0) over
				// 1000 ms.
				TranslateAnimation translate_animation_1 = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0);
				translate_animation_1.setDuration(1000);
				animation2.addAnimation(translate_animation_1);

				// The rest of the settings block slides down from one of its own heights above (y
				// -1 to 0), to make room for the voice block that is coming back.
				TranslateAnimation translate_animation_2 = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1,
						Animation.RELATIVE_TO_SELF, 0);
				translate_animation_2.setDuration(1000);
				// The sub-switch icons are redrawn from their own flags, because initData sets
				// them all to the off image while push is off, even when the stored value is true.
				if (voice_switch) {
					setting_voice_switch.setImageResource(R.drawable.right);
				} else {
					setting_voice_switch.setImageResource(R.drawable.left);
				}
				if (vibration_switch) {
					setting_vibration_switch.setImageResource(R.drawable.right);
				} else {
					setting_vibration_switch.setImageResource(R.drawable.left);
				}

				settings_voice_vibration_layout.startAnimation(animation2);
				settings_other_layout.startAnimation(translate_animation_2);

				// The visibility change comes after startAnimation, so the block is visible while
				// it slides in.
				settings_voice_vibration_layout.setVisibility(View.VISIBLE);
			} else {
				if (PushAgent.getInstance(this).isEnabled()) {
					LogUtil.d(TAG, "关闭推送通知");
					PushAgent.getInstance(this).disable();
				}
				AnimationSet animation1 = new AnimationSet(true);
				// This mirrors the show animation: x goes from 0 to -1 of the block's width, so it
				// slides out to the left.
				TranslateAnimation translate_animation_1 = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, -1, // x
						Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
						0);
				translate_animation_1.setDuration(1000);
				animation1.addAnimation(translate_animation_1);

				// The other block starts one of its own heights lower (y 1) and moves up to 0,
				// filling the space the hidden voice block leaves.
				TranslateAnimation translate_animation_2 = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 1,
						Animation.RELATIVE_TO_SELF, 0);
				translate_animation_2.setDuration(1000);
				settings_voice_vibration_layout.startAnimation(animation1);
				settings_other_layout.startAnimation(translate_animation_2);
				settings_voice_vibration_layout.setVisibility(View.GONE);
				setting_message_switch.setImageResource(R.drawable.left);
			}
			// This runs after both branches, so the new push state is saved whichever way it was
			// toggled.
			SharedPreferencesUtils.getInstance(this).setRecevieMsg(
					message_switch);
			break;
		// 铃声开关
		case R.id.setting_voice_switch:
			// The ringtone and vibration toggles change only their own flag, icon and stored
			// value; they do not check the push switch.
			voice_switch = !voice_switch;
			if (voice_switch) {
				setting_voice_switch.setImageResource(R.drawable.right);
			} else {
				setting_voice_switch.setImageResource(R.drawable.left);
			}
			SharedPreferencesUtils.getInstance(this).setRecevieVoice(
					voice_switch);
			break;
		// 震动开关
		case R.id.setting_vibration_switch:
			vibration_switch = !vibration_switch;
			if (vibration_switch) {
				setting_vibration_switch.setImageResource(R.drawable.right);
			} else {
				setting_vibration_switch.setImageResource(R.drawable.left);
			}
			SharedPreferencesUtils.getInstance(this).setRecevieVibration(
					vibration_switch);
			break;

		// 清除缓存
		case R.id.settings_clear_layout:
			// The listener runs when the user confirms. The null passed last is the second button
			// argument, which the shown code leaves to DialogHelper.
			Dialog dialog = DialogHelper.getBaseDialogWithText(SettingActivity.this,
					"确定要清除缓存？", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							DialogHelper.showRoundProcessDialog(
									SettingActivity.this, "正在清除缓存...", true);
							// After 3000 ms the handler closes the round dialog for this message code.
							handler.sendEmptyMessageDelayed(HANDLER_ROUND_DIALOG_DONE,
									3000);
						}
					}, null);
			VdsAgent.showDialog(dialog);
			break;

		// 判断是否有新版本
		case R.id.settings_update_layout:

			Dialog dialog1 = DialogHelper.getBaseDialogWithText(SettingActivity.this,
					"最新版本为V1.1", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							DialogHelper.showRoundProcessDialog(
									SettingActivity.this, "正在检查版本信息...", true);
							// After 3000 ms the handler closes the round dialog for this message code.
							handler.sendEmptyMessageDelayed(
									HANDLER_ROUND_DIALOG_DONE, 3000);
						}
					}, null);
			VdsAgent.showDialog(dialog1);
			break;
			
			
			// 新版本信息
		case R.id.settings_new_version_info_layout:
			// This opens the version-info screen and nothing more; the settings screen stays on
			// the back stack.
			Intent i = new Intent(SettingActivity.this, NewVersionActivity.class);
			startActivity(i);
			
			
			break;

		// 关于我们
		case R.id.settings_about_layout:
			Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		// 注销登录
		case R.id.settings_exit_login:

			// Logout runs only after the user confirms in the dialog; existLogin starts the local
			// and server steps.
			Dialog dialog2 = DialogHelper.getBaseDialogWithText(SettingActivity.this,
					"确定要注销吗？", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v) {
							VdsAgent.onClick(this, v);
							existLogin();
						}
					}, null);
			VdsAgent.showDialog(dialog2);
			break;
		default:
			break;
		}
	};

	/**
	 * These are the message codes the handler below accepts; any other msg.what value is ignored.
	 */
	private final int HANDLER_LOGOUT_SUCCESS = 1;
	private final int HANDLER_LOGOUT_FAILED = 2;
	private final int HANDLER_ROUND_DIALOG_DONE = 3;
	/**
	 * Both logout codes end in loginOutUser, so the user is logged out locally either way; only
	 * HANDLER_LOGOUT_SUCCESS also shows the "注销成功" toast. They come from LogoutTask;
	 * HANDLER_ROUND_DIALOG_DONE comes from the clear-cache and version-check confirmations.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// This always runs on the main thread, so loginOutUser and the toast may change the UI
			// here.
			switch (msg.what) {
			// 注销失败
			case HANDLER_LOGOUT_FAILED:
				loginOutUser();
				break;
				
			// 注销成功
			case HANDLER_LOGOUT_SUCCESS:
				ShowToast.showToast("注销成功", SettingActivity.this);
				loginOutUser();
				break;

			// 清除缓存、检查版本
			case HANDLER_ROUND_DIALOG_DONE:
				DialogHelper.cancelRoundDialog();
				break;
			}

		};
	};

	/** 注销用户 */
	private void existLogin() {
		// The local record is looked up by the current real name. If no row matches, the database
		// step is skipped, but the server logout still runs.
		UserLoginBean user = UserLoginDao.queryUserBaseByRealName(UserLoginConstant.getRealName());// 找出当前用户
		if (user != null) {
			user.setIsLogin(false);// 修改当前用户登录状态为 退出状态
			UserLoginDao.updateData(user);// 更新到数据库
		}
		// The progress dialog stays up until loginOutUser calls cancelRoundDialog after the task
		// has finished.
		DialogHelper.showRoundProcessDialog(SettingActivity.this, "正在处理，请稍候...", true);
		MobclickAgent.onProfileSignOff();
		LogoutTask task = new LogoutTask();
		task.execute();
	}

	/**
	 * Calls the logout service off the UI thread and sends the outcome to the handler; the execute
	 * call passes no arguments.
	 */
	class LogoutTask extends AsyncTask<Integer, Void, HttpResultDomain> {
		// 该方法不运行在UI线程中,主要用于异步操作,所有在该方法中不能对UI当中的控件进行设置和修改
		@Override
		protected HttpResultDomain doInBackground(Integer... params) {
			// 发送注销用户请求
			HttpResultDomain data = Http2Service.userLogout(
					new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), "0");

			return data;
		}

		// 运行在UI线程中，可以对UI控件进行设置
		@Override
		protected void onPostExecute(HttpResultDomain result) {
			// Only a non-null result whose retCode is exactly "00000" counts as success. A null
			// result, from a failed request, takes the failure code.
			if (result != null
					&& "00000".equals(result.retCode)) {
				Message message = new Message();
				message.what = HANDLER_LOGOUT_SUCCESS;
				handler.sendMessage(message);
			} else {
				Message message = new Message();
				message.what = HANDLER_LOGOUT_FAILED;
				message.obj = result;
				handler.sendMessage(message);
			}
		}
	}

	/** 注销用户 */
	private void loginOutUser() {
		// This always runs after the server reply, whether it succeeded or failed. It clears the
		// app user, sends the LOGOUT action to CoreService, reports the device as unavailable,
		// resets the login constants, and closes the dialog and the screen.
		AppZhenWei.clearUser();
        Intent intent = new Intent(this, CoreService.class);
        intent.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
        startService(intent);
		UmengUtil.deviceMessageUpload(getApplicationContext(), false);// 上传设备不可用
		UserLoginConstant.reset();// 清除用户信息
		DialogHelper.cancelRoundDialog();
		finish();
	}

	/** 初始化数据 */
	private void initData() {
		// The three flags start as false in their fields and are replaced here by the stored
		// values, so onClick's first toggle flips the stored state.
		message_switch = SharedPreferencesUtils.getInstance(this).getRecevieMsg();
		voice_switch = SharedPreferencesUtils.getInstance(this).getRecevieVoice();
		vibration_switch = SharedPreferencesUtils.getInstance(this).getRecevieVibration();
		// When push is off, the voice and vibration block is hidden and all three icons show the
		// off image, whatever the stored sub-switch values are.
		if (message_switch) {
			setting_message_switch.setImageResource(R.drawable.right);
			if (voice_switch) {
				setting_voice_switch.setImageResource(R.drawable.right);
			} else {
				setting_voice_switch.setImageResource(R.drawable.left);
			}
			if (vibration_switch) {
				setting_vibration_switch.setImageResource(R.drawable.right);
			} else {
				setting_vibration_switch.setImageResource(R.drawable.left);
			}

			settings_voice_vibration_layout.setVisibility(View.VISIBLE);
		} else {
			settings_voice_vibration_layout.setVisibility(View.GONE);
			setting_message_switch.setImageResource(R.drawable.left);
			setting_voice_switch.setImageResource(R.drawable.left);
			setting_vibration_switch.setImageResource(R.drawable.left);
		}
	}

	private void initUI() {
		// A null or empty access token counts as logged out. INVISIBLE hides the button but keeps
		// its space in the layout.
		if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
			settings_exit_login.setVisibility(View.INVISIBLE);
		} else {
			settings_exit_login.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		// The "设置页面" onPageStart here pairs with onPageEnd in onPause, so each visit is timed as
		// one page view.
		MobclickAgent.onPageStart("设置页面");
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this);
		MobclickAgent.onPageEnd("设置页面");
		MobclickAgent.onPause(this);
	}
}
