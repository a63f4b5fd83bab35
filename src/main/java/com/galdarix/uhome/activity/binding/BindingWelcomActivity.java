/*
 * Shows the binding welcome page. onCreate sets the layout and title, then initData prepares the
 * context and the shared CommDBDAO instance, and initUI attaches a click listener to the next
 * button. Umeng page tracking starts in onResume and ends in onPause.
 */
package com.galdarix.uhome.activity.binding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.db.CommDBDAO;
import com.umeng.analytics.MobclickAgent;

/**
 * 程序名称：BindingWelcomActivity
 * 功能描述：绑定欢迎页
 */

public class BindingWelcomActivity extends Activity {
    Context context;
    CommDBDAO commDBDAO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_welcom);
        initTitle();
        initData();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is used in onPageStart and onPageEnd, so each start is paired with
        // its end.
        MobclickAgent.onPageStart("绑定欢迎页1");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定欢迎页1");
        MobclickAgent.onPause(this);
    }

    /**
     * 标题
     */
    private void initTitle() {
        TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
        tv_title_info.setText(R.string.binding_title_name);

    }

    /**
     * 数据初始化
     */
    private void initData() {
        // The context is only assigned here, after initTitle has run, so initTitle must not use
        // it.
        context = this;
        commDBDAO = CommDBDAO.getInstance(context);
    }


    private void initUI() {
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }


}
