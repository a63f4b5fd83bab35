/*
 * Password-recovery screen: it reuses BaseLoginActivity, sets and selects the title, and supplies
 * a FindPasswordFragment as its form.
 */
package com.smart.haier.zhenwei.login;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class FindPasswordActivity extends BaseLoginActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTextTitle.setText("找回密码");
        mTextTitle.setSelected(true);
    }

    @Override
    BaseLoginFragment newInstance() {
        return new FindPasswordFragment();
    }

}
