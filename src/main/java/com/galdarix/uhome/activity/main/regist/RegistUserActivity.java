/*
 * Runs user registration by phone number or email. The radio group picks which input block is
 * shown, and the agreement checkbox enables the submit button. The submit handler checks the
 * fields with StringTool and stores a new AccountDomain in the accountDomain field. It then shows
 * a progress dialog and starts httpRequestTask, which calls Http2Service.userRegister in the
 * background. onPostExecute turns the server result code into a message for mHandler. The handler
 * closes the dialog and either shows a toast or opens AccountActivationActivity with the stored
 * accountDomain.
 */
package com.galdarix.uhome.activity.main.regist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.galdarix.uhome.html.Http2Service;
import com.umeng.analytics.MobclickAgent;

public class RegistUserActivity extends TitleActivity {
    Context context;

    RadioGroup radioGroup;
    RadioButton rb_phone_regist;
    RadioButton rb_email_regist;
    LinearLayout ll_phone_register_input;
    LinearLayout ll_email_register_input;

    EditText et_phone_username;
    EditText et_email_username;
    EditText et_phone_passwd;
    EditText et_email_passwd;
    CheckBox cb_read_agreement;
    TextView tv_agreement;

    View btn_ok;

    CommDBDAO commDBDAO;
    AccountDomain accountDomain;

    private Dialog mProgressDialog;

    public static final int REQUEST_CODE_READ_USER_AGREEMENT = 10;

    /**
     * The what codes that onPostExecute sends to mHandler; the handler has one case for each of
     * these values.
     */
    private final int HANDLER_REGISTER_OK = 0;          // 注册成功
    private final int HANDLER_REGISTER_FAILED = 1;      // 注册失败
    private final int HANDLER_REGISTER_NOT_ACTIVE = 2;  // 该用户未激活
    private final int HANDLER_REGISTER_TIMEOUT = -1;    // 连接服务器超时
    private final int HANDLER_REGISTER_CONNECT_ERROR=-2;// 连接网络出错

    /**
     * Gets every registration outcome from httpRequestTask.onPostExecute and runs on the main
     * thread, so it can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the screen is closing, for example after back was pressed while the request was
            // running, the late result is dropped, so no toast or activation screen appears.
            if (isFinishing()) {
                return;
            }

            int errCode = msg.arg1;
            switch (msg.what) {
                case HANDLER_REGISTER_OK:
                    DialogHelper.cancelRoundDialog();
                    Intent intent = new Intent();
                    intent.setClass(context,AccountActivationActivity.class);
                    // Passes the AccountDomain built by the most recent submit click, so the
                    // activation screen gets the username, password and type that were just
                    // registered.
                    intent.putExtra("extra_accountdomain",accountDomain);
                    startActivity(intent);
                    // Finishes this screen so that pressing back on the activation screen does not
                    // come back to the registration form.
                    finish();
                    break;
                case HANDLER_REGISTER_FAILED:
                    // obj carries result.message for server codes with no case of their own; it is
                    // null when the result itself was null or the message was null, and then the
                    // generic retry text is shown instead.
                    if (msg.obj != null) {
                        String errMsg = (String) msg.obj;
                        Toast.makeText(context, errMsg, Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        Toast.makeText(context, R.string.regist_error_try_again,
                                Toast.LENGTH_SHORT).show();
                    }
                    DialogHelper.cancelRoundDialog();
                    break;
                case HANDLER_REGISTER_NOT_ACTIVE:
                    Toast.makeText(context, R.string.register_no_active,
                            Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    intent = new Intent();
                    intent.setClass(context,AccountActivationActivity.class);
                    intent.putExtra("extra_accountdomain",accountDomain);
                    // The extra_reactivation flag tells the activation screen that this account
                    // already exists but is not activated; the success path leaves this extra out.
                    intent.putExtra("extra_reactivation",true);
                    startActivity(intent);
                    finish();
                    break;
                case HANDLER_REGISTER_TIMEOUT:
                    Toast.makeText(context, R.string.regist_net_timeout, Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    break;
                case HANDLER_REGISTER_CONNECT_ERROR:
                    Toast.makeText(context,R.string.regist_net_connect_error,Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initUI runs, because initUI looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_regist_user_main);
        initTitle();
        initData();
        initUI();
    }

    /**
     * The page name must match the one passed to onPageStart in onResume, so the analytics SDK can
     * pair the start and end of this page.
     */
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册用户页面");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("注册用户页面");
        MobclickAgent.onResume(this);
    }

    private void initTitle() {
        title.setText("用户注册");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        context = this;
        commDBDAO = CommDBDAO.getInstance(context);
    }

    private void initUI() {
        ll_phone_register_input = (LinearLayout) findViewById(R.id.ll_phone_register_input);
        ll_email_register_input = (LinearLayout) findViewById(R.id.ll_email_register_input);

        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        rb_phone_regist = (RadioButton) findViewById(R.id.rb_phone_regist);
        rb_email_regist = (RadioButton) findViewById(R.id.rb_email_regist);
        // This listener refers to et_phone_username and et_email_username, which are assigned
        // further down. That works because the listener only runs on a later check change, after
        // initUI has returned.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_phone_regist:
                        ll_phone_register_input.setVisibility(View.VISIBLE);
                        ll_email_register_input.setVisibility(View.GONE);
                        et_phone_username.requestFocus();
                        break;
                    case R.id.rb_email_regist:
                        ll_phone_register_input.setVisibility(View.GONE);
                        ll_email_register_input.setVisibility(View.VISIBLE);
                        et_email_username.requestFocus();
                        break;
                }
            }
        });

        et_phone_username = (EditText) findViewById(R.id.et_phone_username);
        et_phone_username.setText(null);
        et_email_username = (EditText) findViewById(R.id.et_email_username);
        et_phone_passwd = (EditText) findViewById(R.id.et_phone_passwd);
        et_email_passwd = (EditText) findViewById(R.id.et_email_passwd);

        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        // ORing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags and only adds the
        // underline.
        tv_agreement.getPaint().setFlags(tv_agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserAgreementActivity.class);
                // The agreement screen is opened for a result so that onActivityResult can set the
                // checkbox from the outcome.
                startActivityForResult(intent, REQUEST_CODE_READ_USER_AGREEMENT);
            }
        });

        cb_read_agreement = (CheckBox) findViewById(R.id.cb_read_agreement);
        // This is the only code here that switches btn_ok on and off; it also runs when
        // onActivityResult calls setChecked. btn_ok is assigned below, which works because the
        // listener fires only after initUI has finished.
        cb_read_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btn_ok.setEnabled(isChecked);
                if (isChecked) {
                    btn_ok.setBackgroundResource(R.drawable.haier_btn_register_blue_xml);
                } else {
                    btn_ok.setBackgroundResource(R.drawable.button_grey);
                }
            }
        });

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current time in milliseconds, as a decimal string, is passed as the last
                // AccountDomain argument.
                String gmVersion = System.currentTimeMillis()+"";
                boolean matchOkUsername = false;
                boolean matchOkPasswd =false;
                // Only the input block of the selected mode is read; text left in the other block
                // is ignored.
                if (rb_phone_regist.isChecked()) { // 用手机注册
                    String username = et_phone_username.getText().toString();
                    String password = et_phone_passwd.getText().toString();
                    matchOkUsername = StringTool.matePhoneNumber(username); // 检查电话格式
                    matchOkPasswd = StringTool.matePassword(password); // 检查密码
                    accountDomain = new AccountDomain(username, password, AccountDomain.USERNAMETYPE_PHONE,
                            0, gmVersion);
                } else { // 用邮箱注册
                    String username = et_email_username.getText().toString();
                    String password = et_email_passwd.getText().toString();
                    matchOkUsername = StringTool.mateEmail(username); // 检查邮箱格式
                    // The email is lowercased after it has been checked, so the format check sees
                    // what the user typed while the account and the request use the lowercase
                    // form.
                    username = username.toLowerCase();
                    matchOkPasswd = StringTool.matePassword(password); // 检查密码
                    accountDomain = new AccountDomain(username, password, AccountDomain.USERNAMETYPE_EMAIL,
                            0, gmVersion);
                }

                // Only the first problem gets a toast: a bad username is reported before the
                // password is checked. accountDomain is replaced on every click, even when the
                // check fails.
                if (!matchOkUsername) {
                    Toast.makeText(context, R.string.regist_input_success_user, Toast.LENGTH_SHORT).show();
                } else if (!matchOkPasswd) {
                    Toast.makeText(context, R.string.regist_passwd_not_null, Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is closed through the static DialogHelper.cancelRoundDialog in
                    // each mHandler case and on back, not through this field.
                    mProgressDialog = DialogHelper.showRoundProcessDialog(RegistUserActivity.this, getString(R.string.regist_regist_now), false);
                    new httpRequestTask(accountDomain).execute();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_READ_USER_AGREEMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Any result other than RESULT_OK, including leaving with back, unchecks the box.
                // Through the checkbox listener this also disables btn_ok.
                cb_read_agreement.setChecked(true);
            } else {
                cb_read_agreement.setChecked(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            // Closes the progress dialog before super handles back. The request keeps running, and
            // mHandler drops its result because the activity is finishing.
            DialogHelper.cancelRoundDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Performs a single registration request. It keeps its own reference to the AccountDomain it
     * was given, so a later click that replaces the activity's field does not change what this
     * task sends. The String varargs are not read.
     */
    class httpRequestTask extends AsyncTask<String, Void, HttpResultDomain> {

        AccountDomain accountDomain;

        public httpRequestTask(AccountDomain accountDomain) {
            this.accountDomain = accountDomain;
        }

        @Override
        protected HttpResultDomain doInBackground(String... params) {
            // Runs on a background thread, keeping the blocking network call off the UI thread.
            HttpResultDomain result = Http2Service.userRegister(accountDomain.userName, accountDomain.passwd, accountDomain.userNameType);
            return result;
        }

        @Override
        protected void onPostExecute(HttpResultDomain result) {
            // The status starts as failed, so a null result ends up in the failed case with no
            // message, which shows the generic retry toast.
            int statusCode = HANDLER_REGISTER_FAILED;
            String errMsg = null;
            if (result != null) {
                String errCode = result.result;
                // Each known code in result.result maps to its own handler case. For example,
                // "22115" becomes HANDLER_REGISTER_NOT_ACTIVE, which leads to the toast and the
                // reactivation screen. Any other code stays as failed and carries result.message.
                if ("00000".equals(errCode)) { //注册成功
                    statusCode = HANDLER_REGISTER_OK;
                } else if ("-2".equals(errCode)) { // 连接服务器超时
                    statusCode = HANDLER_REGISTER_TIMEOUT;
                } else if ("-3".equals(errCode)) { //连接网络出错
                    statusCode = HANDLER_REGISTER_CONNECT_ERROR;
                } else if ("22115".equals(errCode)) { // 用户没有激活,必须先走发送激活码,才能激活
                    statusCode = HANDLER_REGISTER_NOT_ACTIVE;
                } else if ("22100".equals(errCode)) {
                    Message msg = new Message();
                    msg.what = HANDLER_REGISTER_FAILED;
                    errMsg = result.message;
                } else {
                    errMsg = result.message;
                }
            }

            Message msg = new Message();
            msg.what = statusCode;
            msg.obj = errMsg;
            // The outcome goes through mHandler, so every result is handled in one place,
            // including the isFinishing check.
            mHandler.sendMessage(msg);
        }
    }
}
