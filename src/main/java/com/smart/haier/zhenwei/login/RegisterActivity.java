/*
 * Registration screen: reuses the base login activity, sets and selects its title text, and
 * supplies a RegisterFragment as its form through newInstance.
 */
package com.smart.haier.zhenwei.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseLoginActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTextTitle.setText("创建账号");
        mTextTitle.setSelected(true);

    }

    @Override
    BaseLoginFragment newInstance() {
        return new RegisterFragment();
    }
}
