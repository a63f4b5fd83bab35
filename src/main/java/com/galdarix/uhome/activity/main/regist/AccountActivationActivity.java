/*
 * Finishes activating a newly registered account, given an AccountDomain and a reactivation flag
 * in the Intent. Phone accounts request a verification code through userApplyMsgCode, with a
 * 60-second resend countdown, and submit it through userCheckMsgCode. Email accounts see their
 * address and a button that opens the mail domain's web page. Network calls run off the main
 * thread, a plain Thread for checking and an AsyncTask for requesting. Their outcomes reach the
 * single Handler as Messages, which updates views and dismisses the progress dialog. On success it
 * stores the account with logon = 1 and returns to LoginMainActivity.
 */
package com.galdarix.uhome.activity.main.regist;

import android.annotation.SuppressLint;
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
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.tool.ActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.http.service.HttpResultCodeConst;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * 类名称：AccountActivationActivity
 * 功能描述：账号激活页面
 */
public class AccountActivationActivity extends TitleActivity {

    /**
     * Intent extra keys that callers use to pass the account and the reactivation flag.
     */
    public static final String EXTRA_ACCOUNTDOMAIN = "extra_accountdomain";
    public static final String EXTRA_REACTIVATION = "extra_reactivation";

    /**
     * Message codes for the Handler; both failure codes show the String in msg.obj as a toast and
     * dismiss the dialog.
     */
    public final static int HANDLER_COUNTDOWN_BUTTON = 10;
    public final static int HANDLER_CHECK_CODE_SUCCES = 100;
    public final static int HANDLER_CHECK_CODE_FIALED = 110;
    public final static int HANDLER_GET_CODE_FIALED = 120;

    Context context;
    AccountDomain accountDomain;

    private boolean isReactivation;

    /**
     * Seconds left before resending is allowed. It is written by startRetryTimeButton,
     * GendCodeTask.onPostExecute and the Handler, all of which run on the main thread.
     */
    int countdown = 0;
    private ProgressDialog progressDialog;
    TextView tv_email_info;
    TextView tv_phone_info;
    EditText et_verification_code;
    TextView tv_countdown_msg;

    CommDBDAO commDBDAO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_account_activation);

        initTitle();

        // initData must run before initUI, because initUI reads context and accountDomain.
        initData();
        initUI();

        // On a first visit a phone account only starts the countdown. On reactivation a phone
        // account requests a fresh code at once, and an email account just gets its own title.
        if (!isReactivation) {

            // Posting defers the work until after onCreate returns, when the main thread's queue
            // reaches it.
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_PHONE) {
                        startRetryTimeButton();
                    }
                }
            });
        } else {

            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_PHONE) {
                        title.setText(R.string.regist_phone_activation);
                        // Runs the countdown view's click listener, which starts a GendCodeTask to
                        // request a new code.
                        tv_countdown_msg.performClick();
                    } else {
                        title.setText(R.string.regist_email_activation);
                    }
                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause calls pair with the resume calls in onResume under the same page
        // name.
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("用户注册");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("用户注册");
        MobclickAgent.onResume(this);
    }
    /**
     * 初始化标题栏信息
     */
    private void initTitle() {
        title.setText("用户注册");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                // Finishes without setting a result.
                finish();
            }
        });
        title.setText(R.string.regist_title_name);

    }

    private void initData() {

        context = this;

        commDBDAO = CommDBDAO.getInstance(context);

        Intent intent = getIntent();
        // Required extra: initUI reads accountDomain.userNameType, so a missing extra ends in a
        // NullPointerException.
        accountDomain = (AccountDomain) intent.getSerializableExtra(EXTRA_ACCOUNTDOMAIN);
        // Defaults to false, which is the first-visit path.
        isReactivation = intent.getBooleanExtra(EXTRA_REACTIVATION, false);
    }

    private void initUI() {

        progressDialog = DialogHelper.getPromptProgressDialog(context, "", getString(R.string.regist_authcode_check), false);

        et_verification_code = (EditText) findViewById(R.id.et_verification_code);
        tv_countdown_msg = (TextView) findViewById(R.id.tv_countdown_msg);
        tv_countdown_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Each click starts a new request. Repeat clicks are blocked only because the view
                // is disabled while the countdown runs.
                new GendCodeTask().execute();

            }
        });

        findViewById(R.id.btn_regist).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                final String authCode = et_verification_code.getText().toString();

                // An empty code shows a toast and goes no further: nothing is stored and no
                // request is sent.
                if (TextUtils.isEmpty(authCode)) {
                    Toast toast = Toast.makeText(context, R.string.regist_authcode_error, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                } else {
                    // The account row is stored with logon = 0 before the code is checked, and
                    // stored again with logon = 1 on success.
                    accountDomain.logon = 0;
                    commDBDAO.insertAccount(accountDomain);
                    new Thread() {
                        @Override
                        public void run() {
                            // Blocking network call on the worker thread; its result is turned
                            // into a Message so the UI changes happen on the Handler's thread.
                            HttpResultDomain httpResultDomain = Http2Service.userCheckMsgCode(accountDomain.userName, authCode, "");
                            // No response at all is reported using the error text that
                            // getErrorInfo gives for "-1".
                            if (null == httpResultDomain) {
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                                handler.sendMessage(msg);
                            } else if ("00000".equals(httpResultDomain.result)) {

                                // Success carries no payload; the Handler does the storing and
                                // navigation.
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_SUCCES;

                                handler.sendMessage(msg);

                            } else if ("22100".equals(httpResultDomain.result)) {
                                // For this code the server's own message is shown as is, without
                                // mapping.
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = httpResultDomain.message;
                                handler.sendMessage(msg);
                            } else if ("22821".equals(httpResultDomain.result)) {
                                // Handled the same way as the previous code: the server message is
                                // shown directly.
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = httpResultDomain.message;
                                handler.sendMessage(msg);
                            } else {
                                // Any other code is passed with the server message to getErrorInfo
                                // to build the toast text.
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = HttpResultCodeConst.getErrorInfo(httpResultDomain.result, httpResultDomain.message);
                                handler.sendMessage(msg);
                            }
                        }
                    }.start();
                    // Shown after the thread starts; whichever success or failure message arrives
                    // dismisses it.
                    VdsAgent.showDialog(progressDialog);
                }
            }
        });

        findViewById(R.id.btn_email).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String userName = accountDomain.userName.substring(accountDomain.userName.indexOf("@") + 1);

                Uri uri = Uri.parse("http://wap.mail." + userName);

                // Opens the built address in whatever app handles web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                startActivity(intent);

            }
        });

        tv_email_info = (TextView) findViewById(R.id.tv_email_info);
        tv_phone_info = (TextView) findViewById(R.id.tv_phone_info);
        // Shows only the panel that matches the account type; any other type leaves both panels as
        // the layout defines them.
        if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_PHONE) {

            findViewById(R.id.ll_phone_activation).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_email_activation).setVisibility(View.GONE);

            // Appends the name after whatever text the layout already holds.
            tv_phone_info.append(accountDomain.userName + getString(R.string.regist_on_the_phone));

        } else if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_EMAIL) {

            findViewById(R.id.ll_phone_activation).setVisibility(View.GONE);
            findViewById(R.id.ll_email_activation).setVisibility(View.VISIBLE);

            tv_email_info.append(accountDomain.userName);
            tv_email_info.append(getString(R.string.regist_login_email_auth));
        }
    }

    /**
     * Disables resending, then sets 60 and sends one tick, which the Handler keeps rescheduling.
     */
    private void startRetryTimeButton() {
        tv_countdown_msg.setEnabled(false);
        countdown = 60;
        handler.sendEmptyMessage(HANDLER_COUNTDOWN_BUTTON);
    }

    class GendCodeTask extends AsyncTask<Integer, Void, HttpResultDomain> {

        @Override
        protected HttpResultDomain doInBackground(Integer... integers) {
            // Always requests with the phone type, whatever accountDomain.userNameType holds.
            return Http2Service.userApplyMsgCode(accountDomain.userName, AccountDomain.USERNAMETYPE_PHONE);
        }

        @Override
        protected void onPostExecute(HttpResultDomain httpResultDomain) {
            // Runs on the main thread, so it can touch views directly.
            super.onPostExecute(httpResultDomain);

            // A missing response is posted under the check-failure code; both failure codes are
            // shown the same way.
            if (null == httpResultDomain) {
                Message msg = new Message();
                msg.what = HANDLER_CHECK_CODE_FIALED;
                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                handler.sendMessage(msg);
            } else if ("00000".equals(httpResultDomain.result)) {

                // Same steps as startRetryTimeButton: a successful request restarts the 60-second
                // countdown.
                tv_countdown_msg.setEnabled(false);
                countdown = 60;
                handler.sendEmptyMessage(HANDLER_COUNTDOWN_BUTTON);

            } else if ("22100".equals(httpResultDomain.result)) {
                // For this code the server message is shown directly; other codes are mapped
                // through getErrorInfo.
                Message msg = new Message();
                msg.what = HANDLER_GET_CODE_FIALED;
                msg.obj = httpResultDomain.message;
                handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = HANDLER_GET_CODE_FIALED;
                msg.obj = HttpResultCodeConst.getErrorInfo(httpResultDomain.result, httpResultDomain.message);
                handler.sendMessage(msg);
            }

        }
    }

    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity, and
     * messages sent from the worker thread run there.
     */
    Handler handler = new Handler() {
        @SuppressLint("ResourceAsColor")
        @Override
        public void handleMessage(Message msg) {
            // Once the activity is finishing, queued countdown ticks and late results are dropped,
            // so they never touch views that are going away.
            if (isFinishing()) return;
            switch (msg.what) {
                case HANDLER_COUNTDOWN_BUTTON:

                    // Starting at 60, the view shows 60, then 59, and so on down to 1, one tick
                    // per second. The tick after 1 finds 0, takes the else branch and re-enables
                    // the view.
                    if (countdown > 0) {
                        tv_countdown_msg.setTextColor(getResources().getColor(R.color.main_menu_color02));
                        tv_countdown_msg.setEnabled(false);
                        tv_countdown_msg.setText(countdown + getString(R.string.regist_second));
                        countdown--;
                        handler.sendEmptyMessageDelayed(HANDLER_COUNTDOWN_BUTTON, 1000);
                    } else {
                        tv_countdown_msg.setTextColor(getResources().getColor(R.color.main_menu_color01));
                        tv_countdown_msg.setText(R.string.regist_send_again);
                        tv_countdown_msg.setEnabled(true);
                    }

                    break;
                case HANDLER_CHECK_CODE_SUCCES:
                    // Closes the dialog shown when the code was submitted.
                    progressDialog.dismiss();

                    //注册成功 需要存储到数据库
                    accountDomain.logon = 1;
                    commDBDAO.insertAccount(accountDomain);

                    //关闭注册相关的页面
                    ActivityUtil.finishActivity(LoginMainActivity.TAG);
                    // A new LoginMainActivity starts only after the old one is closed, and this
                    // screen then finishes, leaving the fresh login screen on top.
                    Intent intent = new Intent();
                    intent.setClass(context, LoginMainActivity.class);
                    startActivity(intent);
                    finish();

                    break;
                case HANDLER_GET_CODE_FIALED:
                    // msg.obj must be a String here; every sender sets either a server message or
                    // getErrorInfo text.
                    String fialedMsg = (String) msg.obj;
                    Toast toast = Toast.makeText(context, fialedMsg, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(toast);
                    progressDialog.dismiss();
                    break;
                case HANDLER_CHECK_CODE_FIALED:
                    String f_fialedMsg = (String) msg.obj;
                    Toast f_toast = Toast.makeText(context, f_fialedMsg, Toast.LENGTH_SHORT);
                    VdsAgent.showToast(f_toast);
                    progressDialog.dismiss();
                    break;
            }
        }
    };
}
