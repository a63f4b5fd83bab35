/*
 * Exposes JsCallAndroid to WebView JavaScript through @JavascriptInterface. It passes its two
 * string arguments, in the same order, to the BackUrl callback supplied at construction.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JSObject {
    private Context context;

    BackUrl backUrl;

    public JSObject(Context context, BackUrl backUrl) {
        this.context = context;
        this.backUrl = backUrl;

    }

    @JavascriptInterface
    public void JsCallAndroid(String newId, String userName) {
        backUrl.backUrk(newId, userName);
    }

    //定义接口
    public interface BackUrl {
        void backUrk(String userName, String userId);
    }
}
