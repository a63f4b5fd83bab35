/*
 * Password recovery screen that checks a mobile number, asks the user to confirm it, then requests
 * an SMS code and opens ResetPassword. Pressing sureBtn runs checkInput, which stores the typed
 * number in the shared phone field, then shows the confirm dialog built by getCustomDialog. Its OK
 * button shows a loading box and starts ObtainCodeTask. That task calls the server off the main
 * thread and turns the result into a message code for mHandler, which closes the loading box,
 * shows a toast and, on success, starts ResetPassword with the phone. A separate countdown handler
 * re-enables send_code after sixty one-second ticks.
 */
package com.galdarix.uhome.food;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.domain.food.HttpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPassActivity extends TitleActivity {
	private Button backBtn;
	private Button sureBtn;
	private InputMethodManager inManager;
	private EditText phone_find;
	private EditText Verification_code;
	private Button send_code;
	private String phone;
	/**
	 * The confirm dialog this screen showed; mHandler dismisses it.
	 */
	private AlertDialog dialog;
	private String code;
	private String retCode;
	private String retInfo;
	private static String TAG = FindPassActivity.class.getSimpleName();
	/**
	 * Message codes for mHandler: SUCCES starts ResetPassword, FIALED is used when no result came
	 * back, ERROR when the server returned a non-success code, and CHECK_CODE_SUCCES only closes
	 * the loading box.
	 */
	private static final int FIND_CODE_SUCCES = 100;
	private static final int FIND_CODE_FIALED = 110;
	private static final int FIND_CODE_ERROR = 130;
	private static final int CHECK_CODE_SUCCES = 150;
	private String transactionId;
	private Button time_code;
	/**
	 * Seconds left in the resend countdown; reset to 60 when it reaches zero.
	 */
	private int recLen = 60;// 计数基数
	/**
	 * Each what==1 message takes one second off recLen and posts itself again 1000 ms later while
	 * time remains. Starting from 60, the first tick shows 59, and after 60 ticks recLen is 0,
	 * send_code is clickable again and the label shows 60 again.
	 */
	final Handler handler = new Handler() {// 计数Handler
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					recLen--;
					time_code.setText(recLen + "秒后重新获取");// 发送验证的按钮显示秒数
					if (recLen > 0) {
						send_code.setClickable(false);
						send_code.setBackgroundColor(getResources().getColor(
								R.color.text_code_n));
						Message message = handler.obtainMessage(1);
						handler.sendMessageDelayed(message, 1000); // 如果倒计时未完成，继续倒计时
					}
					else {
						send_code.setClickable(true);// 设置按钮可点击
						send_code.setBackgroundColor(getResources().getColor(
								R.color.text_code_blue));
						recLen = 60;
						time_code.setText(recLen + "秒后重新获取");
					}
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Result handler for ObtainCodeTask; every branch cancels the round loading dialog first so it
	 * never stays on screen after a reply.
	 */
	Handler mHandler = new Handler()
	{

		@SuppressLint("ResourceAsColor")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case FIND_CODE_SUCCES: {// 验证码发送成功，跳转到重置密码页面
					DialogHelper.cancelRoundDialog();
					// The confirm dialog is stored by the sureBtn listener, so this relies on that
					// dialog having been built before the task ran.
					dialog.dismiss();
					showMessage("验证码发送成功");
					Intent intent = new Intent(FindPassActivity.this,
							ResetPassword.class);
					// The number passed on is the one checkInput saved before the task started.
					intent.putExtra("phone", phone);
					startActivity(intent);
					break;
				}

				case FIND_CODE_FIALED: {// 请求失败，提示错误信息

					DialogHelper.cancelRoundDialog();
					String tip = (String) msg.obj;
					showMessage(tip);
					break;
				}
				case FIND_CODE_ERROR: {// 服务器返回错误，提示错误信息
					DialogHelper.cancelRoundDialog();
					String tip = (String) msg.obj;
					showMessage(tip);
					break;
				}
				case CHECK_CODE_SUCCES: {// 关闭加载框

					DialogHelper.cancelRoundDialog();
					break;
				}
			}
		}

	};


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentViewById(R.layout.findpass_layout);
		super.title.setText("找回密码");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		inManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		initView();
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("密码找回页面"); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("密码找回页面");
		MobclickAgent.onPause(this);
	}

	private void initView() {
		phone_find = (EditText) findViewById(R.id.findpasss_telephone);
		sureBtn = (Button) findViewById(R.id.findpasss_sure);
	}

	private void initListener() {
		sureBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				boolean valid = checkInput();
				if (valid){
					inManager.hideSoftInputFromWindow(getCurrentFocus()
							.getApplicationWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// Kept in the field so mHandler can dismiss it once the code is sent; the OK
					// callback runs before getCustomDialog's own dismiss.
					dialog = FindPassActivity.getCustomDialog(FindPassActivity.this, "确认手机号", "我们将发送短信验证码到这个\n号码:+86"+phone, "好", "取消", new OnClickListener() {
						@Override
						public void onClick(View view) {
							DialogHelper.showRoundProcessDialog(FindPassActivity.this,
									"正在加载中", false);
							(new ObtainCodeTask()).execute();
						}
					});
					dialog.show();
				}
			}
		});
	}

	/**
	 * Saves the typed text into phone as a side effect, then requires an 11-digit number starting
	 * with 1 and a second digit of 3, 4, 5, 7 or 8. For example 13812345678 passes, while
	 * 12812345678 and the 10-digit 1381234567 both fail with a toast.
	 */
	private boolean checkInput() {
		boolean result = false;
		phone = phone_find.getText().toString();

		if (phone == null || phone.equals("")) {
			showMessage("手机号不能为空");
		} else {
			String telRegex = "^1[34578]\\d{9}$";
			Pattern pp = Pattern.compile(telRegex);
			Matcher mm = pp.matcher(phone);
			if (!mm.matches()) {
				showMessage("手机号不正确");
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Checks the phone first and the code second; the first empty field shows its toast and
	 * returns false.
	 */
	private boolean checkAll() {
		boolean result = false;
		phone = phone_find.getText().toString();
		code = Verification_code.getText().toString();
		if (phone == null || phone.equals("")) {
			showMessage("手机号不能为空");
		} else if (code == null || code.equals("")) {
			showMessage("验证码不能为空");
		} else {
			result = true;
		}
		return result;
	}

	private void showMessage(String toastMessage) {
		Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Builds a two-button dialog from costom_dialog; any null text keeps the layout's default, and
	 * a null title also hides the divider view. OK runs btnclick, if given, and then dismisses;
	 * cancel only dismisses. The dialog is returned unshown, so the caller must call show().
	 */
	public static AlertDialog getCustomDialog(Context context, String title,
											  String info, String btnText, String btnText_cancel,
											  OnClickListener btnclick) {

		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.costom_dialog, null);
		TextView information = (TextView) contentview
				.findViewById(R.id.custom_dialog_info);
		TextView information_title = (TextView) contentview
				.findViewById(R.id.custom_dialog_title);
		TextView information_cancel = (TextView) contentview
				.findViewById(R.id.custom_dialog_text_cancel);
		TextView information_ok = (TextView) contentview
				.findViewById(R.id.custom_dialog_text_ok);
		View line=contentview.findViewById(R.id.custom_dialog_l);
		if (info != null) {
			information.setText(info);
		}
		if (title != null) {
			information_title.setText(title);
		} else {
			line.setVisibility(View.GONE);
		}

		if (btnText != null) {
			information_ok.setText(btnText);
		}

		if (btnText_cancel != null) {
			information_cancel.setText(btnText_cancel);
		}

		contentview.findViewById(R.id.custom_dialog_ok).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (btnclick != null) {
							btnclick.onClick(v);
						}
						dialog.dismiss();
					}
				});
		contentview.findViewById(R.id.custom_dialog_cancel).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
		dialog.setView(contentview, 0, 0, 0, 0);
		return dialog;

	}
	/**
	 * Requests the SMS code for the current phone. doInBackground runs off the main thread, and
	 * onPostExecute runs on it and only posts a message to mHandler.
	 */
	public class ObtainCodeTask extends AsyncTask<Integer, Void, HttpResultDomain>
	{
		
		@Override
		protected HttpResultDomain doInBackground(Integer... params)
		{
			return HttpToService.uvcsApplyCode(phone, AccountDomain.USERNAMETYPE_PHONE);
		}

		@Override
		protected void onPostExecute(HttpResultDomain result)
		{
			super.onPostExecute(result);
			// A null result is treated as a failed request and gets the generic error text for
			// code "-1".
			if(result == null)
			{
				Message msg = new Message();
				msg.what = FIND_CODE_FIALED;
				String errorInfo = HttpResultCodeConst.getErrorInfo("-1", "");
				msg.obj = errorInfo;
				mHandler.sendMessage(msg);
				return;
			}
			else if(("00000").equals(result.retCode))
			{	
				Log.d(TAG, "HttpResultDomain" + result);
				Message msg = new Message();
				msg.what = FIND_CODE_SUCCES;
				mHandler.sendMessage(msg);
				return;
			}
			else 
			{
				Message msg = new Message();
				msg.what = FIND_CODE_ERROR;
				msg.obj = result.retInfo;
				mHandler.sendMessage(msg);
				return;
			}
		}
	}
	
}
