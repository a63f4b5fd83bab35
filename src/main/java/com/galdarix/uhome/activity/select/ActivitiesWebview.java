/*
 * Shows the page whose address arrives in the "weburl" intent extra, in a WebView with JavaScript
 * enabled. If an access token is stored, the page opens through a login URL that carries the
 * session values from UserLoginConstant and passes the target as an encoded returnUrl. Otherwise
 * the target loads directly. A custom WebViewClient keeps navigation inside the view and runs a
 * jQuery snippet at page start and again at page finish to hide the header, the footer and a
 * button block.
 */
package com.galdarix.uhome.activity.select;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;

public class ActivitiesWebview extends Activity{

    private WebView mwebview;
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activities_webview);
        // The value comes straight from the intent, with no check; it is logged and then used as
        // either the direct URL or the returnUrl.
        value = getIntent().getStringExtra("weburl");
        LogUtil.e("ActivitiesWebview", "*********VALUE:"+value);


        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initUI() {
        mwebview = (WebView) findViewById(R.id.welcome_webview);
        mwebview.getSettings().setJavaScriptEnabled(true);
        mwebview.setWebViewClient(new WebViewClient () {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded into the same view and true is returned, so the WebView does
                // not hand the link off elsewhere.
                VdsAgent.loadUrl(view,url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The same snippet runs here and again in onPageFinished, because the elements may
                // not exist yet when loading starts. It only works if the page defines jQuery's $.
                VdsAgent.loadUrl(mwebview, "javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
                LogUtil.d("forumpage", "&&&&&&&&&started&&&&&&&&&&&&&&&&&&&&delete the header");
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                VdsAgent.loadUrl(mwebview, "javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
                LogUtil.d("forumpage", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&delete the header");
                super.onPageFinished(view, url);
            }

        });
        // Only returnUrl is URL-encoded. sdToken, coSessionId and appName are concatenated as they
        // stand in the static fields.
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            VdsAgent.loadUrl(mwebview, "http://login.example/ids/userLoginByAPP.jsp?" + "sdToken=" + UserLoginConstant.sdToken + "&coSessionId=" + UserLoginConstant.coSessionId + "&appName=" + UserLoginConstant.appName + "&returnUrl=" + Uri.encode(value));
            LogUtil.d("activitieswebview", "$$$$$$$$$$$$$$$$$$$!TextUtils.isEmpty");
        }else{
            VdsAgent.loadUrl(mwebview, value);}
    }
}
