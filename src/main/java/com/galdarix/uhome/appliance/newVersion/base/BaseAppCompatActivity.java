package com.galdarix.uhome.appliance.newVersion.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * activity基类：getLayoutId() 给出布局，之后依次调用 initToolbar、initData、initViews、initListeners
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            // 注解绑定
            ButterKnife.bind(this);
        }
        initToolbar(savedInstanceState);
        // initData first: the subclasses' initViews read what it sets (mContext, intent extras, system services)
        initData();
        initViews(savedInstanceState);
        initListeners();
    }

    /** 布局id，为0时由子类自己设置布局 */
    protected int getLayoutId() {
        return 0;
    }

    protected void initToolbar(Bundle savedInstanceState) {
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    public Context getContext() {
        return mContext;
    }
}
