/*
 * Runs the account sign-up screen: the user picks phone or email registration, enters a user name
 * and password, and must have the agreement checkbox ticked. Accepting or leaving
 * UserAgreementActivity can also set that checkbox. On OK the input is checked locally, a progress
 * dialog is shown, and httpRequestTask calls Http2Service.userRegister on a worker thread. Its
 * onPostExecute turns the server result code into a message for mHandler, which shows a toast or
 * opens AccountActivationActivity with the AccountDomain built at click time. The click handler,
 * the task and the handler all share the accountDomain field.
 */
package com.welrerio.haier.refrigerator.ui.activity.regist;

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

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.StringTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

public class RegistUserActivity extends TitleActivity {

    RadioGroup radioGroup ;
    RadioButton rb_phone_regist ;
    RadioButton rb_email_regist ;

    LinearLayout ll_phone_register_input;

    LinearLayout ll_email_register_input;
    EditText et_email_username;
    EditText et_email_passwd;

    TextView tv_agreement ;
    CheckBox cb_read_agreement ;
    View btn_ok;

    Context context;

    EditText et_phone_username ;
    EditText et_phone_passwd;


    CommDBDAO commDBDAO;


    private Dialog mProgressDialog;

    /**
     * Replaced on every OK click, before validation, so it holds the credentials of the latest
     * attempt; mHandler hands this field, not the task's own reference, to the activation screen.
     */
    AccountDomain accountDomain;

    /**
     * Links the agreement screen launched from tv_agreement to the result handled in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_READ_USER_AGREEMENT = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_regist_user_main);
        // initTitle uses title and leftBtn from TitleActivity after the layout is set; initData
        // sets context, which the listeners built in initUI use later.
        initTitle();
        initData();
        initUI();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session reporting only happens while the app-wide AppInfoCache.UMENG switch is on,
        // and onResume checks the same flag so the calls stay paired.
        if (AppInfoCache.UMENG) {
            MobclickAgent.onPause(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onResume(getApplicationContext());
        }
    }



    private void initTitle() {
        title.setText("用户注册");
        leftBtn.setVisibility(View.VISIBLE);
        // The title-bar back button closes the screen without setting a result.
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
        ll_phone_register_input = (LinearLayout)findViewById(R.id.ll_phone_register_input);
        ll_email_register_input = (LinearLayout)findViewById(R.id.ll_email_register_input);

        radioGroup = (RadioGroup)findViewById(R.id.radioGroup);
        rb_phone_regist = (RadioButton)findViewById(R.id.rb_phone_regist);
        rb_email_regist = (RadioButton)findViewById(R.id.rb_email_regist);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                // The listener uses et_phone_username and et_email_username, which are assigned
                // further down in initUI, but it only fires on a user change after they are set;
                // each mode hides the other input block and moves focus to the visible user-name
                // field.
                switch (id) {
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


        //phone
        et_phone_username = (EditText)findViewById(R.id.et_phone_username);
        // Starts the phone user-name field empty.
        et_phone_username.setText(null);
        et_email_username = (EditText)findViewById(R.id.et_email_username);
        et_phone_passwd = (EditText)findViewById(R.id.et_phone_passwd);





        et_email_passwd = (EditText)findViewById(R.id.et_email_passwd);

        //reading user agreement
        tv_agreement = (TextView)findViewById(R.id.tv_agreement);
        // setFlags replaces the whole paint flag set, so the existing flags are carried over with
        // underline added to them.
        tv_agreement.getPaint().setFlags(tv_agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context,UserAgreementActivity.class);
                // Started for a result so that leaving the agreement screen sets or clears the
                // checkbox in onActivityResult.
                startActivityForResult(in, REQUEST_CODE_READ_USER_AGREEMENT);
            }
        });

        cb_read_agreement = (CheckBox)findViewById(R.id.cb_read_agreement);
        cb_read_agreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // OK is usable only while the agreement is ticked, blue when enabled and grey when
                // disabled; btn_ok is assigned below, before any tick can reach this listener.
                btn_ok.setEnabled(isChecked);
                if(isChecked){
                    btn_ok.setBackgroundResource(R.drawable.haier_btn_register_blue_xml);
                }else{
                    btn_ok.setBackgroundResource(R.drawable.button_grey);
                }
            }
        });

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Current time in milliseconds as a decimal string, passed as the last
                // AccountDomain argument; for example 1700000000000 becomes "1700000000000".
                String lastTime = ""+System.currentTimeMillis();
                boolean userNameMate = false;
                boolean userPasswdMate = false;

                // The checked radio button decides which pair of fields is read, and any state
                // other than phone is treated as email.
                if (rb_phone_regist.isChecked()) {
                    String phoneNumber = et_phone_username.getText().toString();
                    String passwd = et_phone_passwd.getText().toString();
                    //手机号 密码 规则校验
                    userNameMate = StringTool.matePhoneNumber(phoneNumber);
                    userPasswdMate = StringTool.matePassword(passwd);
                    // The account is built even when validation fails, so accountDomain reflects
                    // every click.
                    accountDomain = new AccountDomain(phoneNumber, passwd, AccountDomain.USERNAMETYPE_PHONE, 0, lastTime);

                }else {
                    String email = et_email_username.getText().toString();
                    String passwd = et_email_passwd.getText().toString();
                    userNameMate = StringTool.mateEmail(email);
                    email = email.toLowerCase();//都用小写
                    userPasswdMate = StringTool.matePassword(passwd);
                    accountDomain = new AccountDomain(email, passwd, AccountDomain.USERNAMETYPE_EMAIL, 0, lastTime);
                }

                // Only the first failing check is reported, so a bad user name hides a bad
                // password; only when both pass is the progress dialog shown and a new
                // httpRequestTask started with this click's account.
                if (!userNameMate) {
                    Toast.makeText(context, R.string.regist_input_success_user, Toast.LENGTH_SHORT).show();
                } else if (!userPasswdMate) {
                    Toast.makeText(context, R.string.regist_passwd_not_null, Toast.LENGTH_SHORT).show();

                } else {
                    //开启提示Dialog
                    mProgressDialog = DialogHelper.showRoundProcessDialog(RegistUserActivity.this, getString(R.string.regist_regist_now), false);
                    //开启http服务进行注册

                    new httpRequestTask(accountDomain).execute();

                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored; any result other than RESULT_OK, including
        // Android's default RESULT_CANCELED when the agreement screen is left with the system back
        // key, unticks the box, which also disables OK through its listener.
        if (requestCode == REQUEST_CODE_READ_USER_AGREEMENT) {
            if (resultCode == Activity.RESULT_OK) {
                cb_read_agreement.setChecked(true);
            }else {
                cb_read_agreement.setChecked(false);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first dismisses the round progress dialog, and super is still called so the normal
        // key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.cancelRoundDialog();
        }

        return super.onKeyDown(keyCode, event);
    }



    //region 注册处理
    private final int HANDLER_REGISTER_OK = 0;
    /**
     * Non-negative codes are outcomes the server reported, and the negative ones are network
     * failures mapped from the result codes "-2" and "-3".
     */
    private final int HANDLER_REGISTER_FAILED = 1;
    private final int HANDLER_REGISTER_NOT_ACTIVE = 2;

    private final int HANDLER_REGISTER_TIMEOUT = -1;
    private final int HANDLER_REGISTER_CONNECT_ERROR = -2;


    /**
     * Created on the main thread with the no-argument constructor, so messages are handled there;
     * every case dismisses the round dialog, and OK and NOT_ACTIVE also finish this screen after
     * opening AccountActivationActivity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive while the activity is finishing are dropped, so no toast or new
            // screen comes from a closing activity.
            if (RegistUserActivity.this.isFinishing()) {

            } else {
                int arg1 = msg.arg1;
                switch (msg.what) {
                    case HANDLER_REGISTER_OK:
                        DialogHelper.cancelRoundDialog();
                        Intent in = new Intent();
                        in.setClass(context,AccountActivationActivity.class);
                        in.putExtra("extra_accountdomain", accountDomain);
                        startActivity(in);
                        finish();

                        break;
                    case HANDLER_REGISTER_FAILED:
                        // msg.obj carries the server's message text; when it is null, as for a
                        // null response, a generic retry message is shown instead.
                        if (msg.obj != null) {
                            String error = (String) msg.obj;
                            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.regist_error_try_again, Toast.LENGTH_SHORT).show();
                        }
                        DialogHelper.cancelRoundDialog();
                        break;
                    case HANDLER_REGISTER_NOT_ACTIVE:
                        Toast.makeText(context, R.string.register_no_active, Toast.LENGTH_SHORT).show();
                        DialogHelper.cancelRoundDialog();
                        Intent in2 = new Intent();
                        in2.setClass(context,AccountActivationActivity.class);
                        in2.putExtra("extra_accountdomain", accountDomain);
                        // Same as the success path, but "extra_reactivation" is set true for an
                        // account the server reports as not yet activated.
                        in2.putExtra("extra_reactivation",true);
                        //重新激活
                        startActivity(in2);
                        finish();


                        break;
                    case HANDLER_REGISTER_TIMEOUT:
                        Toast.makeText(context, R.string.regist_net_timeout, Toast.LENGTH_SHORT).show();
                        DialogHelper.cancelRoundDialog();
                        break;
                    case HANDLER_REGISTER_CONNECT_ERROR:
                        Toast.makeText(context, R.string.regist_net_connect_error, Toast.LENGTH_SHORT).show();
                        DialogHelper.cancelRoundDialog();
                        break;
                }
            }
        }
    };

    /**
     * doInBackground makes the blocking register call on a worker thread, and onPostExecute runs
     * on the main thread and reports through mHandler; the account comes from the constructor, and
     * the execute() parameters are not read.
     */
    class httpRequestTask extends AsyncTask<String, Void, HttpResultDomain> {

        AccountDomain accountDomain = null;

        public httpRequestTask( AccountDomain account){
            accountDomain = account;
        }

        @Override
        protected HttpResultDomain doInBackground(String... params) {
            // Sends the user name, password and user-name type; whatever Http2Service returns,
            // possibly null, goes straight to onPostExecute.
            HttpResultDomain resp = Http2Service.userRegister(accountDomain.userName, accountDomain.passwd, accountDomain.userNameType);
            return resp;

        }

        @Override
        protected void onPostExecute(HttpResultDomain respResult) {
            // Defaults to failure with no message, which is the outcome a null response produces.
            int msgWhat = HANDLER_REGISTER_FAILED;
            String error = null;
            if (respResult == null) {

            } else {
                // For example, "00000" opens activation, "22115" opens reactivation, "-2" and "-3"
                // give network toasts, and "22100" or any other code shows respResult.message as a
                // failure.
                String retCode = respResult.result;
                if ("00000".equals(retCode)) {
                    msgWhat = HANDLER_REGISTER_OK;
                } else if ("-2".equals(retCode)) {
                    //超时
                    msgWhat = HANDLER_REGISTER_TIMEOUT;
                } else if ("-3".equals(retCode)) {
                    //网络不好
                    msgWhat = HANDLER_REGISTER_CONNECT_ERROR;
                } else if ("22115".equals(retCode)) {
                    //用户没有激活
                    msgWhat = HANDLER_REGISTER_NOT_ACTIVE;
                } else if ("22100".equals(retCode)) {
                    Message message = new Message();
                    message.what = HANDLER_REGISTER_FAILED;
                    error = respResult.message;
                } else {
                    error = respResult.message;
                }


            }
            // Only what and obj are filled; handleMessage checks isFinishing before acting on
            // them.
            Message msg = new Message();
            msg.what = msgWhat;
            msg.obj = error;
            mHandler.sendMessage(msg);
        }
    }

    //endregion



}
