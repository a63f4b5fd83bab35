package com.galdarix.uhome.appliance.newVersion.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;

/**
 * 扫码登录确认页：确认后返回 islogin = "1"，取消返回 "0"（请求码 475）
 */
public class CodeLogin475Activity extends BaseAppCompatActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login475;
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.code_login_confirm).setOnClickListener(this);
        findViewById(R.id.code_login_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finishWith(v.getId() == R.id.code_login_confirm ? "1" : "0");
    }

    @Override
    public void onBackPressed() {
        finishWith("0");
    }

    private void finishWith(String islogin) {
        Intent data = new Intent();
        data.putExtra("islogin", islogin);
        setResult(RESULT_OK, data);
        finish();
    }
}
