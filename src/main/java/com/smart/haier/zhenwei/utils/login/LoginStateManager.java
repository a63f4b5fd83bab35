package com.smart.haier.zhenwei.utils.login;

import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.LoginDataEntity;
import com.smart.haier.zhenwei.utils.SPUtils;

/**
 * 登录状态管理. The first state is read back from the saved user info: a saved uid means logged in.
 */
public class LoginStateManager {

    /**
     * 未登录时的 uid
     */
    private static final int LOG_OUT_INTEGER = -1;

    private static LoginStateManager sInstance;

    private LoginState mLoginState;
    private ILoginDoit mLogInDoit;
    private ILoginDoit mLogOutDoit;

    private LoginStateManager() {
        LoginDataEntity saved = SPUtils.getLoginInfo(AppZhenWei.getContext());
        if (saved.getUid() != LOG_OUT_INTEGER) {
            mLoginState = new LogInState(saved);
        } else {
            mLoginState = new LogOutState();
        }
    }

    public static synchronized LoginStateManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginStateManager();
        }
        return sInstance;
    }

    public static int getLogOutInteger() {
        return LOG_OUT_INTEGER;
    }

    public void setLoginState(LoginState loginState) {
        mLoginState = loginState;
        mLoginState.onEnter();
    }

    public long getUid() {
        return mLoginState.getUid();
    }

    public String getUserName() {
        return mLoginState.getUserName();
    }

    public LoginStateManager setLogInStateDoit(ILoginDoit logInDoit) {
        mLogInDoit = logInDoit;
        return this;
    }

    public LoginStateManager setLogOutStateDoit(ILoginDoit logOutDoit) {
        mLogOutDoit = logOutDoit;
        return this;
    }

    /**
     * 按当前状态执行登录或未登录的操作, 然后清掉两者
     */
    public void doit() {
        ILoginDoit logInDoit = mLogInDoit;
        ILoginDoit logOutDoit = mLogOutDoit;
        mLogInDoit = null;
        mLogOutDoit = null;
        mLoginState.doit(logInDoit, logOutDoit);
    }
}
