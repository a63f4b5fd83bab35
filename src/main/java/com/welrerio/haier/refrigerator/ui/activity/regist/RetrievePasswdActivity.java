/*
 * Shows the forgotten-password screen: it sets the title text, underlines the agreement link and
 * wires two taps. The link opens UserAgreementActivity with a plain startActivity, so any result
 * that screen sets is not read here. OK opens AccountActivationActivity without extras.
 */
package com.welrerio.haier.refrigerator.ui.activity.regist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.galdarix.uhome.appliance.R;
import com.umeng.analytics.MobclickAgent;

public class RetrievePasswdActivity extends Activity {
    TextView tv_agreement;
    View btn_ok;

    Context context;


    CommDBDAO commDBDAO;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_passwd);
        // initTitle looks up its own title view, since this class extends plain Activity rather
        // than TitleActivity.
        initTitle();
        initData();
        initUI();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng pause and resume reporting share the AppInfoCache.UMENG switch, so the calls stay
        // paired.
        if (AppInfoCache.UMENG) {
            MobclickAgent.onPause(getApplicationContext());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppInfoCache.UMENG) {
            MobclickAgent.onResume(getApplicationContext());
        }
    }


    private void initTitle() {
        TextView tv_info = (TextView)findViewById(R.id.tv_title_info);
        tv_info.setText(getResources().getString(R.string.regist_forget_passwd));

    }

    private void initData() {
        context = this;
        commDBDAO = CommDBDAO.getInstance(context);
    }

    private void initUI() {

        //reading user agreement
        tv_agreement = (TextView)findViewById(R.id.tv_agreement);
        // setFlags replaces the whole paint flag set, so the existing flags are carried over with
        // underline added to them.
        tv_agreement.getPaint().setFlags(tv_agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context,UserAgreementActivity.class);
                startActivity(in);
            }
        });
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Unlike the registration flow, neither "extra_accountdomain" nor
                // "extra_reactivation" is put on this intent.
                Intent in = new Intent();
                in.setClass(context,AccountActivationActivity.class);
                startActivity(in);
            }
        });

    }



}
