package com.galdarix.uhome.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;

/**
 * 通知的入口：打开主页面，通知里的 jumpType 和 subject_id 随之传给主页面
 */
public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = IntentHelper.getMainIntent(this);
        Intent from = getIntent();
        if (from != null && from.getExtras() != null) {
            intent.putExtras(from.getExtras());
        }
        startActivity(intent);
        finish();
    }
}
