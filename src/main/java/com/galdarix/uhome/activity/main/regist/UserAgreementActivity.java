/*
 * Shows the terms page in a WebView and reports the user's choice to the caller as an activity
 * result. The back button returns RESULT_CANCELED and the OK button returns RESULT_OK, both
 * finishing the screen. The page is a bundled asset picked by the device language.
 */
package com.galdarix.uhome.activity.main.regist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * 类名称：UserAgreementActivity
 * 功能描述：用户协议页面
 */
public class UserAgreementActivity extends TitleActivity {

    View btn_right;

    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_user_agreement);

        initData();

        initTitle();
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("用户协议页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("用户协议页面");
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化标题栏信息
     */
    private void initTitle() {
        title.setText(R.string.regist_user_agreement);

        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                // A caller that started this screen for a result reads RESULT_CANCELED as not
                // agreed.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        Button btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // RESULT_OK tells the caller the user accepted.
                setResult(RESULT_OK);
                finish();
            }
        });

    }

    private void initData() {
        context = this;
    }

    private void initUI() {
        WebView mWebView = (WebView) findViewById(R.id.wv_webview);
        String url;

        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocus();

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setSaveFormData(true);
        // Starts zoomed out so the whole page width fits the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Skips the cache and reads the page fresh each time it loads.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setSupportZoom(true);

        // Only the language code is compared, so every zh locale, whatever its region, gets the
        // Chinese page and all others get the English one.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            url = "file:///android_asset/termsAndCond.html";
        } else {
            url = "file:///android_asset/termsAndCond_en.html";
        }

        // Loads the chosen page through the analytics agent's wrapper rather than calling the
        // WebView directly.
        VdsAgent.loadUrl(mWebView, url);
    }

}
