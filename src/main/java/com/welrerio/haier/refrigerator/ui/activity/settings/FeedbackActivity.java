/*
 * Collects free-text feedback and sends it with the user id and app id on a worker thread, which
 * reports back through handler. Submitting needs non-empty text and a working network. Success
 * closes the screen, while failure shows a toast and keeps the text. A counter shows how many
 * characters remain under a limit chosen by locale. onResume and onPause report to MobclickAgent
 * only while AppInfoCache.UMENG is set.
 */
package com.welrerio.haier.refrigerator.ui.activity.settings;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.NetUtil;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * 意见反馈
 * @ClassName: FeedbackActivity 
 */
public class FeedbackActivity extends Activity {
	Context context;
	CommDBDAO commDBDAO;
	EditText et_feedback_text;
	TextView tv_left;
	/**
	 * Character limit for the counter: 400 by default, lowered to 200 in initUI when the default
	 * locale's language is zh.
	 */
	int total=400;
	ProgressDialog progressDialog;
	public static final int HANDLER_HTTP_SUCCESS=10;
	public static final int HANDLER_HTTP_FIALED=11;
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// An empty or null message falls back to the Unknown_error string, so the toast is
			// never blank; the progress dialog is closed either way.
			case HANDLER_HTTP_FIALED:{
				String str_msg = (String) msg.obj;
				if (TextUtils.isEmpty(str_msg)) {
					str_msg = context.getResources().getString(R.string.Unknown_error);
				}
				Toast.makeText(context, str_msg, Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
			}
				break;
			// Closes the activity after the toast; the result object in msg.obj is not read here.
			case HANDLER_HTTP_SUCCESS:{
				DialogHelper.cancelRoundDialog();
				Toast.makeText(context, context.getResources().getString(R.string.Feedback_success), Toast.LENGTH_SHORT).show();
				FeedbackActivity.this.finish();
			}
				break;

			default:
				break;
			}
		};
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_feedback);
		context = this;
		initTitle();
		initData();
		initUI();

	}

	private void initTitle() {
		TextView title =  findViewById(R.id.tv_title_info);
		title.setText(R.string.settings_feedback_title_name);
		View btn_right =  findViewById(R.id.btn_right);
		View btn_left =  findViewById(R.id.btn_left);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Captured as final so the worker thread sends exactly the text present when the
				// button was tapped.
				final String str_value = et_feedback_text.getText().toString();
				if (!TextUtils.isEmpty(str_value)) {
					// Checking the network first means the progress dialog is never opened for a
					// request that cannot be sent.
					if (!NetUtil.isNetworkOk(context)) {
						Toast.makeText(context, context.getString(R.string.error_n3), Toast.LENGTH_SHORT).show();
					}else {
						DialogHelper.showRoundProcessDialog(FeedbackActivity.this, context.getResources().getString(R.string.Are_your_feedback_please_wait), false);
						new Thread(){
							@Override
							public void run() {
								super.run();
								HttpResultDomain resultDomain = Http2Service.feedBack2Service(AppInfoCache.getUSERID(context), AppInfoCache.APPID, str_value);
								if (resultDomain==null) {
									Message msg = new Message();
									msg.what = HANDLER_HTTP_FIALED;
									msg.obj = HttpResultCodeConst
											.getErrorInfo("-1",
													"");
									handler.sendMessage(msg);
								}else if (resultDomain != null) {
									// A non-null retCode takes precedence: it is copied into
									// result as text and retInfo into message, so the code checks
									// below work for either response form.
									if (resultDomain.retCode!=null) {
										resultDomain.result = new  StringBuilder().append(resultDomain.retCode).toString();
										resultDomain.message = resultDomain.retInfo;
									}
									// 00000 finishes the screen. 22108 and 22100 show the server's
									// message as it is, and any other code is mapped through
									// getErrorInfo.
									if ("00000".equals(resultDomain.result)) {
										Message msg = new Message();
										msg.what = HANDLER_HTTP_SUCCESS;
										msg.obj = resultDomain;
										handler.sendMessage(msg);
									} else if ("22108".equals(resultDomain.result)) {
										Message msg = new Message();
										msg.what = HANDLER_HTTP_FIALED;
										msg.obj = resultDomain.message;
										handler.sendMessage(msg);
									} else if ("22100".equals(resultDomain.result)) {
										Message msg = new Message();
										msg.what = HANDLER_HTTP_FIALED;
										msg.obj = resultDomain.message;
										handler.sendMessage(msg);
									} else {
										Message msg = new Message();
										msg.what = HANDLER_HTTP_FIALED;
										msg.obj = HttpResultCodeConst
												.getErrorInfo(resultDomain.result,
														resultDomain.message);
										handler.sendMessage(msg);
									}
								}
								
								
							}
						}.start();
					}
				}else {
					Toast.makeText(context, context.getResources().getString(R.string.Feedback_cannot_be_empty), Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FeedbackActivity.this.finish();
			}
		});
	}

	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
	}

	private void initUI() {
		et_feedback_text = (EditText) findViewById(R.id.et_feedback_text);
		tv_left = (TextView) findViewById(R.id.tv_left);
		String str = getString(R.string.settings_feed_back_left);
			// Example: with language zh, total is 200, and the label shows the resource text with
			// %d replaced by 200.
			if (Locale.getDefault().getLanguage().equals("zh")) {
			total = 200;
		}
		// A plain text replacement of %d rather than String.format, so other characters in the
		// resource string are left as they are.
		tv_left.setText(str.replace("%d", total+""));
		et_feedback_text.addTextChangedListener(new TextWatcher() {
			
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
				// Recomputed from the whole length after every edit; in a zh locale, 150 typed
				// characters leave 50. The toast appears only when the length equals total
				// exactly.
				int c = s.length();
				String str = getString(R.string.settings_feed_back_left);
				tv_left.setText(str.replace("%d", (total-c)+""));
				if (c==total) {
				  Toast.makeText(context, R.string.feedback_full, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * onResume and onPause check the same flag, so session reporting to MobclickAgent happens in
	 * both or in neither.
	 */
	protected void onResume() {
		super.onResume();
		if (AppInfoCache.UMENG) {
			MobclickAgent.onResume(getApplicationContext());
		}
	}

	protected void onPause() {
		super.onPause();
		if (AppInfoCache.UMENG) {
			MobclickAgent.onPause(getApplicationContext());
		}
	}
}
