package com.galdarix.uhome.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.galdarix.uhome.appliance.newVersion.util.AppManager;

/**
 * activity的父类：打开的页面记入 AppManager，流程结束时可按类关闭（如 BindingHelper.finish）
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
    }
}
