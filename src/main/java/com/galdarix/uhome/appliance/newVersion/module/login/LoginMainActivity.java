/*
 * Login screen: it collects a phone number and password, validates them locally, sends them
 * through a login presenter and, on success, stores the session before fetching the user profile
 * and closing. As built, onCreate forwards straight to NewLoginMainActivity and finishes, because
 * isShowNewLogin starts true and nothing in this class changes it. The login path runs from the
 * login button through onClick, startLogin, loginSuccess, storageInfo and getFullInfo to
 * getNewUserInfoSuccess, which finishes the screen; presenter failures go to onFailure. The phone
 * and pwd fields carry state between these steps. The static remember flag decides whether the
 * DES-encrypted password is written or cleared in each of the three stores: shared preferences,
 * UserLoginConstant and the history table. A dropdown lists earlier users from that table and
 * fills both fields when one is tapped.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginParamsBody;
import com.galdarix.uhome.appliance.newVersion.module.login.constract.NewLoginConstract;
import com.galdarix.uhome.appliance.newVersion.module.login.presenter.NewLoginPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.GetUserInfoBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.UserInfoConstrant;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter.UserInfoPresenter;
import com.galdarix.uhome.appliance.newVersion.module.regist.RegistMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.reset.ResetPwdActivity;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.DES;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.StringTool;
import com.galdarix.uhome.common.util.UmengUtil;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;
import com.galdarix.uhome.dbDevice.operate.UserLoginInfoDao;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.utils.L;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 登录界面
 */
public class LoginMainActivity extends BaseAppCompatActivity implements View.OnClickListener, NewLoginConstract.ILoginView, UserInfoConstrant.IUserInfoView {

    /**
     * 清除用户名
     */
    @BindView(R.id.clean_pho)
    ImageView clean_pho;
    /**
     * 手机号
     */
    @BindView(R.id.edit_pho)
    EditText edit_pho;
    /**
     * 密码明文
     */
    @BindView(R.id.img_see)
    ImageView img_see;
    /**
     * 密码
     */
    @BindView(R.id.edit_password)
    EditText edit_password;
    /**
     * 后退按钮
     */
    @BindView(R.id.my_head_back)
    ImageView my_head_back;
    /**
     * 记住密码
     */
    @BindView(R.id.lin_remember)
    LinearLayout lin_remember;
    /**
     * Remember-password icon; initData and onClick swap it between the checked and unchecked
     * drawables to mirror the remember flag.
     */
    @BindView(R.id.img_remember)
    ImageView img_remember;
    /**
     * 注册
     */
    @BindView(R.id.tv_right)
    TextView regist_tv;
    /**
     * 登录按钮
     */
    @BindView(R.id.beijing_login_btn)
    Button login_btn;
    /**
     * 忘记密码
     */
    @BindView(R.id.beijing_login_forget)
    TextView forget_tv;
    /**
     * 选择用户名之前登录用过的用户名按钮
     */
    @BindView(R.id.ivb_arrow)
    ImageView iv_arrow;
    /**
     * 快捷登录
     */
    @BindView(R.id.tv_message_login)
    TextView tv_message_login;
    /**
     * 图形验证码刷新
     */
    @BindView(R.id.img_refresh)
    ImageView img_refresh;
    /**
     * Round avatar, filled from saved preferences, a history row or the popup, and reset to the
     * default drawable when the phone field is emptied.
     */
    @BindView(R.id.iv_loginHead)
    CircleView iv_loginHead;
    /**
     * History rows loaded once in initData. The popup adapter holds this same list, so deleting a
     * row there also shrinks this list, which row taps index by position.
     */
    private List<UserLoginInfoBean> listsUserLogin;
    //记住密码
    static Boolean remember = true;
    //隐藏密码
    Boolean see = true;
    Boolean isgo = true;
    /**
     * Created in initData. onClick gives it the encrypted password, and storageInfo adds token, id
     * and name before inserting it into the history table.
     */
    UserLoginInfoBean infoBean;

    NewLoginPresenter loginPresenter;

    /**
     * Phone number shared by validation, startLogin, storageInfo and getNewUserInfoSuccess;
     * focusEdit also overwrites it whenever the phone field loses focus.
     */
    String phone = "";
    /**
     * Held as plain text; it is encrypted only at the moment it is written to a store.
     */
    String pwd = "";
    public static final String TAG = LoginMainActivity.class.getSimpleName();
    SharedPreferences sp;
    /**
     * The history row most recently picked from the popup.
     */
    private UserLoginInfoBean mUserLoginBean;
    /**
     * Null when no popup has been built or after popupWindowDissmiss. Resetting it lets the next
     * open rebuild the popup from the current history list.
     */
    private PopupWindow popupWindow_new_session;
    SharedPreferences.Editor editor;
    SimpleDateFormat sdf;
    /**
     * Progress dialog for the login request, shown in startLogin and dismissed by loginSuccess or
     * onFailure.
     */
    ProgressDialog dialog;
    /**
     * Progress dialog for the profile request, shown in getFullInfo and dismissed by
     * getNewUserInfoSuccess or onFailure.
     */
    ProgressDialog dialog_info;
    String user_id;
    /**
     * Request code for the SMS login screen; onActivityResult matches on it.
     */
    public static final int CODE_LOGIN_REQUEST = 1102;
    UserInfoPresenter userInfoPresenter;

    /**
     * Posted on RxBus after storageInfo has updated the stored session, so subscribers read the
     * new values.
     */
    public static final String LOGIN_MSG = "Login Success";

    DisplayImageOptions imageOptions;

    /**
     * 是否显示新版本登录
     */
    private boolean isShowNewLogin = true;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is true from its declaration, so every launch opens the new login screen and
        // closes this one right after the base class setup.
        if (isShowNewLogin) {
            startActivity(new Intent(mContext, NewLoginMainActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

    @Override
    protected void initData() {
        // The default drawable covers the loading, failed and empty-URI cases. Images are cached
        // in memory and on disk, honour EXIF orientation and are drawn with rounded corners of
        // radius 65.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.zhongyuan)
                .showImageForEmptyUri(R.drawable.zhongyuan)
                .showImageOnLoading(R.drawable.zhongyuan)
                .cacheInMemory(true)
                .cacheOnDisc()
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(65))
                .build();

        // The watcher clears the password and resets the avatar whenever the phone field becomes
        // empty.
        edit_pho.addTextChangedListener(watcher);

        clean_pho.setOnClickListener(this);
        img_see.setOnClickListener(this);
        my_head_back.setOnClickListener(this);
        lin_remember.setOnClickListener(this);
        regist_tv.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        forget_tv.setOnClickListener(this);
        tv_message_login.setOnClickListener(this);
        img_refresh.setOnClickListener(this);

        //光标移到末尾
        Editable etext = edit_password.getText();
        // Places the cursor after any preset password text.
        Selection.setSelection(etext, etext.length());

        initUserLoginList();
        // The newest history row pre-fills the phone field. Its password is decrypted and shown
        // only when that row matches the user saved in preferences. Lines further down then
        // replace the phone with the saved user if that name is non-empty. Example: newest row "A"
        // and saved user "B" leave the phone field showing "B" and the password field empty.
        if (listsUserLogin.size() != 0) {
            phone = listsUserLogin.get(0).getRealName();
            edit_pho.setText(phone);
            if (phone != null && phone.equals(SpUserInfoUtils.getInstance(mContext).getRealName())) {
                //如果是现在登录用户
                String url = SpUserInfoUtils.getInstance(mContext).getHeadimg();
                if (!url.equals("")) {
                    ImageLoader.getInstance().displayImage(SpUserInfoUtils.getInstance(mContext).getHeadimg(), iv_loginHead);
                }
                pwd = SpUserInfoUtils.getInstance(mContext).getPwd();
                // A decryption exception is printed, and pwd keeps whatever value it held before
                // the call.
                try {
                    pwd = DES.decryptDES(pwd, "YOUR_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                edit_password.setText(pwd);
            }
        } else {
            edit_pho.setText("");
        }


        // Format for the last-login time that getNewUserInfoSuccess writes to the history row.
        sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss"); //更新用户登录时间记录格式
        infoBean = new UserLoginInfoBean();

        // remember is static, so the icon can reflect a choice made in an earlier instance of this
        // screen in the same process.
        if (remember) {
            img_remember.setImageResource(R.drawable.passxuanzhong);
        } else {
            img_remember.setImageResource(R.drawable.passweizhong);
        }
        phone = SpUserInfoUtils.getInstance(mContext).getRealName();
        if (!phone.isEmpty()) {
            edit_pho.setText(phone);
        }
    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Dispatches on view id. The arrow is absent here because the generated binder routes it
        // to arrowClick.
        switch (view.getId()) {
            //返回键
            case R.id.my_head_back:
                finish();
                break;
            case R.id.tv_right://注册
                MobEventHelper.onEvent(this, "UM_HOME_054");
                ClickEffectiveUtils.onEvent(this, "1005000014");
                startActivity(new Intent(mContext, RegistMainActivity.class));
                break;
            case R.id.clean_pho://清除手机号
                edit_pho.setText("");
                break;
            case R.id.img_see://是否显示密码内容
                // see true means the password is currently hidden. A tap switches to plain text
                // and the open-eye icon; the next tap restores password masking.
                if (see) {
                    edit_password.setInputType(InputType.TYPE_CLASS_TEXT);
                    img_see.setImageResource(R.drawable.paaswordopen);
                } else {
                    edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_see.setImageResource(R.drawable.passwordclean);
                }
                see = see ? false : true;
                break;
            case R.id.lin_remember://是否记住密码
                // This captured value is not what gets sent: the login branch reads the field
                // again before startLogin.
                pwd = edit_password.getText().toString();
                if (remember) {
                    remember = false;
                    img_remember.setImageResource(R.drawable.passweizhong);
                } else {
                    remember = true;
                    img_remember.setImageResource(R.drawable.passxuanzhong);
                }
                break;
            case R.id.beijing_login_forget://忘记密码
                MobEventHelper.onEvent(this, "UM_HOME_053");
                ClickEffectiveUtils.onEvent(this, "1005000015");
                startActivity(new Intent(mContext, ResetPwdActivity.class));
                break;
            case R.id.beijing_login_btn://登录按钮
                MobEventHelper.onEvent(this, "UM_HOME_055");
                // Checks run in order (empty phone, phone format, empty password), and the first
                // failure shows a toast and stops. Example: input "  " trims to "" and shows the
                // empty-phone toast without ever reading the password.
                phone = edit_pho.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showShort(mContext, "手机号不能为空！");
                } else {
                    if (!StringTool.matePhoneNumber(phone)) {
                        ToastUtils.showShort(mContext, "请输入正确的手机号");
                    } else {
                        pwd = edit_password.getText().toString().trim();
                        if (pwd.isEmpty()) {
                            ToastUtils.showShort(mContext, "密码不能为空！");
                        } else {
                            // These writes happen before the request is sent, so they stay in
                            // place even if the login then fails; storageInfo repeats them after a
                            // success.
                            if (remember) {
                                try {
                                    SpUserInfoUtils.getInstance(mContext).setPwd(DES.encryptDES(pwd, "YOUR_KEY"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SpUserInfoUtils.getInstance(mContext).setPwd("");
                            }
                            if (remember) {
                                try {
                                    UserLoginConstant.setPwd(DES.encryptDES(pwd, "YOUR_KEY"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                UserLoginConstant.setPwd("");
                            }
                            if (remember) {
                                try {
                                    infoBean.setPwd(DES.encryptDES(pwd, "YOUR_KEY"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                infoBean.setPwd("");
                            }
                            startLogin();
                        }
                    }
                }
                break;
            case R.id.tv_message_login://短信登录
                MobEventHelper.onEvent(this, "UM_HOME_059");
                ClickEffectiveUtils.onEvent(this, "1005000016");
                // Started for a result; RESULT_OK from that screen closes this one too.
                startActivityForResult(new Intent(mContext, Login_CodeActivity.class), CODE_LOGIN_REQUEST);
                break;
        }
    }

    TextWatcher watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Covers typing, the clear button, and deleting the current user from the popup; any
            // change that leaves the field empty also empties the password.
            if (s.length() <= 0) {
                edit_password.setText("");
                //用户名为空   头像不显示
                iv_loginHead.setImageResource(R.drawable.zhongyuan);
            }
        }
    };

    @Override
    public void loginSuccess(LoginDataResultBody body) {
        // Success is judged by a non-empty access token, not by the callback alone; an empty token
        // is reported as a wrong password and clears the password field.
        if (!body.getAccess_token().equals("")) {
            dialog.dismiss();
            ToastUtils.showShort(mContext, "登录成功");
            storageInfo(body);
            Log.e("TAG", "LoginMainActivity->UserId"+body.getUser_id());
            //对方端回调更新自己的数据
            Intent intent = new Intent("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
            intent.putExtra("msg","login");
            sendBroadcast(intent);
            LogUtil.e(TAG, "LoginMainActivity==============>" + body);
        } else {
            dialog.dismiss();
            ToastUtils.showShort(mContext, "密码错误,请重新登录");
            edit_password.setText("");
        }
    }

    @Override
    public void checkTokenSuccess(CheckTokenResultBody body) {

    }

    @Override
    public void checkTokenFail() {

    }


    private void startLogin() {
        // A new presenter is created and attached for each attempt, so the view is attached before
        // login is called.
        loginPresenter = new NewLoginPresenter();
        loginPresenter.attachView(this);
        dialog = ProgressDialog.show(this, "提示", "正在登录中");
        // Cancelable, so the user can dismiss the dialog while the request is still running.
        dialog.setCancelable(true);
        LoginParamsBody paramsBody = new LoginParamsBody(phone, pwd, "", "", "");
        LogUtil.e(TAG, "phone=================>" + phone);
        LogUtil.e(TAG, "paramsBody=================>" + paramsBody.toString());
        // The login parameters are wrapped into the server's request body before sending.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(paramsBody, true);
        Log.e(TAG, "startLogin: " + bjDataBody.toString());
        loginPresenter.login("https://sso.example/v2/user/", bjDataBody);

    }

    /**
     * 保存成功的信息
     */
    private void storageInfo(LoginDataResultBody body) {
        LogUtil.e(TAG, "storageInfo");
        // A different phone than the saved user clears all saved user info first, so the previous
        // user's profile fields do not carry over to the new one.
        if (!phone.equals(SpUserInfoUtils.getInstance(mContext).getRealName())) {
            SpUserInfoUtils.getInstance(mContext).clearSpUserinfo();
        }
        SpUserInfoUtils.getInstance(mContext).setSDToken(body.getToken());
        SpUserInfoUtils.getInstance(mContext).setToken(body.getAccess_token());
        SpUserInfoUtils.getInstance(mContext).setUserid(body.getUser_id());
        SpUserInfoUtils.getInstance(mContext).setUOpenId(body.getU_open_id());
        SpUserInfoUtils.getInstance(mContext).setRealName(phone);
        SpUserInfoUtils.getInstance(mContext).setLogin(true);
        SpUserInfoUtils.getInstance(mContext).setRemember(remember);
        if (remember) {
            try {
                SpUserInfoUtils.getInstance(mContext).setPwd(DES.encryptDES(pwd, "YOUR_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            SpUserInfoUtils.getInstance(mContext).setPwd("");
        }
        UserLoginConstant.setLogin(true);
        // The open id and the user id go into different UserLoginConstant fields; the push alias
        // below reads getUserID, so it must run after these setters.
        UserLoginConstant.setUserId(body.getU_open_id());
        UserLoginConstant.setAccessToken(body.getAccess_token());
        UserLoginConstant.setSDAccessToken(body.getToken());
        UserLoginConstant.setNew_userid(body.getUser_id());
        UserLoginConstant.setRealName(phone);
        RxBus.getDefault().send(LOGIN_MSG);
        //设置推送别名
        JPushInterface.setAlias(getApplicationContext(), UserLoginConstant.getUserID(), new TagAliasCallback() {
            @Override
            public void gotResult(int arg0, String alias, Set<String> arg2) {
                Logger.d("s=" + alias);
            }
        });
        if (remember) {
            try {
                UserLoginConstant.setPwd(DES.encryptDES(pwd, "YOUR_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UserLoginConstant.setPwd("");
        }

        infoBean.setAccessToken(body.getAccess_token());
        infoBean.setUserId(body.getUser_id());
        infoBean.setRealName(phone);
        //保存加密密码
        if (remember) {
            try {
                infoBean.setPwd(DES.encryptDES(pwd, "YOUR_KEY"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            infoBean.setPwd("");
        }
        // Any existing row for this phone is deleted and replaced by infoBean, so the table keeps
        // one row per phone number.
        UserLoginInfoBean item = UserLoginInfoDao.queryUserByRealName(phone);
        if (item == null) {
            UserLoginInfoDao.insertData(infoBean);
        } else {
            UserLoginInfoDao.deletData(item);
            UserLoginInfoDao.insertData(infoBean);
        }
        // The profile request starts only after all stores hold the new session, because
        // getFullInfo reads new_userid from UserLoginConstant.
        getFullInfo();
    }

    private void getFullInfo() {
        LogUtil.e("getFullInfo");
        userInfoPresenter = new UserInfoPresenter();
        userInfoPresenter.attachView(this);

        // The request uses the user id that storageInfo has just set in UserLoginConstant.
        userInfoPresenter.getNewUserInfo("https://sso.example/v3/user/", BJServerBodyUtils.getBjDataBody(
                new GetUserInfoBody(UserLoginConstant.new_userid), true
        ));
        dialog_info = ProgressDialog.show(this, "提示", "正在登录中");
        dialog_info.setCancelable(true);
    }

    @Override
    public void onFailure(Throwable exception) {
        ToastUtils.showShort(mContext,getResources().getString(R.string.error_n2));
        // At most one dialog is dismissed: the login dialog if it is still showing, otherwise the
        // profile dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else if (dialog_info != null && dialog_info.isShowing()) {
            dialog_info.dismiss();
        }
    }

    @OnClick(R.id.ivb_arrow)
    public void arrowClick() {
        // Toggles the popup: a second tap closes it, and otherwise it is built or reused, anchored
        // under the phone field, and the arrow points up.
        if (popupWindow_new_session != null && popupWindow_new_session.isShowing()) {
            popupWindowDissmiss();
        } else {
            getPopupWindow();
            VdsAgent.showAsDropDown(popupWindow_new_session, edit_pho);
            iv_arrow.setImageResource(R.drawable.haier_ic_arrow_up);
        }
    }

    private void popupWindowDissmiss(){
        if (popupWindow_new_session != null && popupWindow_new_session.isShowing()) {
            popupWindow_new_session.dismiss();
            // Nulling the window forces getPopupWindow to build a fresh one with the current list
            // on the next open.
            popupWindow_new_session = null;
        }

    }

    private void getPopupWindow() {
        // A non-null window here was closed some other way, for example by an outside touch; it is
        // dismissed again and reused instead of being rebuilt.
        if (popupWindow_new_session != null) {
            popupWindow_new_session.dismiss();
        } else {
            initPopuptWindow();
        }
    }

    protected void initPopuptWindow() {
        // 获取历史用户名下拉列表布局
        View popupWindow_view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_username_xml, null);
        ListView lv_username = (ListView) popupWindow_view.findViewById(R.id.lv_username);
        PopListAdapter adapter = new PopListAdapter(listsUserLogin);
        lv_username.setAdapter(adapter);
        lv_username.requestFocus();
        // Focusable so taps outside close it; the background drawable set below is what lets an
        // outside touch dismiss it.
        popupWindow_new_session = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow_new_session.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup turns the arrow back down.
                iv_arrow.setImageResource(R.drawable.haier_ic_arrow_down);
            }
        });
        // Any touch on the popup root closes it; returning false lets the touch continue on to its
        // children.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindowDissmiss();
                return false;
            }
        });

        // 设置弹出窗体的背景
        popupWindow_new_session.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initUserLoginList() {
        // Rows come back in descending time order, so index 0 is the newest entry.
        listsUserLogin = UserLoginInfoDao.queryAllDataOrderByTimeDesc();
    }

    @OnFocusChange(R.id.edit_pho)
    void focusEdit(boolean hasFocus) {
        // On losing focus, the typed phone is looked up in history and, if a row exists, its
        // avatar is shown; phone is overwritten even when no row matches.
        if (!hasFocus) {
            phone = edit_pho.getText().toString();
            UserLoginInfoBean item = UserLoginInfoDao.queryUserByRealName(phone);
            if (item != null) {
                //头像
                String url = item.getAvater();
                ImageLoader.getInstance().displayImage(url, iv_loginHead);
                LogUtil.d(TAG, "==phone=" + item.getAvater());
            }
        }
    }

    /**
     * Built with listsUserLogin itself, so removals in the delete handler change the list the
     * activity uses as well.
     */
    class PopListAdapter extends BaseAdapter {
        List<UserLoginInfoBean> list;

        public void setList(List<UserLoginInfoBean> list) {
            this.list = list;
        }

        public PopListAdapter(List<UserLoginInfoBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty dropdown instead of failing.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.pop_username_list_item, parent, false);
                holder.tv_username = (TextView) convertView.findViewById(R.id.tv_username);
                holder.ivb_clean = (ImageButton) convertView.findViewById(R.id.ivb_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final UserLoginInfoBean bean = list.get(position);
            // A row with id -1 shows the "no user" text and hides its delete button.
            if (bean.getId().intValue() == -1) {
                holder.tv_username.setText(R.string.login_have_not_user);
                holder.ivb_clean.setVisibility(android.view.View.GONE);
            } else {
                holder.tv_username.setText(bean.getRealName());
            }
            // Deleting removes the row from the list and the database, and clears both fields when
            // the row is the user currently typed in.
            holder.ivb_clean.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    list.remove(bean);
                    if (edit_pho.getText().toString().equals(bean.getRealName())) {
                        edit_pho.setText("");
                        edit_password.setText("");
                    }
                    UserLoginInfoDao.deletData(bean.getRealName());
                    notifyDataSetChanged();
                }
            });
            convertView.setClickable(true);
            convertView.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    try {
                        // Selects by position from listsUserLogin, which is the adapter's own
                        // list. An exception from decryption skips the dismiss call, so the popup
                        // stays open.
                        if (listsUserLogin != null && listsUserLogin.size() > 0) {
                            mUserLoginBean = listsUserLogin.get(position);
                            edit_pho.setText(mUserLoginBean.getRealName());
                            if (mUserLoginBean.getPwd() == null || mUserLoginBean.getPwd().equals("")) {
                                edit_password.setText("");
                            } else {
                                edit_password.setText(DES.decryptDES(mUserLoginBean.getPwd(), "YOUR_KEY"));
                            }
                            //更新头像
                            String url = mUserLoginBean.getAvater();
                            ImageLoader.getInstance().displayImage(url, iv_loginHead);
                            // Falls back to the default avatar when the row has no image address.
                            if (TextUtils.isEmpty(url)) {
                                iv_loginHead.setImageResource(R.drawable.zhongyuan);
                            }
                            // Moving focus to the password field also triggers focusEdit on the
                            // phone field if it held focus.
                            edit_password.requestFocus();
                        }
                        popupWindowDissmiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the row views so recycled rows skip findViewById.
     */
    class ViewHolder {
        private TextView tv_username;
        private ImageButton ivb_clean;
    }

    @Override
    public void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> result) {
        UserInfoResultBody resultBody = result.getData();
        dialog_info.dismiss();
        LogUtil.e(TAG, "个人信息=========================》" + resultBody.toString());
        // An empty sex value from the server is stored as "2"; a non-empty one is stored as
        // received further down.
        if (String.valueOf(resultBody.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(mContext).setSex("2");
        }
        SpUserInfoUtils.getInstance(mContext).setHeadimg(resultBody.getUser_face_image());
        SpUserInfoUtils.getInstance(mContext).setNickName(resultBody.getUser_nick_name());
        SpUserInfoUtils.getInstance(mContext).setBirthday(resultBody.getUser_birthday());
        if (!String.valueOf(resultBody.getUser_sex()).equals("")) {
            SpUserInfoUtils.getInstance(mContext).setSex(resultBody.getUser_sex());
        }
        SpUserInfoUtils.getInstance(mContext).setCity(resultBody.getUser_city());
        SpUserInfoUtils.getInstance(mContext).setUserOpenId(resultBody.getOpenId());
        UserLoginConstant.setNickName(resultBody.getUser_nick_name());
        //保存头像地址
        UserLoginConstant.setAvater(resultBody.getUser_face_image());
        // Updates the avatar and last-login time on this phone's history row, formatted with sdf,
        // for example "2020-01-02  03:04:05" with two spaces.
        UserLoginInfoBean item = UserLoginInfoDao.queryUserByRealName(phone);
        if (item != null) {
            item.setAvater(resultBody.getUser_face_image());
            item.setLastTime(sdf.format(new Date(System.currentTimeMillis())));
            UserLoginInfoDao.updateData(item);
        }

        //设置大数据账号
        if (resultBody.getUser_nick_name() != null) {
            L.d("xxcUid = " + item.getUserId() + ", name = " + resultBody.getUser_nick_name());
            AppZhenWei.setUser(item.getUserId(), resultBody.getUser_nick_name(), UserLoginConstant.getUserID());
        }

        // Device information is uploaded before the screen closes, ending the login path.
        UmengUtil.deviceMessageUpload(getApplicationContext(), true);
        finish();
    }

    @Override
    public void updateNewUserInfoSuccess(RegistResult result) {

    }

    @Override
    public void updateHeadSuccess(String headUrl) {

    }

    @Override
    public void getImgCodeSuccess(GetImgCodeResultBody body) {

    }

    @Override
    public void getImgCodeFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //短信登录返回
            case CODE_LOGIN_REQUEST:
                // Only a successful SMS login closes this screen; a cancel leaves the password
                // login open.
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;

            default:
                break;
        }
    }
}
