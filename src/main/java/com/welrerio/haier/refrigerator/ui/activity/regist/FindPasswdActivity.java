/*
 * Shows the find-password screen: it loads the layout and sets a fixed title, while initData only
 * keeps a Context and initUI does nothing. Pause and resume are forwarded to MobclickAgent.
 */
package com.welrerio.haier.refrigerator.ui.activity.regist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

public class FindPasswdActivity extends Activity {
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_passwd);

        initData();
        initTitle();
        initUI();
    }

    private void initTitle() {
        TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
        tv_title_info.setText(R.string.find_passwd_title_name);
    }

    private void initData() {
        context = this;
    }

    private void initUI() {

    }

    /**
     * MobclickAgent gets the application context and is called only while AppInfoCache.UMENG is
     * true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onPause(this.getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onResume(this.getApplicationContext());
        }
    }
}
