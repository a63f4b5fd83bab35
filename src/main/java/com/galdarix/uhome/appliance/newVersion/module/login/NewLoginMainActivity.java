package com.galdarix.uhome.appliance.newVersion.module.login;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;

import android.os.Bundle;

/**
 * 登录页：承载验证码快捷登录 QuickLoginFragment，登录成功后由 fragment 关闭本页
 */
public class NewLoginMainActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.new_login_container, new QuickLoginFragment())
                    .commit();
        }
    }
}
