/*
 * Backs the settings screen of the refrigerator app: notification do-not-disturb and sound
 * switches, links to profile, shelf-life and about screens, a version check, binding or unbinding
 * the fridge, and logout. Each switch stores its value through AppInfoCache and also sets the
 * matching static field in NotificationConfig. Network calls run in AsyncTasks whose onPostExecute
 * turns the result into a Message for mHandler, and mHandler closes the round progress dialog and
 * updates the screen, the local database and the session. The device record loaded from CommDBDAO
 * for the current user name decides whether the add-device or delete-device row is shown.
 */
package com.welrerio.haier.refrigerator.ui.activity.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.NotificationConfig;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpCheckVersionResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingFirstSetpActivity;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingFirstSetpActivity2;
import com.welrerio.haier.refrigerator.ui.activity.login.LoginActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.welrerio.haier.refrigerator.ui.swipeback.SwipeBackActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SettingsActivity extends SwipeBackActivity {

	Context context;
	CommDBDAO commDBDAO;
	CheckBox cb_dnd;
	CheckBox cb_sound;
	View ll_profile;
	View ll_food_shelf_life;
	View ll_about;
	View ll_update;
	/**
	 * Record of the fridge bound to the current user, loaded in initData and reloaded in onResume
	 * and after a successful unbind. An empty mac means nothing is bound. The code reads mac
	 * without a null check, so getDeviceInfo is expected to return an object even when no fridge
	 * is bound.
	 */
	DeviceDomain deviceDomain;
	private ProgressDialog mDialog;

	/**
	 * Values for Message.what handled by mHandler. Only the update success message carries a
	 * payload, the check-version result. The failure messages carry an error string in obj.
	 */
	private final static int HANDLER_UNBIND_SUCCESS = 1;
	private final static int HANDLER_LOGOUT_SUCCESS = 2;
	private final static int HANDLER_UPDATE_SUCCESS = 3;

	private final static int HANDLER_UNBIND_FAILED = 10;
	private final static int HANDLER_LOGOUT_FAILED = 20;
	private final static int HANDLER_UPDATE_FAILED = 30;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_main);
		// Must be set before initData and initUI, because both use context, as do the listeners
		// they create.
		context = this;
		initTitle();
		initData();
		// initUI reads deviceDomain.mac, so initData has to run first.
		initUI();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume because a binding screen started from here may have bound a
		// fridge in the meantime. Both rows are set explicitly here, so exactly one of add or
		// delete is visible.
		deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
		if(TextUtils.isEmpty(deviceDomain.mac)){
			findViewById(R.id.ll_del_device).setVisibility(View.GONE);
			findViewById(R.id.ll_add_device).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.ll_add_device).setVisibility(View.GONE);
			findViewById(R.id.ll_del_device).setVisibility(View.VISIBLE);
		}
	}

	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info)).setText(R.string.settings_title_name);
		View btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
		deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
	}

	private void initUI() {
		cb_dnd = (CheckBox) findViewById(R.id.cb_dnd);
		// The listener is attached before setChecked below. If the stored state differs from the
		// checkbox's current state, setChecked fires the listener, which writes the same value
		// back.
		cb_dnd.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isChecked) {
					AppInfoCache.setSysMsgDnd(context, 0);
					NotificationConfig.SYS_MSG_DND = 0;
				} else {
					AppInfoCache.setSysMsgDnd(context, 1);
					NotificationConfig.SYS_MSG_DND = 1;
				}
			}
		});
		// A stored 0 shows the box unchecked and any other value shows it checked. The listener
		// only ever stores 0 or 1.
		cb_dnd.setChecked(AppInfoCache.getSysMsgDnd(context) == 0 ? false : true);
		cb_sound = (CheckBox) findViewById(R.id.cb_sound);
		cb_sound.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isChecked) {
					AppInfoCache.setSysMsgSound(context, 0);
					NotificationConfig.SYS_MSG_SOUND = 0;
				} else {
					AppInfoCache.setSysMsgSound(context, 1);
					NotificationConfig.SYS_MSG_SOUND = 1;
				}
			}
		});
		cb_sound.setChecked(AppInfoCache.getSysMsgSound(context) == 0 ? false : true);
		ll_profile = findViewById(R.id.ll_profile);
		ll_profile.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, ProfileActivity.class);
				startActivity(in);
			}
		});
		ll_food_shelf_life = findViewById(R.id.ll_food_shelf_life);
		ll_food_shelf_life.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shelf-life settings need a bound fridge, so an empty mac only shows a toast.
				if(TextUtils.isEmpty(deviceDomain.mac)){
					Toast.makeText(context, context.getResources().getString(R.string.Please_bind_refrigerator_and_shelf_life_management), Toast.LENGTH_SHORT).show();
				}else{
					Intent in = new Intent(context, FoodShelfLifetSetActivity.class);
					startActivity(in);
				}
				
			}
		});
		ll_about = findViewById(R.id.ll_about);
		ll_about.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context, AboutActivity.class);
				startActivity(in);
			}
		});
		ll_update = findViewById(R.id.ll_update);
		ll_update.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The progress dialog opened here is closed in mHandler on every update outcome,
				// success or failure.
				DialogHelper.showRoundProcessDialog(SettingsActivity.this, getString(R.string.settings_check_version_now), false);
				new CheckVersion().execute();
			}
		});
		findViewById(R.id.btn_add_device).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A flag kept in AppInfoCache decides which of the two binding flows starts.
				if (AppInfoCache.isNewBind) {
					Intent intent = new Intent(context, BindingFirstSetpActivity2.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(context, BindingFirstSetpActivity.class);
					startActivity(intent);
				}
			}
		});
		findViewById(R.id.btn_logout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogHelper.getBaseDialogWithText(context, getString(R.string.settings_sure_logout_user), new OnClickListener() {
					@Override
					public void onClick(View v) {
						DialogHelper.showRoundProcessDialog(SettingsActivity.this, getString(R.string.settings_logout_now_wait), false);
						new LogoutTask().execute();
					}
				}, null).show();
			}
		});
		findViewById(R.id.btn_del_device).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogHelper.getBaseDialogWithText(context, getString(R.string.settings_sure_del_device), new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The mac is checked again when the user confirms. If it is empty, the
						// dialog closes without starting an unbind.
						if(!TextUtils.isEmpty(deviceDomain.mac)){
							DialogHelper.showRoundProcessDialog(SettingsActivity.this, getString(R.string.settings_del_device_now_wait), false);
							new unBindDeviceTask(deviceDomain.mac).execute();
						}
					}
				}, null).show();
			}
		});
		// Only one row is hidden here and the other keeps its layout visibility. onResume runs
		// right after onCreate and sets both rows explicitly.
		if(TextUtils.isEmpty(deviceDomain.mac)){
			findViewById(R.id.ll_del_device).setVisibility(View.GONE);
		}else{
			findViewById(R.id.ll_add_device).setVisibility(View.GONE);
		}
	}

	/**
	 * Asks the server to remove the binding of the given mac for the stored user id, then reports
	 * the outcome to mHandler. A null response is reported with the generic error text for code
	 * "-1". "00000" means success. "22100" passes the server's message through unchanged. Any
	 * other code is translated by HttpResultCodeConst from the code and message.
	 */
	class unBindDeviceTask extends AsyncTask<Integer, Void, HttpResultDomain> {
		String macAddr;

		public unBindDeviceTask(String macAddr) {
			// The mac is captured when the task is created, so a later reload of deviceDomain does
			// not change which device gets unbound.
			this.macAddr = macAddr;
		}

		@Override
		protected HttpResultDomain doInBackground(Integer... Res) {
			HttpResultDomain resultDomain = Http2Service.removeBindingFridge(macAddr, AppInfoCache.getUSERID(context));
			return resultDomain;
		}

		@Override
		protected void onPostExecute(HttpResultDomain resultDomain) {
			if (resultDomain == null) {
				Message msg = new Message();
				msg.what = HANDLER_UNBIND_FAILED;
				msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
				mHandler.sendMessage(msg);
			} else {
				if ("00000".equals(resultDomain.result)) {
					Message msg = new Message();
					msg.what = HANDLER_UNBIND_SUCCESS;
					mHandler.sendMessage(msg);
				} else if ("22100".equals(resultDomain.result)) {
					Message msg = new Message();
					msg.what = HANDLER_UNBIND_FAILED;
					msg.obj = resultDomain.message;
					mHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = HANDLER_UNBIND_FAILED;
					msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain.result, resultDomain.message);
					mHandler.sendMessage(msg);
				}
			}
		}
	}

	class LogoutTask extends AsyncTask<Integer, Void, HttpResultDomain> {
		public LogoutTask() {
		}

		@Override
		protected HttpResultDomain doInBackground(Integer... Res) {
			// The logout request carries the current local time as a 14-digit yyyyMMddHHmmss
			// string.
			SimpleDateFormat mSimpleDateFormater3 = new SimpleDateFormat("yyyyMMddHHmmss");
			HttpResultDomain domain = Http2Service.userLogout(mSimpleDateFormater3.format(new Date()), "0");
			return domain;
		}

		@Override
		protected void onPostExecute(HttpResultDomain resultDomain) {
			// The response is not inspected: a null or failed response still leads to the full
			// local logout in mHandler.
			Message msg = new Message();
			msg.what = HANDLER_LOGOUT_SUCCESS;
			mHandler.sendMessage(msg);
			// Ends the remote session of the device SDK and starts the logout service by its
			// action string. The unbind success path does the same.
			uSDKDeviceManager.getSingleInstance().remoteUserLogout();
			Intent i = new Intent();
			i.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
			startService(i);
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Drops results that arrive after the activity began finishing, for example when the
			// user left during a request, so no dialogs or toasts are shown on a closing screen.
			if (isFinishing())
				return;
			switch (msg.what) {
			case HANDLER_UNBIND_SUCCESS:
				DialogHelper.cancelRoundDialog();
				Toast.makeText(context, getString(R.string.settings_del_device_success), Toast.LENGTH_SHORT).show();
				// After the server confirms the unbind, the local device row is deleted and
				// reloaded, so the screen switches to the add-device row. Other components are
				// told through a broadcast.
				commDBDAO.deleteDevice(AppInfoCache.getUSERNAME(context));
				deviceDomain = commDBDAO.getDeviceInfo(AppInfoCache.getUSERNAME(context));
				if (TextUtils.isEmpty(deviceDomain.mac)) {
					findViewById(R.id.ll_del_device).setVisibility(View.GONE);
					findViewById(R.id.ll_add_device).setVisibility(View.VISIBLE);
				}
			    Intent intent3 = new Intent();
			    intent3.setAction("com.welrerio.haier.refrigerator.deleteDevice");
			    sendBroadcast(intent3);
			    uSDKDeviceManager.getSingleInstance().remoteUserLogout();
				Intent i = new Intent();
				i.setAction("com.welrerio.haier.refrigerator.service.LOGOUT");
				startService(i);
				break;
			case HANDLER_LOGOUT_SUCCESS:
				DialogHelper.cancelRoundDialog();
				AccountDomain accountDomain = commDBDAO.getAccount();
				if (accountDomain != null) {
					// The stored account is kept but marked with logon 2 before it is written
					// back.
					accountDomain.logon = 2;
					if (AppInfoCache.getLoginCheck(context)) {// 记住登录信息，保留密码
						commDBDAO.insertAccount(accountDomain);
					} else {// 不记住登录信息
						accountDomain.passwd = "";
						commDBDAO.insertAccount(accountDomain);
					}
				}
				// Opens the login screen, closes the two named activities through HaierApp,
				// records the logout event and then finishes this screen.
				Intent in = new Intent(context, LoginActivity.class);
				startActivity(in);
				HaierApp.finishActivity("ControlManageActivity");
				HaierApp.finishActivity("FoodManageActivity");
				MobEvent.onUserLogout(context);
				finish();
				break;

			case HANDLER_UPDATE_SUCCESS:
				DialogHelper.cancelRoundDialog();
				HttpCheckVersionResultDomain domain = (HttpCheckVersionResultDomain) msg.obj;
				// A response without an app list, or with an empty list or a null first entry, is
				// reported as already up to date.
				if (domain.appList == null || domain.appList.app == null || domain.appList.app.isEmpty() || domain.appList.app.get(0) == null) {
					DialogHelper.getSingleButtonDialogWithText(context, getString(R.string.settings_check_version_seccuss), null, getString(R.string.dialog_sure)).show();
				} else {
					final HttpCheckVersionResultDomain.APP app = domain.appList.app.get(0);
					// A version code that does not parse stays 0, so it never counts as newer. For
					// example, "12" against an installed 10 offers an update, while "abc" shows
					// the up-to-date dialog.
					int versionCode = 0;
					try {
						versionCode = Integer.valueOf(app.versioncode);
					} catch (Exception e) {
					}
					if (versionCode > AppInfoCache.getAPPVERSIONCODE()) {
						String title = getString(R.string.settings_check_has_new_version);
						// The update is optional only when ismust is exactly "N". Any other value,
						// null included, is treated as mandatory: the title changes, the app info
						// is stored in AppInfoCache, and false is passed as the dialog's last
						// argument.
						final boolean isNeedCancle = "N".equals(app.ismust);
						if (!isNeedCancle) {
							title = getString(R.string.settings_check_has_new_version_must_upgrade);
							AppInfoCache.setAppInfo(context, app);
						}
						AlertDialog alertDialog = DialogHelper.getCommonDialogWithTitle(context, title, app.description, new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								// Opens the download path in an external viewer. For a mandatory
								// update this screen also finishes.
								Uri url = Uri.parse(app.path);
								Intent intent = new Intent(Intent.ACTION_VIEW, url);
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								if (!isNeedCancle) {
									finish();
								}
							}
						}, null, isNeedCancle);
						alertDialog.show();
					} else {
						DialogHelper.getCommonDialog(context, getString(R.string.settings_check_version_seccuss), null, null).show();
					}
				}
				break;

			case HANDLER_UNBIND_FAILED:
				// An unbind failure shows the error text as a toast and then a retry dialog.
				String errorMsg = (String) msg.obj;
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
				DialogHelper.getSingleButtonDialogWithText(context, getString(R.string.settings_del_device_error_try_again), null, getString(R.string.dialog_sure)).show();
				break;

			case HANDLER_LOGOUT_FAILED:
				DialogHelper.cancelRoundDialog();
				DialogHelper.getCommonDialog(context, getString(R.string.settings_logout_error_try_again), null, null).show();
				break;

			case HANDLER_UPDATE_FAILED:
				DialogHelper.cancelRoundDialog();
				DialogHelper.getSingleButtonDialogWithText(context, getString(R.string.settings_check_version_error_try_again), null, getString(R.string.dialog_sure)).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Same result mapping as the unbind task. On success the whole result is put in obj, because
	 * the HANDLER_UPDATE_SUCCESS case casts obj back to HttpCheckVersionResultDomain.
	 */
	class CheckVersion extends AsyncTask<Integer, Void, HttpCheckVersionResultDomain> {
		public CheckVersion() {
		}

		@Override
		protected HttpCheckVersionResultDomain doInBackground(Integer... Res) {
			// The version check is keyed only by the application id held in AppInfoCache.
			HttpCheckVersionResultDomain resultDomain = Http2Service.checkVersion(AppInfoCache.APPID);
			return resultDomain;
		}

		@Override
		protected void onPostExecute(HttpCheckVersionResultDomain resultDomain) {
			if (resultDomain == null) {
				Message msg = new Message();
				msg.what = HANDLER_UPDATE_FAILED;
				msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
				mHandler.sendMessage(msg);
			} else {
				if ("00000".equals(resultDomain.result)) {
					Message msg = new Message();
					msg.what = HANDLER_UPDATE_SUCCESS;
					msg.obj = resultDomain;
					mHandler.sendMessage(msg);
				} else if ("22100".equals(resultDomain.result)) {
					Message msg = new Message();
					msg.what = HANDLER_UPDATE_FAILED;
					msg.obj = resultDomain.message;
					mHandler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = HANDLER_UPDATE_FAILED;
					msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain.result, resultDomain.message);
					mHandler.sendMessage(msg);
				}
			}
		}
	}
}
