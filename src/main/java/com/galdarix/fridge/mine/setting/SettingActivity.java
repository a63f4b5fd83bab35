/*
 * Runs a settings screen with three saved notification toggles, cache-clear and update rows, links
 * to two info screens and a logout button. onCreate loads the layout before initData and initUI
 * touch the injected views. initData restores the toggles from SharedPreferencesUtils; voice and
 * vibration are only read and shown while the message toggle is on. Logout runs LogoutTask off the
 * main thread. Its result reaches the handler as a message code, which cancels the progress dialog
 * and clears the stored login on both success and failure.
 */
package com.galdarix.fridge.mine.setting;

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

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.ShowToast;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.fridge.utils.SharedPreferencesUtils;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.tsz.afinal.annotation.view.ViewInject;

public class SettingActivity extends TitleActivity {

	@ViewInject(id = R.id.settings_other_layout)
	View settings_other_layout;
	@ViewInject(id = R.id.settings_voice_vibration_layout)
	View settings_voice_vibration_layout;

	@ViewInject(click = "onClick", id = R.id.setting_message_switch)
	ImageView setting_message_switch;
	@ViewInject(click = "onClick", id = R.id.setting_voice_switch)
	ImageView setting_voice_switch;
	@ViewInject(click = "onClick", id = R.id.setting_vibration_switch)
	ImageView setting_vibration_switch;

	@ViewInject(click = "onClick", id = R.id.settings_clear_layout)
	View settings_clear_layout;
	@ViewInject(click = "onClick", id = R.id.settings_update_layout)
	View settings_update_layout;
	@ViewInject(click = "onClick", id = R.id.settings_new_version_info_layout)
	View settings_new_version_info_layout;
	@ViewInject(click = "onClick", id = R.id.settings_about_layout)
	View settings_about_layout;
	@ViewInject(click = "onClick", id = R.id.settings_exit_login)
	Button settings_exit_login;

	/**
	 * Mirror the stored preferences: true means on and pairs with the right drawable, false with
	 * left. Voice and vibration stay false whenever the message toggle is off.
	 */
	boolean message_switch = false, voice_switch = false,
			vibration_switch = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_settings);

		initTitle();
		initData();
		initUI();
	}

	private void initTitle() {
		title.setText(R.string.settings_title_name);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * Dispatches clicks by view id for every view registered above with click = "onClick". Each
	 * toggle case flips its field, swaps the icon and writes only its own preference.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_message_switch:
			message_switch = !message_switch;
			if (message_switch) {
				setting_message_switch.setImageResource(R.drawable.right);

				// Turning on: the voice/vibration block slides in from one own width to the left
				// (fromX -1 to 0). The rows below slide down from one own height above. Both take
				// 1000 ms, and the block becomes visible at once.
				AnimationSet voiceAnimationSet = new AnimationSet(true);
				TranslateAnimation voiceTranslateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f);
				voiceTranslateAnimation.setDuration(1000);
				voiceAnimationSet.addAnimation(voiceTranslateAnimation);
				TranslateAnimation otherTranslateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, -1f,
						Animation.RELATIVE_TO_SELF, 0f);
				otherTranslateAnimation.setDuration(1000);

				settings_voice_vibration_layout
						.startAnimation(voiceAnimationSet);
				settings_other_layout.startAnimation(otherTranslateAnimation);

				settings_voice_vibration_layout.setVisibility(View.VISIBLE);
			} else {
				// Turning off reverses it: the block slides out to the left. The rows below move
				// up once the block is GONE, so they start one own height lower (fromY 1 to 0) and
				// rise into place.
				AnimationSet voiceAnimationSet = new AnimationSet(true);
				TranslateAnimation voiceTranslateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, -1f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f);
				voiceTranslateAnimation.setDuration(1000);
				voiceAnimationSet.addAnimation(voiceTranslateAnimation);
				TranslateAnimation otherTranslateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 1f,
						Animation.RELATIVE_TO_SELF, 0f);
				otherTranslateAnimation.setDuration(1000);

				settings_voice_vibration_layout
						.startAnimation(voiceAnimationSet);
				settings_other_layout.startAnimation(otherTranslateAnimation);

				settings_voice_vibration_layout.setVisibility(View.GONE);
				setting_message_switch.setImageResource(R.drawable.left);
				// Voice and vibration are reset in memory and on screen only; just the message
				// flag is persisted below, so their stored values stay as they were.
				voice_switch = false;
				vibration_switch = false;
				setting_voice_switch.setImageResource(R.drawable.left);
				setting_vibration_switch.setImageResource(R.drawable.left);
			}
			SharedPreferencesUtils.getInstance(this).setRecevieMsg(
					message_switch);
			break;
		case R.id.setting_voice_switch:
			voice_switch = !voice_switch;
			if (voice_switch) {
				setting_voice_switch.setImageResource(R.drawable.right);
			} else {
				setting_voice_switch.setImageResource(R.drawable.left);
			}
			SharedPreferencesUtils.getInstance(this).setRecevieVoice(
					voice_switch);
			break;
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
		case R.id.settings_clear_layout:
			// The listener passed to the dialog shows a progress dialog and queues
			// HANDLER_ROUND_DIALOG_DONE to cancel it 3000 ms later; nothing else runs in between.
			DialogHelper.getBaseDialogWithText(this, "确定要清除缓存？",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							DialogHelper.showRoundProcessDialog(
									SettingActivity.this, "正在清除缓存...", true);
							handler.sendEmptyMessageDelayed(HANDLER_ROUND_DIALOG_DONE, 3000);
						}
					}, null).show();
			break;
		case R.id.settings_update_layout:
			// Same pattern as the cache row: a fixed-text dialog, then a progress dialog the
			// handler closes after 3000 ms.
			DialogHelper.getBaseDialogWithText(this, "最新版本为V1.1",
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							DialogHelper.showRoundProcessDialog(
									SettingActivity.this, "正在检查版本信息...", true);
							handler.sendEmptyMessageDelayed(HANDLER_ROUND_DIALOG_DONE, 3000);
						}
					}, null).show();
			break;
		case R.id.settings_new_version_info_layout:
			startActivity(new Intent(this, NewVersionActivity.class));
			break;
		case R.id.settings_about_layout:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.settings_exit_login:
			DialogHelper.getBaseDialogWithText(this, "确定要注销吗？",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							DialogHelper.showRoundProcessDialog(SettingActivity.this,
									"正在处理，请稍候...", true);
							// The progress dialog stays up until the handler gets LogoutTask's
							// result code and cancels it.
							new LogoutTask().execute();
						}
					}, null).show();
			break;
		}
	}

	/**
	 * Sends the logout request on a background thread and reports back on the main thread through
	 * the activity's handler. Being an inner class, it reaches handler and startService of the
	 * enclosing activity.
	 */
	class LogoutTask extends AsyncTask<Integer, Void, HttpResultDomain> {
		public LogoutTask() {
		}

		@Override
		protected HttpResultDomain doInBackground(Integer... params) {
			// Timestamp of the request as 14 digits, year down to second, in the default time
			// zone. A new formatter per call keeps SimpleDateFormat, which is not thread-safe,
			// unshared.
			SimpleDateFormat mSimpleDateFormater3 = new SimpleDateFormat(
					"yyyyMMddHHmmss");
			HttpResultDomain domain = Http2Service.userLogout(
					mSimpleDateFormater3.format(new Date()), "0");
			return domain;
		}

		@Override
		protected void onPostExecute(HttpResultDomain resultDomain) {
			// Only retCode "00000" counts as success. A null result (a non-200 answer or a read
			// failure) or any other code takes the failure branch, with the result attached as
			// msg.obj.
			if (resultDomain != null && "00000".equals(resultDomain.retCode)) {
				// sendMessage only queues the message, so remoteUserLogout and the service start
				// below run before the handler shows the toast and finishes the activity.
				Message msg = new Message();
				msg.what = HANDLER_LOGOUT_SUCCESS;
				handler.sendMessage(msg);
				uSDKDeviceManager.getSingleInstance().remoteUserLogout();
				Intent i = new Intent();
		        i.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
		        startService(i);
			} else {
				Message msg = new Message();
				msg.what = HANDLER_LOGOUT_FAILED;
				msg.obj = resultDomain;
				handler.sendMessage(msg);
			}
		}
	}

	private final int HANDLER_LOGOUT_SUCCESS = 1;
	private final int HANDLER_LOGOUT_FAILED = 2;
	private final int HANDLER_ROUND_DIALOG_DONE = 3;
	/**
	 * Created in a field initializer, so it binds to the looper of the thread that constructs the
	 * activity; all three cases touch views and dialogs there.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_LOGOUT_SUCCESS:
				ShowToast.showToast("注销成功", SettingActivity.this);
				// Reads the user name from AppInfoCache before clearUserLoginInfo runs on the next
				// line.
				CommDBDAO.getInstance(SettingActivity.this).loginOut(AppInfoCache.getUSERNAME(SettingActivity.this));
				AppInfoCache.clearUserLoginInfo();
				DialogHelper.cancelRoundDialog();
				finish();
				break;
			case HANDLER_LOGOUT_FAILED:
				// A failed or null answer still clears the local login, but shows no toast and
				// keeps the screen open.
				DialogHelper.cancelRoundDialog();
				CommDBDAO.getInstance(SettingActivity.this).loginOut(AppInfoCache.getUSERNAME(SettingActivity.this));
				AppInfoCache.clearUserLoginInfo();
				break;
			case HANDLER_ROUND_DIALOG_DONE:
				DialogHelper.cancelRoundDialog();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * When the message flag is off, the voice and vibration preferences are not read at all, and
	 * the fields keep their false defaults.
	 */
	private void initData() {
		message_switch = SharedPreferencesUtils.getInstance(this)
				.getRecevieMsg();
		if (message_switch) {
			voice_switch = SharedPreferencesUtils.getInstance(this)
					.getRecevieVoice();
			vibration_switch = SharedPreferencesUtils.getInstance(this)
					.getRecevieVibration();
		}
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
		// TextUtils.isEmpty treats both a null and an empty token as logged out; INVISIBLE hides
		// the button but keeps its space in the layout.
		if (TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())) {
			settings_exit_login.setVisibility(View.INVISIBLE);
		} else {
			settings_exit_login.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
