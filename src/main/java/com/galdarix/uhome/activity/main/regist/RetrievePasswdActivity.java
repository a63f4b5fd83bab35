/*
 * Shows the forgotten-password screen. Its title comes from a string resource, and an underlined
 * link opens UserAgreementActivity without waiting for a result. The ok button opens
 * AccountActivationActivity with no extras, unlike the registration flow, which passes
 * extra_accountdomain. Analytics start and end events are paired under one page name in onResume
 * and onPause.
 */
package com.galdarix.uhome.activity.main.regist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.CommDBDAO;
import com.umeng.analytics.MobclickAgent;

public class RetrievePasswdActivity extends Activity {
    Context context;

    TextView tv_agreement;
    View btn_ok;

    CommDBDAO commDBDAO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_passwd);
        initTitle();
        initData();
        initUI();
    }

    protected void  onPause() {
        super.onPause();
        // The page name matches the one in onResume, so the analytics SDK can pair the start and
        // end of this page.
        MobclickAgent.onPageEnd("重置密码页面");
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("重置密码页面");
        MobclickAgent.onResume(this);
    }

    private void initTitle(){
        TextView tv_title_info =(TextView)findViewById(R.id.tv_title_info);
        tv_title_info.setText(getResources().getString(R.string.regist_forget_passwd));
    }

    private void initData(){
        context = this;
        commDBDAO = CommDBDAO.getInstance(context);
    }

    private void initUI() {
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        tv_agreement.getPaint().setFlags(tv_agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_agreement.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UserAgreementActivity.class);
                // Started without a request code, so nothing comes back from the agreement screen
                // and nothing here depends on whether the user accepted it.
                startActivity(intent);
            }
        });

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context,AccountActivationActivity.class);
                startActivity(intent);
            }
        });
    }
}
