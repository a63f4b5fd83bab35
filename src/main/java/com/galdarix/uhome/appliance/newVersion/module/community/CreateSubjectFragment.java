/*
 * Shows a web page built from the "url" argument, with user and device details appended as query
 * parameters and the title and refresh controls hidden. The chrome client closes the host activity
 * when page JavaScript logs a message containing "goback". The view client keeps http and https
 * navigation inside this view, hands links containing "login" to CommunityH5Helper, and closes the
 * activity on "goBack" URLs. An RxBus subscription reloads the page on "delSubject" events.
 * onDestroy releases both that subscription and the helper's login receiver.
 */
package com.galdarix.uhome.appliance.newVersion.module.community;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.newVersion.base.BaseWebFragment;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.DelSubject;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.wifi.WifiUtil;
import com.orhanobut.logger.Logger;

import java.io.ByteArrayInputStream;

import rx.Subscription;
import rx.functions.Action1;

public class CreateSubjectFragment extends BaseWebFragment {

    /**
     * Tag used when logging load errors.
     */
    private String TAG = CreateSubjectFragment.class.getSimpleName();
    /**
     * Kept so that onDestroy can stop the DelSubject reloads.
     */
    Subscription mSubscription;

    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebChromeClient webChromeClient = new WebChromeClient() {
            /**
             * 获取web的console
             */
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                String message = consoleMessage.message();
                // The match is case-sensitive, so only the lowercase "goback" closes the activity
                // here, while the URL checks below look for "goBack".
                if (!TextUtils.isEmpty(message) && message.contains("goback")) {

                    getActivity().finish();
                }
                // The message still goes to the default handling after the check.
                return super.onConsoleMessage(consoleMessage);
            }
        };

        // The client is installed through VdsAgent only when mWebView is a WebView; otherwise it
        // is set directly.
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient(mWebView, webChromeClient);
        }

        mLayoutTitle.setVisibility(View.GONE);

        mRefreshWeb.setVisibility(View.GONE);
        myFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Pull to refresh only clears the spinner here and does not reload the page.
                myFresh.setRefreshing(false);
            }
        });
        // Reloads the current page whenever some other part of the app posts a DelSubject whose
        // type is exactly "delSubject".
        mSubscription =
                RxBus.getDefault().toObservable(DelSubject.class).subscribe(new Action1<DelSubject>() {
                    @Override public void call(DelSubject delSubject) {
                        if (delSubject.getType().equals("delSubject")) {
                            mWebView.reload();
                        }
                    }
                });
    }

    @Override public void setWebViewLoadUrl() {
        // The "url" argument is used as the base, and "?" is appended unconditionally after it.
        String url = getArguments().getString("url");
        mLayoutTitle.setVisibility(View.GONE);
        DeviceBean deviceBean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
        // This value is kept when no device is stored for the user, when its XML is null or empty,
        // or when parsing returns null.
        String model = "nofridge";
        if (deviceBean != null) {
            String xml = deviceBean.getXml();
            if (xml != null && !xml.equals("")) {
                FridgeDescribeDomain fridgeDescribeDomain = convertXml(deviceBean);
                if (fridgeDescribeDomain != null) {
                    model = fridgeDescribeDomain.getModel();
                }
            }
        }
        mUrl = url
                + "?userId="
                + UserLoginConstant.getNew_userid()
                + "&phoneNumber="
                + UserLoginConstant.getRealName()
                + "&mModel="
                + android.os.Build.MODEL
                + "&sysVersion="
                + android.os.Build.VERSION.RELEASE
                + "&fModel="
                + model
                + "&appVersion="
                + UserLoginConstant.getAppVersion()
                + "#";
    }

    @Override protected void setTitle() {

    }

    @Override protected void setImage() {

    }

    /**
     * This is the client the base fragment receives through getWebViewClient.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override public void onLoadResource(final WebView view, final String url) {
            super.onLoadResource(view, url);
            Logger.e("ssssssssssssssssssss", url);
            // Any loaded resource whose URL contains "goBack" closes the host activity, even when
            // it is not a page navigation.
            if (url != null && url.contains("goBack")) {
                getActivity().finish();
            }
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
            // A new navigation hides the network error overlay and is recorded in loadHistoryUrls
            // before it is routed.
            error_show.setVisibility(View.GONE);
            loadHistoryUrls.add(url);
            // Schemes other than http and https fall through to return true, so the WebView
            // neither loads them nor hands them off.
            if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                // Any http or https URL containing "login" is decided by the helper's return
                // value.
                if (url.contains("login")) {
                    return CommunityH5Helper.getInstance().startToLogin(url);
                }
                // The page is loaded by hand in the same view, because returning true cancels the
                // WebView's own load.
                if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                    if (!(mWebView instanceof View)) {
                        mWebView.loadUrl(url);
                    } else {
                        VdsAgent.loadUrl((View) mWebView, url);
                    }
                }
                // A "goBack" URL is loaded first and then the activity is finished.
                if (url != null && url.contains("goBack")) {
                    getActivity().finish();
                }

                return true;
            }
            return true;
        }

        @Override public void onReceivedError(WebView webView, int i, String s, final String url) {
            Log.e(TAG, "onReceivedError: failingUrl = " + url + " , " + s);
            // The error overlay appears only when there is no network. Other load failures are
            // only logged.
            if (!WifiUtil.isNetworkAvailable(getActivity())) {
                error_show.setVisibility(View.VISIBLE);
            }
        }

        @Override public void onReceivedSslError(final WebView webView, final SslErrorHandler handler, final SslError error) {
            super.onReceivedSslError(webView, handler, error);
        }

        // On API 23 and later, the request and error are unpacked into the older callback's
        // arguments so that both paths share the same handling.
        @TargetApi(Build.VERSION_CODES.M) @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            int errorCode = webResourceError.getErrorCode();
            String discription = webResourceError.getDescription().toString();
            String failingUrl = webResourceRequest.getUrl().toString();
            onReceivedError(webView, errorCode, discription, failingUrl);
        }
    };

    @Override protected WebViewClient getWebViewClient() {
        return webViewClient;
    }

    @Override protected void setInterceptWebViewUrl(final String url, final int switch_setting) {
        // Only logs the URL and does nothing else.
        Logger.d("url", url);
    }

    /**
     * 将XML文档解析成对象
     */
    public FridgeDescribeDomain convertXml(DeviceBean deviceBean) {

        // Turns the device's stored XML into a domain object using a parser chosen by the device's
        // typeId. Any exception thrown during parsing is printed and null is returned instead.
        ByteArrayInputStream inputStream = null;
        FridgeDescribeDomain entity = null;
        try {
            // 将要解析的XML数据转换成输入流形式
            if (deviceBean.getXml() != null) {
                // getBytes uses the platform's default charset.
                inputStream = new ByteArrayInputStream(deviceBean.getXml().getBytes());
            }
            entity = new PullFridgeDescribeParser(getActivity(), deviceBean.getTypeId()).parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is a shared instance, so its login receiver is unregistered when this
        // fragment ends. The subscription is released so that events no longer reload a destroyed
        // view.
        CommunityH5Helper.getInstance().unRegisterLoginReceiver();
        if (null != mSubscription && !mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
