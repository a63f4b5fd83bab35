package com.smart.haier.zhenwei.utils.login;

import android.app.Activity;

import com.smart.haier.zhenwei.application.AppZhenWei;

/**
 * 未登录时默认的操作: 打开登录页
 */
public class DefaultLogOutDoit implements ILoginDoit {

    private final Activity mActivity;

    public DefaultLogOutDoit(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void doSomething() {
        if (mActivity != null) {
            AppZhenWei.startLoginActivity(mActivity);
        }
    }
}
