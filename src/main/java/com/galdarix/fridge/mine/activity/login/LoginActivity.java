/*
 * Drives the login screen: it reads saved accounts from the local database, fills the user name
 * and password fields from the first one, and sends the login request on a background thread. Each
 * worker thread reports back by posting a Message to the activity's handler, which runs on the
 * main thread. On success the handler stores the account and tokens in the database and the
 * AppInfoCache statics, then starts a user-info fetch whose reply finishes the activity. A saved
 * account marked as logged on, with a stored password, triggers the same login automatically from
 * initUI. A drop-down popup lists the saved accounts and lets the user pick or delete one.
 */
package com.galdarix.fridge.mine.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.StringTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.ui.activity.regist.AccountActivationActivity;
import com.welrerio.haier.refrigerator.ui.activity.regist.RegistUserActivity;
import com.welrerio.haier.refrigerator.ui.activity.tool.ActivityUtil;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.litesuits.android.log.Log;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;

/**
 * 用户登陆主界面
 */
public class LoginActivity extends TitleActivity {

	/**Log标记 ，用当前类名*/
    public static final String TAG = LoginActivity.class.getSimpleName();

	/**login模块，handler Message message define*/
	public static final int HANDLER_GETINFO_SUCCES = 9;
	/**
	 * The what codes below are read by the handler; HANDLER_LOGIN_REMIND_PASSWD makes it re-run
	 * the login button's click.
	 */
	public static final int HANDLER_LOGIN_SUCCES = 10;
	public static final int HANDLER_LOGIN_REMIND_PASSWD = 11;
	public static final int HANDLER_LOGIN_FIALED = 12;
	private static final int HANDLER_LOGIN_FIALED_BY_USERNAME_OR_PAW = 13;
	public static final int HANDLER_NOT_ACTIVE = 14;

	/**
	 * Set to this activity in initData and used for toasts, layout inflation and database access.
	 */
	private Context context;
	private CommDBDAO commDBDAO;
	private LayoutInflater inflater;

	/** xml object define*/
	private CheckBox cb_remember_passwd;
	/** 注册*/
	private View btn_regist;
	/** 登录*/
	private View btn_login;
	private EditText et_username;
	private EditText et_passwd;
	/** 忘记密码*/
	private TextView tv_forget_passwd;
	/** 下拉箭头*/
	private ImageView ivb_arrow;
	/** 用户名输入栏*/
	private LinearLayout ll_username;

	/** Data  define */
	/** From db get userName list*/
	private List<AccountDomain> accountDomain_list = null;
	/** 用户名类型：电话号码或邮箱*/
	private int username_type;
	/**
	 * Set before each login request and read again by the success handler and getInfoReq, so they
	 * describe the most recently submitted attempt.
	 */
	private String str_username;
	private String str_passwd;
	/**
	 * Built on the login worker thread with logon 0, and passed to the activation screen when the
	 * server reports the not-active code.
	 */
	private AccountDomain accountDomain;
	/** 是否真实账号登录*/
	private boolean isLoginReal = false;

	//UI define
	/** input list */
	private PopupWindow popupWindow_new_session;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_login_main);
		title.setText(("用户登录"));

		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// initData must run first: initUI reads context and accountDomain_list, and may start an
		// automatic login that uses commDBDAO.
		initData();
		initUI();
		if (AppInfoCache.UMENG) {
			MobclickAgent.updateOnlineConfig(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppInfoCache.UMENG) {
			MobclickAgent.onResume(this.getApplicationContext());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppInfoCache.UMENG) {
			MobclickAgent.onPause(this.getApplicationContext());
		}
	}


	/**
	 * Builds the list shown in the popup from the saved accounts and drops at most one entry whose
	 * user name equals the fixed number; if nothing remains, it adds a placeholder with id -1. For
	 * example, a database holding only that number ends up as a one-element list with the
	 * placeholder.
	 */
	private void initData() {
		this.context = this;
		commDBDAO =CommDBDAO.getInstance(context);
		inflater = LayoutInflater.from(context);
		// 当进入登录界面则将当前进入的activity放入到堆栈中
		ActivityUtil.addActivityTask(TAG, this);

		List<AccountDomain> list = commDBDAO.getAccountList();
		if(list != null&&list.size()!=0){
			for (AccountDomain accountDomain : list) {
				if(accountDomain.userName.equals("13900000000")){
					// The break right after remove ends the loop, so the for-each iterator never
					// advances over the changed list, and only the first match is removed.
					list.remove(accountDomain);
					break ;
				}
			}
		} 

		// Keeps the list from being empty, so initUI can read element 0 and the popup always has
		// at least one row.
		if (list.size() == 0) {
			AccountDomain accountDomain = new AccountDomain(-1);
			list.add(accountDomain);
		}
		this.accountDomain_list = list;
	}

	/** msg.what = 9 结束当前登陆界面 */
	private void getInfoReq() {
		// Blocks on the network call on its own thread. When the reply has a retCode, it publishes
		// the profile to AppInfoCache and stores it under the submitted name.
		// HANDLER_GETINFO_SUCCES is sent whatever the outcome, even for a null result, so the
		// screen closes after every successful login.
		Thread thread = new Thread() {
			@Override
			public void run() {
				HttpResultDomain result = Http2Service.getUserInfo(AppInfoCache.getUSERID(getApplicationContext()), "0", "0");
				if (result != null && result.retCode != null) {
					result.result = result.retCode + "";
					result.message = result.retInfo;
					AppInfoCache.userProfile = result.user.userProfile;
					AppInfoCache.setUSERNAME(str_username);
					if (AppInfoCache.userProfile != null) {
						commDBDAO.insertProfile(AppInfoCache.userProfile, str_username, "", "");
					}
				}
				Message msg = new Message();
				msg.what = HANDLER_GETINFO_SUCCES;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};
		thread.start();
	}

	private void loginReq() {
		// Copied into finals so the thread sends the values as they were at the click, even if the
		// fields change later.
		final String loginName = str_username;
		final String loginPasswd = str_passwd;
		final int loginType = username_type;
		Thread thread = new Thread() {
			@Override
			public void run() {
				accountDomain = new AccountDomain(loginName, loginPasswd,
						loginType, 0, System.currentTimeMillis() + "");
				HttpResultDomain result = Http2Service.userLogin(System.currentTimeMillis() + "", loginName, loginPasswd, loginType + "");
				if (result == null) {
					Message msg = new Message();
					msg.what = HANDLER_LOGIN_FIALED;
					msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
					handler.sendMessage(msg);
				} else {
					// When retCode is present, result and message are overwritten from retCode and
					// retInfo, so the checks below always compare the same field.
					if (result.retCode != null) {
						result.result = result.retCode + "";
						result.message = result.retInfo;
					}
					// Routing: "00000" goes to success; "22108" and "22100" show the server's
					// message as is; "22113" goes to the not-active path; any other code gets its
					// text from getErrorInfo. A null reply uses getErrorInfo with "-1".
					if ("00000".equals(result.result)) {
						Message msg = new Message();
						msg.what = HANDLER_LOGIN_SUCCES;
						msg.obj = result;
						handler.sendMessage(msg);
					} else if ("22108".equals(result.result)) {
						Message msg = new Message();
						msg.what = HANDLER_LOGIN_FIALED;
						msg.obj = result.message;
						handler.sendMessage(msg);
					} else if ("22100".equals(result.result)) {
						Message msg = new Message();
						msg.what = HANDLER_LOGIN_FIALED;
						msg.obj = result.message;
						handler.sendMessage(msg);
					} else if ("22113".equals(result.result)) {
						Message msg = new Message();
						msg.what = HANDLER_NOT_ACTIVE;
						msg.obj = result.message;
						handler.sendMessage(msg);
					} else {
						Message msg = new Message();
						msg.what = HANDLER_LOGIN_FIALED;
						msg.obj = HttpResultCodeConst.getErrorInfo(result.result, result.message);
						handler.sendMessage(msg);
					}
				}
			}
		};
		thread.start();
	}


	/**
	 * Built without a Looper argument during activity construction, so it is bound to the main
	 * thread and every case below runs there; the worker threads only post to it.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case HANDLER_GETINFO_SUCCES:
				finish();
				break;
			case HANDLER_LOGIN_SUCCES:
				Log.i("login", "HANDLER_LOGIN_SUCCES");
				// Closes the progress dialog before storing the account, so the dialog goes away
				// even if the steps below take time.
				DialogHelper.cancelRoundDialog();

				HttpResultDomain result = (HttpResultDomain) msg.obj;
				String accessToken = result.accessToken;

				String userID = result.userId;
				long time = System.currentTimeMillis();
				// The password is kept only when the remember box is checked, otherwise "" is
				// stored. Logon 1 lets initUI log in automatically at the next start, but only
				// when a password was kept.
				AccountDomain loginDomain = new AccountDomain(str_username, cb_remember_passwd.isChecked() ? str_passwd : "",
						username_type, 1, time + "", result.sdToken, result.coSessionId, result.appName);
				loginDomain.accessToken = accessToken;
				loginDomain.userId = userID;
				loginDomain.sdToken = result.sdToken;
				loginDomain.coSessionId = result.coSessionId;
				loginDomain.appName = result.appName;
				commDBDAO.insertAccount(loginDomain);
				AppInfoCache.setACCESSTOKEN(accessToken);
				AppInfoCache.setUSERNAME(loginDomain.userName);
				// Set only when empty, so the first name to log in during this process stays.
				if (TextUtils.isEmpty(AppInfoCache.SALE_USER_NAME)) {
					AppInfoCache.SALE_USER_NAME = str_username;
				}
				AppInfoCache.setUSERID(userID);
				// Must follow setUSERID, because the info request reads the user id from
				// AppInfoCache; its reply finishes this activity.
				getInfoReq();
				AppInfoCache.sdToken = loginDomain.sdToken;
				AppInfoCache.coSessionId = loginDomain.coSessionId;
				AppInfoCache.appName = loginDomain.appName;

				/** uAnalytics */
				MobEvent.onUserLogin(context, userID);
				break;
			case HANDLER_LOGIN_REMIND_PASSWD:
				btn_login.performClick();
				break;
			case HANDLER_LOGIN_FIALED:
				// A null or empty text falls back to the Unknown_error string before the toast is
				// shown.
				String errorMsg = (String) msg.obj;
				if (errorMsg != null) {
					Log.i("login", "errorMsg=" + errorMsg);
				} else {
					Log.i("login", "errorMsg=null");
				}
				if (TextUtils.isEmpty(errorMsg)) {
					errorMsg = context.getResources().getString(R.string.Unknown_error);
				}
				Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
				DialogHelper. cancelRoundDialog();
				break;
			case HANDLER_LOGIN_FIALED_BY_USERNAME_OR_PAW:
				String errorInfo = getString(R.string.login_login_error_by_username_or_paw);
				Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
				break;
			case HANDLER_NOT_ACTIVE:
				// Shows the server's text, then opens the activation screen with the account built
				// in loginReq and the reactivation flag, and closes this screen.
				String errorMsg_1 = (String) msg.obj;
				Toast.makeText(context, errorMsg_1, Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
				Intent in = new Intent();
				in.setClass(context,AccountActivationActivity.class);
				in.putExtra("extra_accountdomain", accountDomain);
				in.putExtra("extra_reactivation", true);
				startActivity(in);
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 初始化控件
	 */
	private void initUI() {

		//check box
		cb_remember_passwd = (CheckBox) findViewById(R.id.cb_remember_passwd);
		// The box state is loaded from AppInfoCache and written back on each change; the success
		// handler reads isChecked at that moment.
		cb_remember_passwd.setChecked(AppInfoCache.getLoginCheck(context));
		cb_remember_passwd
		.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				AppInfoCache.setLoginCheck(context, isChecked);
			}
		});

		ll_username = (LinearLayout) findViewById(R.id.ll_username);
		/** register button */
		btn_regist = findViewById(R.id.btn_regist);
		btn_regist.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 进入账号注册界面
				Intent in = new Intent();
				in.setClass(context, RegistUserActivity.class);
				DialogHelper.cancelRoundDialog();
				startActivity(in);

			}
		});
		/** login button */
		btn_login = findViewById(R.id.btn_login);
		btn_login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				str_username = et_username.getText().toString();
				str_passwd = et_passwd.getText().toString();

				if (TextUtils.isEmpty(str_username)
						|| TextUtils.isEmpty(str_passwd)) {
					Toast.makeText(context,
							R.string.login_user_or_passwd_not_null,
							Toast.LENGTH_SHORT).show();
					return;
				}

				// real user
				if (StringTool.matePhoneNumber(str_username)) {
					username_type = AccountDomain.USERNAMETYPE_PHONE;
				} else if (StringTool.mateEmail(str_username)) {
					username_type = AccountDomain.USERNAMETYPE_EMAIL;
					str_username = str_username.toLowerCase();
				} else {
					Toast.makeText(context,
							R.string.regist_input_success_user, 
							Toast.LENGTH_SHORT).show();
					return;
				}
				isLoginReal = true;
				AppInfoCache.setLoginExperience(context,
						isLoginReal);

				// Every login reply path that reaches the handler closes this dialog, and the back
				// key closes it as well.
				DialogHelper.showRoundProcessDialog(LoginActivity.this,context.getResources().getString(R.string.Is_the_login), true);
				loginReq();
			}
		});
		// 判断是否体验 体验为真
		if (Locale.getDefault().getLanguage().equals("zh")) {
			//该位置设置是否可以体验
			AppInfoCache.isExperience = true;
		} else {
			//该位置设置是否可以体验
			AppInfoCache.isExperience = false;
		}
		et_username = (EditText) findViewById(R.id.et_username);
		et_passwd = (EditText) findViewById(R.id.et_passwd);
		et_passwd.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Removes one trailing space per call. Because the delete edits the text again,
				// the watcher runs again on the shorter text, so "ab  " ends as "ab" while inner
				// spaces stay. A lone " " is cleared.
				String str = s.toString();
				int len = str.length();
				if (str.endsWith(" ")) {
					if (len > 1) {
						s.delete(len - 1, len);
					} else {
						s.clear();
					}
				}
			}
		});
		// Prefills from element 0 only the values that are non-empty.
		if (accountDomain_list != null && accountDomain_list.size() > 0) {
			AccountDomain accountDomainTMP = accountDomain_list.get(0);
			if (!TextUtils.isEmpty(accountDomainTMP.userName)) {
				et_username.setText(accountDomainTMP.userName);
				et_username.setSelection(accountDomainTMP.userName.length());
			}
			if (!TextUtils.isEmpty(accountDomainTMP.passwd)) {
				et_passwd.setText(accountDomainTMP.passwd);
				// Repeats the login button's validation and request without a click when the saved
				// account is marked as logged on.
				if (accountDomainTMP.logon == 1) {
					//登录实现功能
					str_username = accountDomainTMP.userName;
					str_passwd = accountDomainTMP.passwd;
					// real user
					if (StringTool.matePhoneNumber(str_username)) {
						username_type = AccountDomain.USERNAMETYPE_PHONE;
					} else if (StringTool.mateEmail(str_username)) {
						username_type = AccountDomain.USERNAMETYPE_EMAIL;
						str_username = str_username.toLowerCase();
					} else {
						Toast.makeText(context,
								R.string.regist_input_success_user, 
								Toast.LENGTH_SHORT).show();
						// Returning here also skips the wiring of the forget-password link and the
						// drop-down arrow below.
						return;
					}
					isLoginReal = true;
					AppInfoCache.setLoginExperience(context,
							isLoginReal);
					DialogHelper.showRoundProcessDialog(LoginActivity.this,context.getResources().getString(R.string.Is_the_login), true);
					loginReq();

				}
			}

		}
		tv_forget_passwd = (TextView) findViewById(R.id.tv_forget_passwd);
		// ORs the underline flag into the existing paint flags, so the other flags stay set.
		tv_forget_passwd.getPaint().setFlags(tv_forget_passwd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tv_forget_passwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://m.vendor.example/ids/mobile/find-pwd-loginName.jsp"); 
				// ACTION_VIEW hands the password-recovery page to whatever app handles web links.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
				startActivity(intent);
			}
		});

		ivb_arrow = (ImageView) findViewById(R.id.ivb_arrow);
		ivb_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the popup. When it is not showing, getPopupWindow either builds a window
				// or reuses the one left after an outside-touch dismissal, and the arrow turns up.
				// The dismiss listener turns it back down.
				if (popupWindow_new_session != null
						&& popupWindow_new_session.isShowing()) {
					popupWindowDissmiss();
				} else {
					getPopupWindow();
					// 在用户名输入栏下方显示PopupWindow
					popupWindow_new_session.showAsDropDown(ll_username);
					ivb_arrow.setImageResource(R.drawable.haier_ic_arrow_up);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry that initData registered in ActivityUtil under the same TAG key.
		ActivityUtil.removeActivityTask(TAG);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// Only closes the progress dialog; the key is not consumed, so default back handling
			// still follows.
			DialogHelper. cancelRoundDialog();
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}


	// 已存在则关闭PopupWindow，否则初始化

	private void getPopupWindow() {

		// A window that still exists here is not showing, since the arrow listener handles the
		// showing case. Dismissing it does nothing, and the caller shows that same window again.
		if (null != popupWindow_new_session) {

			popupWindow_new_session.dismiss();

			return;

		} else {

			initPopuptWindow();

		}

	}

	// 初始化popuWindow
	protected void initPopuptWindow() {
		// 获取自定义布局文件pop_username_xml的视图
		View popupWindow_view = inflater.inflate(
				R.layout.pop_username_xml, null);

		ListView lv_username = (ListView) popupWindow_view.findViewById(R.id.lv_username);
		// lv_username列表
		PopListAdapter popListAdapter = new PopListAdapter(accountDomain_list);
		lv_username.setAdapter(popListAdapter);
		lv_username.requestFocus();

		// Focusable, so the list receives key and touch input while the popup is open.
		popupWindow_new_session = new PopupWindow(popupWindow_view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true); // 弹出式

		popupWindow_new_session.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				ivb_arrow.setImageResource(R.drawable.haier_ic_arrow_down);
			}
		});
		// touch listener
		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns false so the touch is not consumed after the popup is closed.
				popupWindowDissmiss();
				return false;
			}
		});
		// A background drawable is set because older PopupWindow versions close on outside touches
		// and back only when one is present.
		popupWindow_new_session.setBackgroundDrawable(new BitmapDrawable());
	}

	// 关闭popupWindow
	private void popupWindowDissmiss() {
		if (popupWindow_new_session != null
				&& popupWindow_new_session.isShowing()) {
			popupWindow_new_session.dismiss();
			// Clearing the field makes the next arrow click build a fresh window over the current
			// list.
			popupWindow_new_session = null;
		}
	}

	/**
	 * Caches the two child views of a recycled row, so getView does not look them up again.
	 */
	class ViewHolder {
		private TextView tv_username;
		private ImageButton ivb_clean;
	}

	/**
	 * It is PopListAdapter inner-class.
	 */
	class PopListAdapter extends BaseAdapter  {
		List<AccountDomain> list;
		public PopListAdapter(List<AccountDomain> list) {
			super();
			this.list = list;
		}
		public void setList(List<AccountDomain> list) {
			this.list = list;
		}
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int location) {
			return list.get(location);
		}

		@Override
		public long getItemId(int arg0) {
			// The item id is simply the row position.
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup group) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflated with the parent for its layout params but not attached, since the
				// ListView adds the row itself.
				convertView = LayoutInflater.from(context).inflate(
						R.layout.pop_username_list_item, group, false);
				viewHolder.tv_username = (TextView) convertView
						.findViewById(R.id.tv_username);
				viewHolder.ivb_clean = (ImageButton) convertView
						.findViewById(R.id.ivb_delete);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// 获得当前位置的项
			final AccountDomain accountDomain = list.get(position);
			// The id -1 placeholder shows the no-user text and hides its delete button.
			if (accountDomain.id == -1) {
				viewHolder.tv_username.setText(R.string.login_have_not_user);
				viewHolder.ivb_clean.setVisibility(View.GONE);
			} else {

				viewHolder.tv_username.setText(accountDomain.userName);
			}
			// Deletes from the shared list and the database, and clears both fields when they show
			// the deleted name. If the list becomes empty, the placeholder is re-added, so
			// deleting the only account leaves one placeholder row.
			viewHolder.ivb_clean.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					list.remove(accountDomain);
					if (et_username.getText().toString()
							.equals(accountDomain.userName)) {
						et_username.setText("");
						et_passwd.setText("");
					}
					commDBDAO.deleteAccount(accountDomain.userName);
					// 移除之后为空，新增默认记录
					if(list.size()==0){
						AccountDomain accountDomain_new = new AccountDomain(-1);
						list.add(accountDomain_new);
					}
					PopListAdapter.this.notifyDataSetChanged();
				}
			});
			convertView.setClickable(true);
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// A real account fills both fields with its stored values (the password is
					// empty if it was not remembered) and moves focus to the password. The
					// placeholder only closes the popup.
					if (accountDomain.id != -1) {
						et_username.setText(accountDomain.userName);
						et_passwd.setText(accountDomain.passwd);
						et_passwd.requestFocus();
					}
					popupWindowDissmiss();
				}
			});
			return convertView;
		}
	}
}
