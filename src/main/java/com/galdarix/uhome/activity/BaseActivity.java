package com.galdarix.uhome.activity;

import android.support.v4.app.FragmentActivity;

/**
 * activity的父类
 */
public class BaseActivity extends FragmentActivity {
}
