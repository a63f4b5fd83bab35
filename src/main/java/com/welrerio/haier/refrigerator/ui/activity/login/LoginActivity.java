/*
 * Runs the sign-in screen. It loads saved accounts from the local database, then either fills in
 * the form or skips past it. It checks that the typed name is a phone number or an email and sends
 * the login request on a worker thread. The worker only builds a Message and posts it to a
 * main-thread handler, which does all the UI work: storing the account, caching the token and user
 * id, and opening the control or activation screen. A drop-down popup backed by the same
 * saved-account list lets the user pick or delete a stored account.
 */
package com.welrerio.haier.refrigerator.ui.activity.login;

import android.app.Activity;
import android.app.Dialog;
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

import com.welrerio.haier.refrigerator.app.HaierApp;
import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.StringTool;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.ui.activity.control.ControlManageActivity;
import com.welrerio.haier.refrigerator.ui.activity.regist.AccountActivationActivity;
import com.welrerio.haier.refrigerator.ui.activity.regist.RegistUserActivity;
import com.welrerio.haier.refrigerator.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * The click listener, the login thread and the handler share this activity's fields. Their order
 * of writes and reads matters, for example accountDomain and username_type.
 */
public class LoginActivity extends Activity {

    Context context;
    LayoutInflater inflater;

    EditText et_username, et_passwd;
    TextView tv_warning, tv_forget_passwd;
    View btn_login, btn_regist;
    CommDBDAO commDBDAO;
    LinearLayout ll_username;
    ImageView ivb_arrow;
    private PopupWindow popupWindow_new_session;

    /**
     * Set by the login click from the format of the typed name, using AccountDomain's phone or
     * email constant. The success handler reads it again, so both must refer to the same typed
     * text.
     */
    int username_type;
    String str_username, str_passwd;

    /**
     * Handled like a failure, but shows a fixed localized message instead of text from the server.
     */
    private static final int HANDLER_LOGIN_FIALED_BY_USERNAME_OR_PAW = 13;

    /**
     * Becomes true when a login request starts. The success case ignores its message unless this
     * is set.
     */
    boolean login_status = false;

    /**
     * These are the msg.what values handled by handleMessage. Every case except the remind case
     * cancels the round progress dialog.
     */
    public static final int HANDLER_LOGIN_SUCCES = 10;
    public static final int HANDLER_LOGIN_REMIND_PASSWD = 11;
    public static final int HANDLER_LOGIN_FIALED = 12;
    public static final int HANDLER_NOT_ACTIVE = 14;

    Dialog progressDialog;
    /**
     * The worker thread builds this with logon 0 for each attempt, before the network call. The
     * not-active case passes it to the activation screen.
     */
    AccountDomain accountDomain;

    CheckBox cb_remember_passwd;

    private boolean isColdClose;

    private HashMap<String, String> nowValue;

    /**
     * Filled by initData and never empty afterwards, because a placeholder with id -1 is added
     * when no account is stored. The popup adapter edits this same list in place.
     */
    List<AccountDomain> accountDomain_list = null;

    /**
     * Created on the main thread, so it is bound to the main looper. Every case below runs on the
     * UI thread even though the login thread sends the messages.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case HANDLER_LOGIN_SUCCES:
                    if (login_status) {
                        HttpResultDomain resultDomain = (HttpResultDomain) msg.obj;
                        String tokenString = resultDomain.accessToken;
                        String userIdString = resultDomain.userId;
                        DialogHelper.cancelRoundDialog();
                        // Name and password are read again from the fields rather than taken from
                        // the request, so edits made while the request is pending are what gets
                        // stored. Emails are lowercased again, matching the lowercasing done
                        // before sending.
                        str_username = et_username.getText().toString();
                        if (username_type == AccountDomain.USERNAMETYPE_EMAIL) {
                            str_username = str_username.toLowerCase();
                        }
                        str_passwd = et_passwd.getText().toString();
                        long lastTime = System.currentTimeMillis();
                        // Logon flag 1 plus the current time describe the account just signed in.
                        // initUI later opens the control screen directly for a first saved account
                        // that has a password and logon 1.
                        AccountDomain accountDomain = new AccountDomain(str_username, str_passwd, username_type, 1, lastTime + "");
                        accountDomain.accessToken = tokenString;
                        accountDomain.userId = userIdString;
                        AppInfoCache.setACCESSTOKEN(tokenString);
                        AppInfoCache.setUSERNAME(accountDomain.userName);
                        // Only the first name set in the process is kept here. Later logins leave
                        // it unchanged once it is non-empty.
                        if (TextUtils.isEmpty(AppInfoCache.SALE_USER_NAME)){
                            AppInfoCache.SALE_USER_NAME = str_username;
                        }
                        AppInfoCache.setUSERID(userIdString);
                        // With remember off, the account is still stored with its token and user
                        // id but with an empty password. The next start therefore fills in the
                        // name, but cannot auto-login, because initUI requires a non-empty
                        // password.
                        if (cb_remember_passwd.isChecked()) {
                            commDBDAO.insertAccount(accountDomain);
                        } else {
                            AccountDomain storedDomain = new AccountDomain(str_username, "", username_type, 1, lastTime + "");
                            storedDomain.accessToken = tokenString;
                            storedDomain.userId = userIdString;
                            commDBDAO.insertAccount(storedDomain);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("extra_accountdomain", accountDomain);
                        intent.setClass(context, ControlManageActivity.class);
                        startActivity(intent);
                        MobEvent.onUserLogin(context, userIdString);
                        finish();
                    }
                    break;
                case HANDLER_LOGIN_FIALED:
                    // The text comes from the server message or from HttpResultCodeConst. A null
                    // or empty value falls back to the generic unknown-error string.
                    String msgS = (String) msg.obj;
                    if (TextUtils.isEmpty(msgS)) {
                        msgS = context.getResources().getString(
                                R.string.Unknown_error);
                    }
                    Toast.makeText(context, msgS, Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    break;
                case HANDLER_LOGIN_REMIND_PASSWD:
                    // Replays a tap on the login button, so the same validation and request path
                    // runs as for the user.
                    btn_login.performClick();
                    break;
                case HANDLER_NOT_ACTIVE:
                    // Shows the server message, then opens the activation screen with the
                    // attempted account and the reactivation flag, and closes this screen.
                    String errorText = (String) msg.obj;
                    Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    Intent in = new Intent();
                    in.setClass(context, AccountActivationActivity.class);
                    in.putExtra("extra_accountdomain", accountDomain);
                    in.putExtra("extra_reactivation", true);
                    startActivity(in);
                    finish();
                    break;
                case HANDLER_LOGIN_FIALED_BY_USERNAME_OR_PAW:
                    String loginError = getString(R.string.login_login_error_by_username_or_paw);
                    Toast.makeText(context, loginError, Toast.LENGTH_SHORT).show();
                    DialogHelper.cancelRoundDialog();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main);
        // initData must run first. initUI reads context, commDBDAO and accountDomain_list, and may
        // finish the activity at once for an auto-login.
        initData();
        initUI();
        // The analytics calls here and in onResume and onPause run only when AppInfoCache.UMENG is
        // set.
        if (AppInfoCache.UMENG) {
            MobclickAgent.updateOnlineConfig(context);
        }
        System.out.println("mydevice info:" + AppInfoCache.getDeviceInfo(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onResume(getApplicationContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onPause(getApplicationContext());
        }
    }

    private void initData() {
        context = this;
        commDBDAO = CommDBDAO.getInstance(context);
        inflater = LayoutInflater.from(context);
        // Registers this activity under the key LoginActivity in the app-wide task table.
        // onDestroy removes the same key.
        HaierApp.addActivityTask("LoginActivity", this);
        accountDomain_list = commDBDAO.getAccountList();
        // An id of -1 marks a placeholder, so the popup shows a no-account row instead of an empty
        // list. The adapter hides the placeholder's delete button and ignores taps on it.
        if (accountDomain_list.size() == 0) {
            AccountDomain accountDomain = new AccountDomain(-1);
            accountDomain_list.add(accountDomain);
        }
    }

    private void initUI() {
        tv_warning = (TextView) findViewById(R.id.tv_warning);
        cb_remember_passwd = (CheckBox) findViewById(R.id.cb_remember_passwd);

        // The remember checkbox state is written to AppInfoCache on every change and restored
        // here.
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

        btn_regist = findViewById(R.id.btn_regist);
        btn_regist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 跳转到注册页面
                Intent in = new Intent();
                in.setClass(context, RegistUserActivity.class);
                DialogHelper.cancelRoundDialog();
                startActivity(in);
            }
        });
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                str_username = et_username.getText().toString();
                str_passwd = et_passwd.getText().toString();
                // Both fields must be non-empty. The name is then classified, phone format first
                // and email second. Anything else is rejected with a toast and no request is
                // started.
                if (!(TextUtils.isEmpty(str_username))
                        && !(TextUtils.isEmpty(str_passwd))) {

                    if (StringTool.matePhoneNumber(str_username)) {
                        username_type = AccountDomain.USERNAMETYPE_PHONE;
                    } else if (StringTool.mateEmail(str_username)) {
                        username_type = AccountDomain.USERNAMETYPE_EMAIL;
                        str_username = str_username.toLowerCase();
                    } else {
                        Toast.makeText(context, R.string.regist_input_success_user, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login_status = true;
                    // The round dialog stays up until a handler case cancels it or the back key is
                    // pressed.
                    progressDialog = DialogHelper.showRoundProcessDialog(LoginActivity.this, context.getResources()
                            .getString(R.string.Is_the_login), true);
                    // These copies go into finals, so the thread uses the values checked here even
                    // if the fields or the shared fields change during the request.
                    final String loginName = str_username;
                    final String loginPasswd = str_passwd;
                    final int loginType = username_type;
                    Thread thread = new Thread() {

                        @Override
                        public void run() {
                            accountDomain = new AccountDomain(loginName,
                                    loginPasswd,
                                    loginType,
                                    0,
                                    System.currentTimeMillis() + "");
                            // Runs the blocking network call off the UI thread. The first argument
                            // is the current time in milliseconds as a string.
                            HttpResultDomain resultDomain = Http2Service.userLogin(System.currentTimeMillis() + "",
                                    loginName, loginPasswd, loginType + "");

                            // A null result means there was no usable response. It is reported
                            // through the error table with code -1.
                            if (resultDomain == null) {
                                Message msg = new Message();
                                msg.what = HANDLER_LOGIN_FIALED;
                                msg.obj = HttpResultCodeConst.getErrorInfo("-1", "");
                                handler.sendMessage(msg);
                                return;
                            }
                            // When the response carries retCode, its value and retInfo replace
                            // result and message. The code checks below then work for both
                            // response shapes.
                            if (resultDomain.retCode != null) {
                                resultDomain.result = resultDomain.retCode + "";
                                resultDomain.message = resultDomain.retInfo;
                            }
                            // 00000 is success. 22108 and 22100 show the server's own message, and
                            // 22113 opens activation. Any other code is turned into text by
                            // HttpResultCodeConst, which also receives the server message.
                            if ("00000".equals(resultDomain.result)) {
                                Message msg = new Message();
                                msg.what = HANDLER_LOGIN_SUCCES;
                                msg.obj = resultDomain;
                                handler.sendMessage(msg);
                            }else if ("22108".equals(resultDomain.result)){
                                Message msg = new Message();
                                msg.what = HANDLER_LOGIN_FIALED;
                                msg.obj = resultDomain.message;
                                handler.sendMessage(msg);
                            } else if ("22100".equals(resultDomain.result)){
                                Message msg = new Message();
                                msg.what = HANDLER_LOGIN_FIALED;
                                msg.obj = resultDomain.message;
                                handler.sendMessage(msg);
                            } else if ("22113".equals(resultDomain.result)){
                                Message msg = new Message();
                                msg.what = HANDLER_NOT_ACTIVE;
                                msg.obj = resultDomain.message;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = HANDLER_LOGIN_FIALED;
                                msg.obj = HttpResultCodeConst.getErrorInfo(resultDomain.result, resultDomain.message);
                                handler.sendMessage(msg);
                            }
                        }
                    };
                    thread.start();

                } else {
                    Toast.makeText(context, R.string.login_user_or_passwd_not_null, Toast.LENGTH_SHORT).show();
                }

            }
        });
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
                // Strips a trailing space: "abc " becomes "abc" and a lone " " becomes empty.
                // Editing s inside afterTextChanged calls this watcher again, so a run of trailing
                // spaces is removed one per call. Spaces elsewhere in the password are kept.
                String allstr = s.toString();
                int lenght = allstr.length();
                if (allstr.endsWith(" ")) {
                    if (lenght > 1) {
                        s.delete(lenght - 1, lenght);
                    } else {
                        s.clear();
                    }
                }
            }
        });

        // The first saved entry fills in the form; a placeholder has no name or password, so
        // nothing is filled. If that entry has a stored password and logon 1, the control screen
        // starts at once with it, and this activity finishes without sending a request.
        if (accountDomain_list != null && accountDomain_list.size() > 0) {
            AccountDomain domain = accountDomain_list.get(0);
            if (!TextUtils.isEmpty(domain.userName)) {
                et_username.setText(domain.userName);
                et_username.setSelection(domain.userName.length());
            }
            if (!TextUtils.isEmpty(domain.passwd)) {
                et_passwd.setText(domain.passwd);
                if (domain.logon == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_accountdomain", domain);
                    intent.setClass(context, ControlManageActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }

        tv_forget_passwd = (TextView) findViewById(R.id.tv_forget_passwd);
        // OR-ing in the underline flag keeps the paint's other flags set.
        tv_forget_passwd.getPaint().setFlags(tv_forget_passwd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_forget_passwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the password recovery page in whichever app handles ACTION_VIEW for this
                // address.
                Uri uri = Uri.parse("http://m.vendor.example/ids/mobile/find-pwd-loginName.jsp");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        ivb_arrow = (ImageView) findViewById(R.id.ivb_arrow);
        ivb_arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The arrow toggles the drop-down. A showing popup is dismissed and dropped.
                // Otherwise a popup is created or reused, shown under the name row, and the arrow
                // is flipped up; the dismiss listener flips it back down.
                if (popupWindow_new_session != null && popupWindow_new_session.isShowing()) {
                    popupWindowDissmiss();
                } else {
                    getPopupWindow();
                    popupWindow_new_session.showAsDropDown(ll_username);
                    ivb_arrow.setImageResource(R.drawable.haier_ic_arrow_up);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HaierApp.removeActivityTask("LoginActivity");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                DialogHelper.cancelRoundDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only reached when no popup is showing. An instance that was closed by an outside touch is
     * still cached; it is dismissed again, which has no effect, and then reused. Otherwise a new
     * popup is built.
     */
    private void getPopupWindow() {
        if (popupWindow_new_session != null) {
            popupWindow_new_session.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    /**
     * Builds the popup over the shared account list, full width and wrap-content height. It is
     * focusable, so it takes touches and keys while open.
     */
    protected void initPopuptWindow() {
        View popupWindow_view = inflater.inflate(R.layout.pop_username_xml, null, false);

        ListView lv_username = (ListView) popupWindow_view
                .findViewById(R.id.lv_username);

        lv_username.setAdapter(new PopListAdapter(accountDomain_list));

        lv_username.requestFocus();

        int width = findViewById(R.id.ll_inputtext).getWidth();
        popupWindow_new_session = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow_new_session.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ivb_arrow.setImageResource(R.drawable.haier_ic_arrow_down);
            }
        });
        // Any touch reaching the popup's root view closes it. Returning false lets the touch
        // continue to normal view handling.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindowDissmiss();
                return false;
            }
        });
        // A background drawable is set so that touches outside the window dismiss it. The dismiss
        // listener then restores the down arrow.
        popupWindow_new_session.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * The field is cleared only after dismissing a popup that is showing, so the next arrow tap
     * builds a new window. A popup closed in another way stays cached and is reused.
     */
    private void popupWindowDissmiss() {
        if (popupWindow_new_session != null
                && popupWindow_new_session.isShowing()) {
            popupWindow_new_session.dismiss();
            popupWindow_new_session = null;
        }
    }

    /**
     * Works on the same list object as accountDomain_list, so removals here also change what later
     * popups show.
     */
    class PopListAdapter extends BaseAdapter {
        List<AccountDomain> list;

        public void setList(List<AccountDomain> list) {
            this.list = list;
        }

        public PopListAdapter(List<AccountDomain> list) {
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
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Each row is inflated once, and its two views are cached in a ViewHolder stored as
            // the tag. Recycled rows reuse them.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_username_list_item, null);
                viewHolder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
                viewHolder.ivb_clean = (ImageButton) convertView.findViewById(R.id.ivb_delete);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final AccountDomain accountDomain = list.get(position);
            // The placeholder row shows the no-account text and has no delete button.
            if (accountDomain.id == -1) {
                viewHolder.tv_username.setText(R.string.login_have_not_user);
                viewHolder.ivb_clean.setVisibility(View.GONE);
            } else {
                viewHolder.tv_username.setText(accountDomain.userName);
            }
            // Delete removes the account from the list and from the database by user name. It
            // clears both fields if they show that name. If the list becomes empty, a placeholder
            // is put back so the popup always has a row.
            viewHolder.ivb_clean.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    list.remove(accountDomain);
                    if (et_username.getText().toString().equals(accountDomain.userName)) {
                        et_username.setText("");
                        et_passwd.setText("");
                    }
                    commDBDAO.deleteAccount(accountDomain.userName);
                    if (list.size() == 0) {
                        AccountDomain domian = new AccountDomain(-1);
                        list.add(domian);
                    }
                    notifyDataSetChanged();

                }
            });

            convertView.setClickable(true);
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Picking a real account fills in the name and password; the password is empty
                    // when the account was stored without one. Focus then moves to the password
                    // field. Any tap, including on the placeholder, closes the popup.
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

    /**
     * Holds a row's name text and delete button, so getView avoids repeated view lookups.
     */
    class ViewHolder {
        private TextView tv_username;
        private ImageButton ivb_clean;

    }

}
