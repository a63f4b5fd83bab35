/*
 * Shows a community board's name and description, taken from a CommunityCategoryBean passed in the
 * launching intent under "category", below a title bar whose back button closes the page. onCreate
 * reads the bean first and stops early when it is absent, so views are bound by initView and only
 * then filled by initData.
 */
package com.galdarix.uhome.activity.bbs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

/**
 * BBS 板块信息页面
 */
public class ModelActivity extends TitleActivity implements View.OnClickListener {
    private CommunityCategoryBean communityCategoryBean;

    private TextView textView_description, textView_ruleContent, textView_name, textView_ruleTitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.quanquan_moedlactivity);
        title.setText("版块信息");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // A missing "category" extra yields null here. The page then shows a toast and finishes
        // before binding any view, and the return keeps initData from dereferencing the null bean.
        communityCategoryBean = (CommunityCategoryBean) getIntent().getSerializableExtra("category");
        if (null == communityCategoryBean) {//类型为空
            ShowToast.showToast("参数错误", ModelActivity.this);
            finish();
            return;
        }
        // initView must run before initData, since initData writes into the TextView fields that
        // initView looks up.
        initView();

        initData();
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        // Each analytics call here has a matching end call in onPause under the same page label,
        // so time on this page is bracketed by resume and pause.
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("BBS板块信息页面");
        MobclickAgent.onResume(ModelActivity.this);
    }


    @Override protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("BBS板块信息页面");
        MobclickAgent.onPause(ModelActivity.this);
    }

    private void initData() {
        textView_name.setText(communityCategoryBean.getName());
        textView_description.setText(communityCategoryBean.getDescription());
    }

    @Override public void onClick(View v) {
    }

    private void initView() {
        textView_name = (TextView) findViewById(R.id.textView_name);
        textView_description = (TextView) findViewById(R.id.textView_description);
        textView_ruleTitle = (TextView) findViewById(R.id.textView_ruleTitle);
        textView_ruleContent = (TextView) findViewById(R.id.textView_ruleContent);
    }
}
