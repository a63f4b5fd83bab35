/*
 * Lets a newly registered account activate itself, by typing a code sent to a phone user name or
 * by opening a webmail site for an email user name. The serialized account and a reactivation flag
 * come in the starting Intent. onCreate reads them, builds the views, then posts a runnable that
 * starts the resend countdown or requests a fresh code. Network calls run off the main thread: a
 * plain Thread checks the code and an AsyncTask requests one. Their results come back through the
 * one Handler, which runs the countdown, dismisses the progress dialog and switches to the login
 * screen on success. The account is stored locally with logon 0 before checking and stored again
 * with logon 1 once the server accepts the code.
 */
package com.welrerio.haier.refrigerator.ui.activity.regist;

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

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.ui.activity.tool.ActivityUtil;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.mine.activity.login.LoginActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

public class AccountActivationActivity extends TitleActivity {
    public static final String EXTRA_ACCOUNTDOMAIN = "extra_accountdomain";
    public static final String EXTRA_REACTIVATION = "extra_reactivation";

    /**
     * What-codes for handler messages; HANDLER_COUNTDOWN_BUTTON re-sends itself one second later
     * while countdown is still positive.
     */
    public static final int HANDLER_COUNTDOWN_BUTTON = 10;
    public static final int HANDLER_CHECK_CODE_SUCCES = 100;
    public static final int HANDLER_CHECK_CODE_FIALED = 110;
    public static final int HANDLER_GET_CODE_FIALED = 120;

    Context context;
    CommDBDAO commDBDAO;

    AccountDomain accountDomain;

    EditText et_verification_code;
    TextView tv_countdown_msg;
    TextView tv_email_info;
    TextView tv_phone_info;

    private boolean isReactivation;// 是否再次激活

    private ProgressDialog progressDialog;

    /**
     * Seconds left before the resend label is enabled again; set to 60 when a countdown starts and
     * decremented once per handler tick.
     */
    int countdown = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views even when the message was sent from the background
     * checking Thread.
     */
    Handler handler = new Handler() {
        @SuppressLint("ResourceAsColor")
        public void handleMessage(Message msg) {
            // Drops messages that arrive after finish(), so a late network reply or the next
            // countdown tick does not touch a closing activity; it also ends the countdown chain.
            if (isFinishing())
                return;
            switch (msg.what) {
                case HANDLER_COUNTDOWN_BUTTON:
                    // Trace: starting from 60 the label shows 60, 59, … 1 over sixty ticks one
                    // second apart; the tick that finds 0 restores the colour, shows the
                    // send-again text and re-enables the label.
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

                // The server accepted the code: the account is stored again as logged on,
                // ActivityUtil is asked to finish what is registered under LoginActivity.TAG, and
                // a new LoginActivity is started before this screen closes.
                case HANDLER_CHECK_CODE_SUCCES:
                    progressDialog.dismiss();
                    accountDomain.logon = 1;
                    commDBDAO.insertAccount(accountDomain);
                    ActivityUtil.finishActivity(LoginActivity.TAG);
                    Intent in = new Intent();
                    in.setClass(context, LoginActivity.class);
                    startActivity(in);
                    finish();
                    break;
                case HANDLER_CHECK_CODE_FIALED: {
                    String errorInfo = (String) msg.obj;
                    Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    break;
                }
                // A failed code request from GendCodeTask; the server text is shown the same way
                // as for a failed check.
                case HANDLER_GET_CODE_FIALED: {
                    String errorInfo = (String) msg.obj;
                    Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewById(R.layout.activity_account_activation);
        initTitle();
        initData();
        initUI();

        // On a first visit no code is requested here; phone users only get the 60-second lock on
        // the resend label. On reactivation a phone user's code is requested by simulating a tap
        // on that label, and the title set here replaces the one from initTitle.
        if (!isReactivation) {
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
        if (AppInfoCache.UMENG) {
            MobclickAgent.onPause(this.getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onResume(this.getApplicationContext());
        }
    }

    /**
     * The left button closes this screen. The literal title is at once replaced by the string
     * resource, and onCreate may replace it again on reactivation.
     */
    private void initTitle() {
        title.setText("用户注册");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountActivationActivity.this.finish();
            }
        });

        title.setText(R.string.regist_title_name);
    }

    /**
     * Must run before initUI, which reads accountDomain and its userNameType; the account extra is
     * expected to be present.
     */
    private void initData() {
        context = this;
        commDBDAO = CommDBDAO.getInstance(context);

        Intent in = getIntent();
        accountDomain = (AccountDomain) in.getSerializableExtra(EXTRA_ACCOUNTDOMAIN);
        isReactivation = in.getBooleanExtra(EXTRA_REACTIVATION, false);
    }

    /**
     * One progress dialog is built here and reused for every code check.
     */
    private void initUI() {
        progressDialog = DialogHelper.getPromptProgressDialog(context, "",
                getString(R.string.regist_authcode_check), false);
        et_verification_code = (EditText) findViewById(R.id.et_verification_code);
        tv_countdown_msg = (TextView) findViewById(R.id.tv_countdown_msg);
        // Each tap starts a new GendCodeTask; the label is disabled again only once that request
        // succeeds and restarts the countdown.
        tv_countdown_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new GendCodeTask().execute();
            }
        });

        // btn_regist
        findViewById(R.id.btn_regist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String authCode = et_verification_code.getText().toString();
                // Only emptiness is checked locally; any other input is left to the server to
                // judge.
                if (TextUtils.isEmpty(authCode)) {
                    Toast.makeText(context, R.string.regist_authcode_error, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // The account row is written with logon 0 before the network call, so it
                    // exists locally even if the check fails; the success handler rewrites it with
                    // logon 1.
                    accountDomain.logon = 0;
                    commDBDAO.insertAccount(accountDomain);

                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            HttpResultDomain resultDomain = Http2Service.userCheckMsgCode(
                                    accountDomain.userName, authCode, "");
                            // A null reply is reported with the generic code "-1". Codes 22100 and
                            // 22821 show the server's own message as is; any other code is mapped
                            // through HttpResultCodeConst together with the server message.
                            if (resultDomain == null) {
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                                handler.sendMessage(msg);
                            } else if ("00000".equals(resultDomain.result)) {
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_SUCCES;
                                handler.sendMessage(msg);
                            } else if ("22100".equals(resultDomain.result)) {
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = resultDomain.message;
                                handler.sendMessage(msg);
                            } else if ("22821".equals(resultDomain.result)) {
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = resultDomain.message;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = HANDLER_CHECK_CODE_FIALED;
                                msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain.result,
                                        resultDomain.message);
                                handler.sendMessage(msg);
                            }
                        }

                    };
                    thread.start();
                    // Shown after the thread starts; every branch of the thread sends a message
                    // whose handler case dismisses it.
                    progressDialog.show();
                }

            }
        });

        // btn_email
        findViewById(R.id.btn_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String temp = accountDomain.userName.substring(accountDomain.userName
                        .indexOf("@") + 1);
                String url = "http://wap.mail." + temp;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });

        tv_email_info = (TextView) findViewById(R.id.tv_email_info);
        tv_phone_info = (TextView) findViewById(R.id.tv_phone_info);
        // Only one of the two panels is made visible; a type matching neither constant leaves both
        // at their layout defaults.
        if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_PHONE) {
            findViewById(R.id.ll_phone_activation).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_email_activation).setVisibility(View.GONE);
            tv_phone_info.append(accountDomain.userName + getString(R.string.regist_on_the_phone));
        } else if (accountDomain.userNameType == AccountDomain.USERNAMETYPE_EMAIL) {
            findViewById(R.id.ll_phone_activation).setVisibility(View.GONE);
            findViewById(R.id.ll_email_activation).setVisibility(View.VISIBLE);
            tv_email_info.append(accountDomain.userName);
            tv_email_info.append(getString(R.string.regist_login_email_auth));
        }
    }

    /**
     * Same steps as the success branch of GendCodeTask: lock the label, set 60 seconds, and send
     * the first tick at once.
     */
    private void startRetryTimeButton() {
        tv_countdown_msg.setEnabled(false);
        countdown = 60;
        handler.sendEmptyMessage(HANDLER_COUNTDOWN_BUTTON);
    }

    /**
     * Requests a new code, always passing the phone user-name type. onPostExecute runs on the main
     * thread, so success starts the countdown directly, while failures go through the handler. A
     * null reply is sent as a check failure, which the handler treats the same as a request
     * failure.
     */
    class GendCodeTask extends AsyncTask<Integer, Void, HttpResultDomain> {
        @Override
        protected HttpResultDomain doInBackground(Integer... params) {
            HttpResultDomain resultDomain = Http2Service.userApplyMsgCode(accountDomain.userName,
                    AccountDomain.USERNAMETYPE_PHONE);
            return resultDomain;
        }

        @Override
        protected void onPostExecute(HttpResultDomain resultDomain) {
            super.onPostExecute(resultDomain);
            if (resultDomain == null) {
                Message msg = new Message();
                msg.what = HANDLER_CHECK_CODE_FIALED;
                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                handler.sendMessage(msg);
            } else if ("00000".equals(resultDomain.result)) {
                tv_countdown_msg.setEnabled(false);
                countdown = 60;
                handler.sendEmptyMessage(HANDLER_COUNTDOWN_BUTTON);
            } else if ("22100".equals(resultDomain.result)) {
                Message msg = new Message();
                msg.what = HANDLER_GET_CODE_FIALED;
                msg.obj = resultDomain.message;
                handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = HANDLER_GET_CODE_FIALED;
                msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain.result,
                        resultDomain.message);
                handler.sendMessage(msg);
            }
        }
    }

}
