package com.hs.shop.detail.utils;

import android.os.Handler;
import android.webkit.WebView;

public class WebVIewUtils {

    /**
     * Shows the goods' HTML in the WebView, scaled to its width, on the handler's thread.
     */
    public static void getHtmlContent(final WebView webView, final String html, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                        + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                        + (html == null ? "" : html) + "</body></html>";
                webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
            }
        });
    }
}
