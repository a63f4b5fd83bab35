/*
 * Shows the terms of use in a WebView, loaded from a bundled asset page chosen by language, and
 * reports acceptance to the caller. The title-bar back button sets RESULT_CANCELED and OK sets
 * RESULT_OK, and each then closes the screen.
 */
package com.welrerio.haier.refrigerator.ui.activity.regist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.galdarix.fridge.TitleActivity;
import com.galdarix.uhome.appliance.R;

import java.util.Locale;

public class UserAgreementActivity extends TitleActivity {

    Context context;
    View btn_right;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_user_agreement);
        initData();
        initTitle();
        initUI();

    }



    private void initTitle() {
        title.setText(R.string.regist_user_agreement);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // This OK button is the only place that returns RESULT_OK, which RegistUserActivity turns
        // into a ticked agreement box.
        Button btn_ok = (Button)findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });



    }

    private void initData() {
        context = this;
    }

    private void initUI() {
        WebView mWebView = (WebView)findViewById(R.id.wv_webview);
        String web_url;
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.requestFocus();
        WebSettings mWebSettings = mWebView.getSettings();

        mWebSettings.setSaveFormData(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // LOAD_NO_CACHE makes the WebView read the page fresh each time instead of from its cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //可以缩放
        mWebSettings.setSupportZoom(true);



        // getLanguage gives only the language code, so "zh_CN" and "zh_TW" both get the Chinese
        // page, while any other language, such as "fr", falls back to the English one.
        String lang = Locale.getDefault().getLanguage();
        if (lang.equals("zh")) {
            web_url = "file:///android_asset/termsAndCond.html";//中文版，
        } else {
            web_url = "file:///android_asset/termsAndCond_en.html";//英文版。
        }
        mWebView.loadUrl(web_url);
    }

}
