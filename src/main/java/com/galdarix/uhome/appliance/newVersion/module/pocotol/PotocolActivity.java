/*
 * Full-screen page that shows the web address passed in the "weburl" intent extra inside a
 * WebView. The back image closes the activity. The layout is set before the views are looked up,
 * and the views are looked up before the URL is loaded.
 */
package com.galdarix.uhome.appliance.newVersion.module.pocotol;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

public class PotocolActivity extends Activity {
    private WebView webView;
    private ImageView new_regist_img_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.potovol_activity);
        initView();
        initData();
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.webview);
        new_regist_img_back = (ImageView) findViewById(R.id.new_regist_img_back);

        // VdsAgent.onClick reports the tap to the analytics SDK before the activity is finished.
        new_regist_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                PotocolActivity.this.finish();
            }
        });
    }

    private void initData() {
        // The intent must carry extras. Without a "weburl" value nothing is loaded and the WebView
        // stays blank.
        if (getIntent().getExtras().get("weburl") != null) {
            String url = (String) getIntent().getExtras().get("weburl");
            // A WebView is always a View, so this test is false and the page is loaded through
            // VdsAgent.loadUrl.
            if (!(webView instanceof View)) {
                webView.loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) webView, url);
            }
        }

    }
}
