/*
 * Login screen that signs a user in with a phone number or email plus password, or through a
 * third-party SSO flow, and hands all network work to a LoginContract presenter created in
 * initData. Typed or picked credentials go through doHaierLogin, which checks them, stores them in
 * UserLoginConstant, shows a loading dialog and calls the presenter. The presenter calls back into
 * this view's methods, which chain further presenter calls and finally close the activity. The
 * isLogin flag is shared by click handling, the loading dialog's dismiss listener and
 * doLoginFailure, and records whether the flow has reached getDevice.
 */
package com.galdarix.uhome.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.main.regist.RegistUserActivity;
import com.galdarix.uhome.activity.tool.ActivityUtil;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.DES;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserLoginBean;
import com.galdarix.uhome.db.operateDao.UserLoginDao;
import com.galdarix.uhome.dia.DiaLoading;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.login.ThirdUserModel;
import com.galdarix.uhome.food.FindPassActivity;
import com.galdarix.uhome.helper.DialogFragmentHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.List;
import java.util.Random;

public class LoginActivity extends TitleActivity implements LoginContract.ILoginView {

    public static final String TAG = LoginActivity.class.getSimpleName();
    private Context context;
    LoginContract.ILoginPresenter mILoginPresenter;
    private LayoutInflater inflater;
    /**
     * Set to true only in getDevice and reset to false on every login click; it decides whether a
     * failure closes the screen and whether dismissing the loading dialog clears
     * UserLoginConstant.
     */
    private boolean isLogin = false;
    private View btn_login;
    private View btn_regist;
    private View btn_experience;
    private TextView tv_forget_passwd;
    private EditText et_username, et_passwd;
    private List<UserLoginBean> listsUserLogin;
    /**
     * Holds the saved account last picked from the drop-down; it is read from listsUserLogin by
     * row position.
     */
    private UserLoginBean mUserLoginBean;
    private String str_username, str_passwd;
    private PopupWindow popupWindow_new_session;
    private CheckBox cb_remember_passwd;
    private LinearLayout ll_username;

    private ImageView ivb_arrow;

    /**
     * The loading dialog of the login in progress; loadingDismiss sets it back to null once it has
     * been closed.
     */
    DiaLoading diaLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_login_main);
        title.setText("用户登录");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initData must run before initUI, because initUI reads context, inflater and
        // listsUserLogin, which initData fills in.
        initData();
        initUI();
        // Uses context, which initData has set by this point.
        MobclickAgent.updateOnlineConfig(context);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("登录页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause
            () {
        super.onPause();

        MobclickAgent.onPageEnd("登录页面");
        MobclickAgent.onPause(this);
    }

    /**
     * Third-party sign-in returns through an activity result; the SDK's SSO handler registered for
     * this request code finishes the authorization, and other request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = SocializeConfig.getSocializeConfig().getSsoHandler(requestCode);

        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPresenter(LoginContract.ILoginPresenter presenter) {
    }

    @Override
    public void onFailure(String message) {

    }

    private void initData() {
        // The presenter is created only once, and the third-party SDK is set up along with it.
        if (mILoginPresenter == null) {
            mILoginPresenter = new LoginPresenterIMPL(this, this, this);
            mILoginPresenter.initThirdSdk();

        }
        context = this;
        inflater = LayoutInflater.from(context);
        // Registers this activity under TAG so it can be looked up or finished elsewhere;
        // onDestroy removes the same entry.
        ActivityUtil.addActivityTask(TAG, LoginActivity.this);
        initUserLoginList();
    }

    private void initUserLoginList() {
        // The first element is treated as the account to prefill in initUI, and the same list
        // object backs the drop-down adapter.
        listsUserLogin = UserLoginDao.queryUserHaierOrderByTimeDesc();
    }

    @Override
    public void getDevice() {
        // Marks that login has reached the device stage, so a later doLoginFailure finishes the
        // activity and dismissing the loading dialog no longer resets UserLoginConstant.
        isLogin = true;
        LogUtil.i("getDevice - " + isLogin);
        mILoginPresenter.getUserDevice();
    }

    private void initUI() {
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        btn_login = findViewById(R.id.btn_login);
        btn_login.setOnClickListener(myOnClickListener);
        cb_remember_passwd = (CheckBox) findViewById(R.id.cb_remember_passwd);
        // The checkbox state is persisted in AppInfoCache on every change and read back here, so
        // it survives restarts of the screen.
        cb_remember_passwd.setChecked(AppInfoCache.getLoginCheck(context));
        cb_remember_passwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppInfoCache.setLoginCheck(context, isChecked);
            }
        });

        ll_username = (LinearLayout) findViewById(R.id.ll_username);
        btn_regist = findViewById(R.id.btn_regist);
        btn_regist.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click event id is passed as it stands to the analytics helper.
                ClickEffectiveUtils.onEvent(LoginActivity.this, "1005001001");

                Intent intent = new Intent();
                intent.setClass(context, RegistUserActivity.class);
                DialogHelper.cancelRoundDialog();
                startActivity(intent);
            }
        });
        et_username = (EditText) findViewById(R.id.et_username);

        et_passwd = (EditText) findViewById(R.id.et_passwd);
        // Any edit to the username, including setText from code, clears the password field, so
        // code that fills both fields must set the username first.
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_passwd.setText("");
            }
        });
        // Prefills from the first saved account; the password is set after the username because
        // setting the username runs the watcher, which empties the password.
        try {
            if (listsUserLogin != null && listsUserLogin.size() > 0) {
                UserLoginBean userLoginBean = listsUserLogin.get(0);
                if (!TextUtils.isEmpty(userLoginBean.getRealName())) {
                    et_username.setText(userLoginBean.getRealName());
                    et_username.setSelection(userLoginBean.getRealName().length());
                }
                if (!TextUtils.isEmpty(userLoginBean.getPwd())) {
                    // The stored password is DES-encrypted, and a decryption failure is caught
                    // below, which leaves the fields partly filled.
                    et_passwd.setText(DES.decryptDES(userLoginBean.getPwd(), "YOUR_DES_KEY"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_forget_passwd = (TextView) findViewById(R.id.tv_forget_passwd);
        // ORs in the underline flag, keeping the paint's other flags.
        tv_forget_passwd.getPaint().setFlags(tv_forget_passwd.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_forget_passwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, FindPassActivity.class);
                startActivity(intent);
            }
        });
        ivb_arrow = (ImageView) findViewById(R.id.ivb_arrow);
        ivb_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow toggles the list: a showing popup is dismissed and dropped; otherwise
                // one is built or reused and anchored below the username row, and the arrow flips
                // up.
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
        ActivityUtil.removeActivityTask(TAG);
        // Cancels any login request still pending under the login tag, so no callback arrives
        // after the screen is gone.
        VolleyIMPL.cancelRequest(TAGVolleyConstant.TAG_VOLLEY_LOGIN);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An existing popup is reused only after an outside touch has dismissed it, since that path
     * leaves the field set; popupWindowDissmiss nulls it, so the next open builds a new one.
     */
    private void getPopupWindow() {
        if (popupWindow_new_session != null) {
            popupWindow_new_session.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    protected void initPopuptWindow() {
        View myLayout = inflater.inflate(R.layout.pop_username_xml, null);
        ListView lv_username = (ListView) myLayout.findViewById(R.id.lv_username);
        // The adapter gets the same list object as listsUserLogin, so rows deleted in the popup
        // also vanish from that list.
        lv_username.setAdapter(new PopListAdapter(listsUserLogin));
        lv_username.requestFocus();
        // 创建PopUpWindow对象,指定宽度和高度
        popupWindow_new_session = new PopupWindow(myLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow_new_session.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss listener resets the arrow however the popup was closed.
                ivb_arrow.setImageResource(R.drawable.haier_ic_arrow_down);
            }

        });

        myLayout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A touch anywhere on the popup's root layout closes it; returning false leaves
                // the touch to other handlers.
                popupWindowDissmiss();
                return false;
            }
        });
        // 设置背景
        popupWindow_new_session.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Clearing the field after dismissing makes the next open build a new popup.
     */
    private void popupWindowDissmiss() {
        if (popupWindow_new_session != null && popupWindow_new_session.isShowing()) {
            popupWindow_new_session.dismiss();
            popupWindow_new_session = null;
        }
    }

    private void showLoginLoading() {
        // A new dialog is built on each call and replaces any earlier reference in diaLoading.
        diaLoading = DiaLoading.newInstance("", false);
        diaLoading.setOnDimissListener(new DiaLoading.OnDimissListener() {
            @Override
            public void doOnDismiss() {
                // Closing the dialog by any path cancels the pending login request; before
                // getDevice has run, it also resets the saved login state in UserLoginConstant.
                VolleyIMPL.cancelRequest(TAGVolleyConstant.TAG_VOLLEY_LOGIN);
                if (!isLogin) {
                    UserLoginConstant.reset();
                    LogUtil.i("showLoginLoading - isLogin : " + isLogin);
                }
            }
        });

        DialogFragmentHelper.showDialogFragment(getSupportFragmentManager(), diaLoading);
    }

    /**
     * The request id is "UH" + the current millis + a random 0 to 999; for example, millis 1000
     * and random 7 give "UH10007".
     */
    private void doHaierLogin() {
        long reqId = System.currentTimeMillis();
        str_username = et_username.getText().toString();
        str_passwd = et_passwd.getText().toString();
        if (!TextUtils.isEmpty(str_username) && !TextUtils.isEmpty(str_passwd)) {
            // The username picks the id type: 1 for a phone number, 2 for an email, which is
            // lowercased first. Anything else shows a toast and stops before any state is saved.
            if (StringTool.matePhoneNumber(str_username)) {
                UserLoginConstant.setIdTypeLogin(1);
            } else if (StringTool.mateEmail(str_username)) {
                UserLoginConstant.setIdTypeLogin(2);
                str_username = str_username.toLowerCase();
            } else {
                Toast.makeText(context, R.string.regist_input_success_user, Toast.LENGTH_SHORT).show();
                return;
            }
            int random = new Random().nextInt(1000);
            LogUtil.i("开始登录");
            // Credentials go into UserLoginConstant before the request, so the loading dialog's
            // dismiss listener can reset them if login is abandoned.
            saveInSP(str_username, str_passwd);

            showLoginLoading();

            // Password logins pass an empty access token, the client id as app id, and the
            // remember-password checkbox state.
            mILoginPresenter.doLoginHaierService("UH" + reqId + random, str_username, str_passwd, UserLoginConstant.ACC_TYPE_HAIER, UserLoginConstant.getClientId(), "", UserLoginConstant.getIdTypeLogin(), cb_remember_passwd.isChecked());
        } else {
            Toast.makeText(context, R.string.login_user_or_passwd_not_null, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveInSP(String username, String passwd) {
        UserLoginConstant.setRealName(username);
        UserLoginConstant.setPwd(passwd);
    }

    @Override
    public void doLoginFailure(String failure, int errorCode) {
        // A null or empty message gives no toast, but the loading dialog is still closed.
        if (!TextUtils.isEmpty(failure)) {
            ToastUtils.showShort(this, failure);
        }
        loadingDismiss();

        // Failures after getDevice has run close the screen; earlier failures keep it open for
        // another try.
        if (isLogin) {
            LoginActivity.this.finish();
        }

    }

    @Override
    public void doLoginSuccess() {
        loadingDismiss();
        UmengUtil.deviceMessageUpload(this.getApplicationContext(), true);
        LoginActivity.this.finish();
    }

    @Override
    public void doThirdLogin(SHARE_MEDIA shareMedia) {
        // Starts the presenter's third-party login with SHARE_MEDIA.SINA.
        mILoginPresenter.doThirdLogin(SHARE_MEDIA.SINA);

    }

    @Override
    public void oauthVerifyStart() {

    }

    @Override
    public void oauthVerifyComplete(SHARE_MEDIA shareMedia, ThirdUserModel thirdUserModel) {
        // The loading dialog is shown before the open id is checked, and an empty open id only
        // shows a toast without closing it.
        showLoginLoading();
        String openId = thirdUserModel.getOpenId();
        LogUtil.i("LoginActivity - oauthVerifyComplete： " + thirdUserModel.getOpenId());

        if (openId != null && !TextUtils.isEmpty(openId)) {
            LogUtil.i("LoginActivity - oauthVerifyComplete： " + thirdUserModel.getOpenId());
            getPlatformInfo(shareMedia, thirdUserModel);
        } else {
            ToastUtils.showShort(this, "授权失败...");
        }

    }

    @Override
    public void oauthVerifyCancel() {
        loadingDismiss();
        ToastUtils.showShort(this, getString(R.string.cancel_get_platform_info));
    }

    @Override
    public void getPlatformInfo(SHARE_MEDIA share_media, ThirdUserModel thirdUserModel) {
        mILoginPresenter.getPlatformInfo(share_media, thirdUserModel);
    }

    @Override
    public void getPlatformInfoStart() {

    }

    @Override
    public void getPlatformInfoComplete(ThirdUserModel thirdUserModel) {
        long reqId = System.currentTimeMillis();
        // Third-party accounts log in through the same presenter call, with idType 1 and
        // remember-password off, using the open id, password, account type, app id and token from
        // the platform info.
        doLoginHaierService("UH" + reqId, thirdUserModel.getOpenId(), thirdUserModel.getPassword(), thirdUserModel.getThirdPartyAccType(), thirdUserModel.getThirdAppId(), thirdUserModel.getAccess_token(), 1);
    }

    @Override
    public void doLoginHaierService(String reqId, String username, String passwd, int accType, String clientID, String accessToken, int idType) {
        mILoginPresenter.doLoginHaierService(reqId, username, passwd, accType, clientID, accessToken, idType, false);
    }

    @Override
    public void doLoginHaierServiceSuccess(String resultStr) {
        UmengUtil.deviceMessageUpload(this.getApplicationContext(), true);
        // After a successful login the presenter either updates the profile first or goes straight
        // to querying user info, as UserLoginConstant says.
        if (UserLoginConstant.isNeedUpdateProfile()) {
            updateUserProfile();
        } else {
            queryUserInfo();
        }
    }

    @Override
    public void updateUserProfile() {
        mILoginPresenter.updateUserProfile();
    }

    @Override
    public void queryUserInfo() {
        // An empty access token means no login session exists, so only a prompt is shown.
        String accessToken = UserLoginConstant.getAccessToken();

        if (!TextUtils.isEmpty(accessToken)) {
            int accType = UserLoginConstant.getAccTypeLogin();
            if (accType == UserLoginConstant.ACC_TYPE_HAIER) {
                // Password accounts are queried by user id with "0" as the third argument; other
                // account types use the stored real name and the access token.
                queryHaierUserProfile(UserLoginConstant.getUserID(), String.valueOf(accType), String.valueOf(0));
            } else {
                queryThirdUserProfile(UserLoginConstant.getRealName(), String.valueOf(accType), accessToken);
            }
        } else {
            ToastUtils.showShort(this, "请登录！");
        }
    }

    @Override
    public void queryHaierUserProfile(String username, String loginType, String realAuth) {
        mILoginPresenter.queryHaierUserProfile(username, loginType, realAuth);
    }

    @Override
    public void logout(SHARE_MEDIA Platform) {
    }

    @Override
    public void queryThirdUserProfile(String accId, String accType, String accToken) {
        mILoginPresenter.queryThirdUserProfile(accId, accType, accToken);
    }

    @Override
    public void updateThirdLoginInfo(HttpResultDomain httpResultDomain, ThirdUserModel thirdUserModel) {
        mILoginPresenter.updateThirdLoginInfo(httpResultDomain, thirdUserModel);
    }

    private void loadingDismiss() {
        // Dismisses only while the dialog fragment is resumed; otherwise diaLoading is kept and
        // nothing happens.
        if (diaLoading != null && diaLoading.isResumed()) {
            diaLoading.dismiss();
            diaLoading = null;
            LogUtil.i("LoginAcitivity - loadingDismiss");
        }
    }

    // region 界面中用到的类
    private class MyOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // The analytics event is sent before the network check, so it is sent even when there
            // is no network.
            ClickEffectiveUtils.onEvent(LoginActivity.this, "1005001000");
            if (!NetUtil.isNetworkOk(LoginActivity.this)) {
                ToastUtils.showShort(LoginActivity.this, getString(R.string.Unknown_error));
            } else {
                // A fresh login clears the device-stage flag from any earlier attempt.
                isLogin = false;
                switch (v.getId()) {
                    case R.id.btn_login:
                        // Switches the shared login state to password login: no third-party token,
                        // and the client id as app id.
                        UserLoginConstant.setAccTypeLogin(UserLoginConstant.ACC_TYPE_HAIER);
                        UserLoginConstant.setAccTokenThird("");
                        UserLoginConstant.setAppIdThird(UserLoginConstant.getClientId());
                        doHaierLogin();
                        break;
                }
            }
        }
    }

    /**
     * Caches the two row views per list item, so recycled rows skip findViewById.
     */
    class ViewHolder {
        private ImageButton ivb_clean;
        private TextView tv_username;
    }

    class PopListAdapter extends BaseAdapter {
        List<UserLoginBean> list;

        public PopListAdapter(List<UserLoginBean> content) {
            this.list = content;
        }

        public void setList(List<UserLoginBean> list) {
            this.list = list;
        }

        public int getCount() {
            // A null list shows an empty drop-down.
            return list == null ? 0 : list.size();
        }

        public Object getItem(int i) {
            return list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycles convertView through the ViewHolder tag, and attaches new click listeners on
         * every bind so that they capture the current position and bean.
         */
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.pop_username_list_item, viewGroup, false);
                holder.tv_username = (TextView) view.findViewById(R.id.tv_username);
                holder.ivb_clean = (ImageButton) view.findViewById(R.id.ivb_delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final UserLoginBean bean = list.get(i);
            // An id of -1 marks the "no saved user" placeholder entry
            if (bean.getId().intValue() == -1) {
                holder.tv_username.setText(R.string.login_have_not_user);
                holder.ivb_clean.setVisibility(View.GONE);
            } else {
                holder.tv_username.setText(bean.getRealName());
            }
            holder.ivb_clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting removes the bean from the shared list and from the database, and
                    // empties both fields if they show that account.
                    PopListAdapter.this.list.remove(bean);
                    if (et_username.getText().toString().equals(bean.getRealName())) {
                        et_username.setText("");
                        et_passwd.setText("");
                    }
                    UserLoginDao.deletData(bean.getRealName());
                    PopListAdapter.this.notifyDataSetChanged();
                }
            });
            view.setClickable(true);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (listsUserLogin != null && listsUserLogin.size() > 0) {
                            // The row position indexes listsUserLogin; the adapter holds that same
                            // list unless setList has replaced it.
                            mUserLoginBean = listsUserLogin.get(i);
                            et_username.setText(mUserLoginBean.getRealName());
                            // The username is set before the password, because the username
                            // watcher clears the password field.
                            et_passwd.setText(DES.decryptDES(mUserLoginBean.getPwd(), "YOUR_DES_KEY"));
                            et_passwd.requestFocus();
                        }
                        // Runs only if no exception came earlier in the try; a failed decryption
                        // leaves the popup open.
                        popupWindowDissmiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return view;
        }
    }
// endregion 界面中用到的类
}
