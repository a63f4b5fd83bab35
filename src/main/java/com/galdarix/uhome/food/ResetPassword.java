/*
 * Lets a user reset a forgotten password using an SMS code sent to the phone number passed in the
 * launching Intent. The confirm button checks the inputs, then sends the reset request on a worker
 * thread and passes the result to mHandler on the UI thread. The "no code received" label opens a
 * bottom popup that can request a new code. That request runs in ObtainCodeTask and reports back
 * through sendHandler, while handler counts down on the label once a second. The fields code,
 * newPass and confirmPass are filled by checkInput and then read by the worker thread.
 */
package com.galdarix.uhome.food;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.login.LoginActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.domain.food.HttpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.umeng.analytics.MobclickAgent;

/**
 * 重置密码界面
 */
public class ResetPassword extends TitleActivity {
	private Button sureBtn;
	private EditText codeEdit;
	private EditText newPassEdit;
	private EditText confirmPassEdit;
	private TextView noReceive;
	private TextView phoneText;

	/**
	 * Seconds left in the resend countdown; handler lowers it by one per tick and puts it back to
	 * 60 when it reaches zero.
	 */
	private int recLen = 60;

	/**
	 * Current bottom popup; onTouchEvent dismisses it and sets it to null.
	 */
	private PopupWindow pop;

	private String phone;
	private String code;
	private String newPass;
	private String confirmPass;

	private static final int FIND_CODE_SUCCES = 100;
	private static final int FIND_CODE_FIALED = 110;
	private static final int FIND_CODE_ERROR = 130;
	private static final int SEND_MESSAGE_SUCCES = 10;
	private static final int SEND_MESSAGE_FIALED = 11;
	private static final int SEND_MESSAGE_ERROR = 13;
	private static final int CHECK_CODE_SUCCES = 150;

	private final static String TAG = ResetPassword.class.getSimpleName();
	
	private Button backBtn ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The title bar views used below come from TitleActivity and are only touched after the
		// content view is set.
		super.setContentViewById(R.layout.resetpass_layout);
		super.title.setText("找回密码");
		super.leftBtn.setVisibility(View.VISIBLE);
		// A view keeps only one click listener, so the one set in initListener replaces this one,
		// and the back button ends up asking for confirmation.
		leftBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		Intent intent = getIntent();
		phone = intent.getStringExtra("phone");
		// Views must be looked up before phoneText is filled and before initListener attaches
		// listeners to them.
		initView();
		phoneText.setText("+86" + phone);
		initListener();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("密码重置页面"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("密码重置页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Removes pending countdown ticks so handler does not touch views after the activity is
		// gone; mHandler and sendHandler are not cleared here.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void initListener() {
		leftBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Choosing "返回" finishes the page; "等待" is passed to the dialog helper as the
				// second button label.
				Dialog customDialog = FindPassActivity.getCustomDialog(ResetPassword.this, null,
						"短信验证码可能略有延迟，确定返回并重新开始？", "返回", "等待", new OnClickListener() {

							@Override
							public void onClick(View v) {
								finish();
							}
						});
				customDialog.show();
			}
		});
		sureBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// checkInput also stores code, newPass and confirmPass in fields, which the thread
				// below reads.
				if (checkInput()) {
					DialogHelper.showRoundProcessDialog(ResetPassword.this, "正在加载中", false);
					// The network call runs off the UI thread; every outcome, including a null
					// result, is sent to mHandler, which closes the progress dialog.
					new Thread() {
						@Override
						public void run() {
							HttpResultDomain result = HttpToService.uvcsResetPwd(phone, code, newPass,
									confirmPass);
							Log.d("ASD", "-------------" + result);
							// A null result means no response was parsed, so the message for code
							// "-1" is shown instead.
							if (result == null) {
								Message message = new Message();
								message.what = FIND_CODE_FIALED;
								message.obj = HttpResultCodeConst.getErrorInfo("-1",
										"");
								mHandler.sendMessage(message);
							} else if ("00000".equals(result.retCode)) {
								Message message = new Message();
								message.what = FIND_CODE_SUCCES;
								mHandler.sendMessage(message);
							} else {
								Message message = new Message();
								message.what = FIND_CODE_ERROR;
								message.obj = result.retInfo;
								mHandler.sendMessage(message);
							}
						}
					}.start();
				}
			}
		});
		noReceive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				showPopWindow();
			}
		});
	}

	private void initView() {
		sureBtn = (Button) findViewById(R.id.resetpasss_sure);
		phoneText = (TextView) findViewById(R.id.resetpass_phone_text);
		codeEdit = (EditText) findViewById(R.id.resetpass_code);
		newPassEdit = (EditText) findViewById(R.id.resetpass_new_pass);
		confirmPassEdit = (EditText) findViewById(R.id.resetpass_confirm_pass);
		noReceive = (TextView) findViewById(R.id.no_receive_code);
	}

	/**
	 * Checks stop at the first failure, so only one toast is shown. For example, "abc12" fails the
	 * six-character rule, and "abc123" with a confirmation of "abc124" fails the match check.
	 */
	private boolean checkInput() {
		code = codeEdit.getText().toString();
		newPass = newPassEdit.getText().toString();
		confirmPass = confirmPassEdit.getText().toString();

		if (code.equals("") || code == null) {
			showMessage("验证码不能为空");
			return false;
		}

		if (newPass.equals("") || newPass == null) {
			showMessage("新密码不能为空");
			return false;
		}

		if (newPass.length() < 6) {
			showMessage("新密码至少6位");
			return false;
		}

		if (confirmPass.equals("") || confirmPass == null) {
			showMessage("确认密码不能为空");
			return false;
		}

		if (!newPass.equals(confirmPass)) {
			showMessage("两次密码输入不一致");
			return false;
		}
		return true;
	}

	private void showMessage(String message) {
		Toast.makeText(ResetPassword.this, message, Toast.LENGTH_SHORT).show();
	}

	// 选择是否获得验证码的popWindow
	private void showPopWindow() {
		// The popup is anchored to the first child of the activity's content frame.
		View rootview = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
		View vv = View.inflate(this, R.layout.pop_bottom_select, null);

		pop = new PopupWindow(vv, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		ColorDrawable back = new ColorDrawable(0x30000000);
		pop.setBackgroundDrawable(back);
		pop.setOutsideTouchable(true);
		pop.setTouchable(true);
		// Touches outside the popup dismiss it and are consumed; all other touches are left to the
		// popup's own views.
		pop.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
					return true;
				}
				return false;
			}
		});

		TextView obtainCode = (TextView) vv.findViewById(R.id.pop_obtain_code);
		TextView cancel = (TextView) vv.findViewById(R.id.pop_obtain_cancel);

		obtainCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogHelper.showRoundProcessDialog(ResetPassword.this, "正在加载中", false);
				// The first countdown tick is scheduled one second ahead, so the label first reads
				// 59.
				Message message = handler.obtainMessage(1);
				handler.sendMessageDelayed(message, 1000);
				// The popup is closed right away; the request result arrives later through
				// sendHandler.
				new ObtainCodeTask().execute();
				pop.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		pop.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Asks the server to send a new code to the phone number. The request runs in the background
	 * and the result is read back on the UI thread.
	 */
	public class ObtainCodeTask extends AsyncTask<Integer, Void, HttpResultDomain> {

		@Override
		protected HttpResultDomain doInBackground(Integer... params) {
			// 获取验证码接口的参数
			String phone = ResetPassword.this.phone;
			// The code request always uses the phone-number account type.
			int type = AccountDomain.USERNAMETYPE_PHONE;

			HttpResultDomain result = HttpToService.uvcsApplyCode(phone, type);
			return result;
		}

		@Override
		protected void onPostExecute(HttpResultDomain result) {
			super.onPostExecute(result);
			// The three outcomes match mHandler's null, "00000" and other cases, but they are sent
			// to sendHandler.
			if (result == null) {
				// 判断失败
				Message message = new Message();
				message.what = SEND_MESSAGE_FIALED;
				message.obj = HttpResultCodeConst.getErrorInfo("-1", "");
				sendHandler.sendMessage(message);
			} else if ("00000".equals(result.retCode)) {
				Message message = new Message();
				message.what = SEND_MESSAGE_SUCCES;
				sendHandler.sendMessage(message);
			} else {
				Message message = new Message();
				message.what = SEND_MESSAGE_ERROR;
				message.obj = result.retInfo;
				sendHandler.sendMessage(message);
			}
		}
	}

	/**
	 * Runs on the UI thread that created the activity. Every case closes the progress dialog
	 * opened by the confirm button.
	 */
	Handler mHandler = new Handler() {
		@SuppressLint("ResourceAsColor")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FIND_CODE_ERROR:
				DialogHelper.cancelRoundDialog();
				String message = (String) msg.obj;
				showMessage(message);
				break;
			case FIND_CODE_FIALED:
				DialogHelper.cancelRoundDialog();
				message = (String) msg.obj;
				showMessage(message);
				break;
			case FIND_CODE_SUCCES:
				DialogHelper.cancelRoundDialog();
				showMessage("重置密码成功");
				// On success the login screen opens and this page finishes, so Back does not
				// return here.
				Intent intent = new Intent(ResetPassword.this, LoginActivity.class);
				startActivity(intent);
				finish();
				break;
			}
		}
	};

	/**
	 * Handles replies to code requests. Failure and error both show the text carried in msg.obj,
	 * and success shows a fixed toast.
	 */
	Handler sendHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SEND_MESSAGE_FIALED:
				DialogHelper.cancelRoundDialog();
				String message = (String) msg.obj;
				showMessage(message);
				break;
			case SEND_MESSAGE_SUCCES:
				DialogHelper.cancelRoundDialog();
				showMessage("验证码发送成功");
				break;
			case SEND_MESSAGE_ERROR:
				DialogHelper.cancelRoundDialog();
				message = (String) msg.obj;
				showMessage(message);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch on the activity that no view consumed closes an open popup.
		if (pop != null && pop.isShowing()) {
			pop.dismiss();
			pop = null;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Countdown driven by message 1, which reposts itself every second until recLen reaches zero.
	 * Starting from 60, it runs 60 ticks and then restores the clickable "收不到验证码?" label.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				recLen--;
				noReceive.setText("接受短信大约需要" + recLen + "秒");
				if (recLen > 0) {
					// Keeps the label unclickable during the countdown so the popup cannot be
					// reopened.
					noReceive.setClickable(false);
					Message message = handler.obtainMessage(1);
					handler.sendMessageDelayed(message, 1000);
				} else {
					noReceive.setClickable(true);
					recLen = 60;
					noReceive.setText("收不到验证码?");
				}
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
}
