/*
 * Shows the community kitchen web page for the logged-in user and turns its links into native
 * screens. setWebViewLoadUrl builds the start URL from the user id and phone number. onResume
 * reloads the page for a "sectionId" from the host intent when one is present.
 * shouldOverrideUrlLoading checks http and https links in a fixed order: login, video, topic
 * detail, subject creation, person center, and finally loading in place. Pull to refresh and
 * "delSubject" events on RxBus both reload the page. onDestroy releases the subscription and the
 * helper's login receiver.
 */
package com.galdarix.uhome.appliance.newVersion.module.community;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.newVersion.base.BaseWebFragment;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.DelSubject;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.wifi.WifiUtil;

import java.io.ByteArrayInputStream;

import rx.Subscription;
import rx.functions.Action1;

public class KitchenPostFragment extends BaseWebFragment {

    /**
     * The host in this constant differs from the one used to build mUrl and the section URLs
     * below.
     */
    public static final String KITCHEN_URL = "http://api.cookhub.example/community/kitchen.html";

    /**
     * Kept so that onDestroy can stop the DelSubject reloads.
     */
    Subscription mSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutTitle.setVisibility(View.GONE);
        mRefreshWeb.setVisibility(View.GONE);

        myFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Refresh reloads the page and then clears the spinner at once, without waiting
                // for the load to finish.
                mWebView.reload();
                myFresh.setRefreshing(false);
            }
        });
        // Reloads the page whenever a DelSubject with type exactly "delSubject" is posted on the
        // bus.
        mSubscription =
                RxBus.getDefault().toObservable(DelSubject.class).subscribe(new Action1<DelSubject>() {
                    @Override public void call(DelSubject delSubject) {
                        if (delSubject.getType().equals("delSubject")) {
                            mWebView.reload();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as in CreateSubjectFragment: the shared helper's login receiver is
        // unregistered and the bus subscription is released.
        CommunityH5Helper.getInstance().unRegisterLoginReceiver();
        if (null != mSubscription && !mSubscription.isUnsubscribed()) mSubscription.unsubscribe();
    }

    @Override public void setWebViewLoadUrl() {
        mUrl = "https://api.kitchenapp.example/community/kitchen.html?userId=" + UserLoginConstant.getNew_userid() + "&phoneNumber=" + UserLoginConstant.getRealName() + "#";
    }

    private String TAG = KitchenPostFragment.class.getSimpleName();
    public WebViewClient webViewClient = new WebViewClient() {
        @Override public void onLoadResource(final WebView view, final String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            LogUtil.e(TAG, "onPageFinished--url:" + url);
            // Once a page whose URL contains "quanquan/index" finishes, the title bar stays hidden
            // and any running refresh spinner stops.
            if (url != null && url.contains("quanquan/index")) {
                LogUtil.e(TAG, "quanquan/index--标题栏显示:");
                mLayoutTitle.setVisibility(View.GONE);
                myFresh.setRefreshing(false);
            }
        }

        // The checks run in order and the first substring match wins. For example, a URL
        // containing both "detail" with an id and "my" opens the topic detail screen.
        @Override public boolean shouldOverrideUrlLoading(final WebView webView, String url) {
            LogUtil.e(TAG, "shouldOverrideUrlLoading--url:" + url);
            error_show.setVisibility(View.GONE);
            loadHistoryUrls.add(url);

            if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                if (url.contains("login")) {
                    return CommunityH5Helper.getInstance().startToLogin(url);
                }

                // Example: "…?videopost=1&id=57&x=2" gives idStart just past "id=" and idEnd at
                // the next "&", so "57" is parsed and the video screen opens for 57. With no "&"
                // after the id, the substring runs to the end of the URL.
                if (url.contains("videopost=1")) { //视频跳转
                    try {
                        int idStart = url.indexOf("id=") + 3;
                        int idEnd = url.indexOf("&", idStart);
                        String newIndex = url.substring(idStart, idEnd < 0 ? url.length() : idEnd);
                        int id = Integer.parseInt(newIndex);
                        InformationFlowVideoActivity.startActivity(getActivity(), id, 0);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                if (url.contains("detail") && Uri.parse(url).getQueryParameter("id") != null) {
                    Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                    Uri uri = Uri.parse(url);
                    String idStr = uri.getQueryParameter("id");
                    // The "id" query value is parsed as a long and passed to TopicDetailActivity
                    // as "subject_id".
                    long subjectId = Long.valueOf(idStr).longValue();
                    intent.putExtra("subject_id", subjectId);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                }
                // The host prefix must match as well as the substring. The full URL is passed as
                // the "url" extra, and CreateSubjectFragment later appends its own query string to
                // it.
                if (url.contains("createsubject") && url.startsWith("https://api.kitchenapp.example/")) {
                    // A non-empty access token counts as logged in; without one, the login screen
                    // opens instead.
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        Intent intent = new Intent(getActivity(), CreateSubject.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginMainActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
                // "my" is matched anywhere in the URL, including the host or other parameters.
                if (url.contains("my")) {
                    String userId = "";
                    String phoneNumber = "";
                    String wxSubject = "0";
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        // The defaults above are replaced by whatever getQueryParameter returns,
                        // which is null for an absent parameter.
                        Uri uri = Uri.parse(url);
                        userId = uri.getQueryParameter("tuserId");
                        phoneNumber = uri.getQueryParameter("phoneNumber");
                        wxSubject = uri.getQueryParameter("wxSubject");
                        Intent intent = new Intent(getActivity(), OtherPersonCenterActivity.class);
                        LogUtil.e(TAG, "userid=" + userId);
                        intent.putExtra("userId", userId);
                        intent.putExtra("phone", phoneNumber);
                        intent.putExtra("wxSubject", wxSubject);
                        intent.putExtra("fromKitchenPost", 1);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setSelector(null);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LoginMainActivity.class);
                        startActivity(intent);
                    }
                    return true;
                }
                // Any remaining http or https link is loaded by hand in the same view, because
                // returning true cancels the WebView's own load.
                if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                    if (!(mWebView instanceof View)) {
                        mWebView.loadUrl(url);
                    } else {
                        VdsAgent.loadUrl((View) mWebView, url);
                    }
                }
                return true;
            }
            // Non-http schemes are consumed without loading anything.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, final String url) {
            Log.e(TAG, "onReceivedError: failingUrl = " + url + " , " + s);
            // The error overlay appears only when there is no network. Other failures are only
            // logged.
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

    @Override protected void setInterceptWebViewUrl(final String url, final int switch_setting) {
    }

    @Override protected void setTitle() {

    }

    @Override protected void setImage() {

    }

    @Override protected WebViewClient getWebViewClient() {
        return webViewClient;
    }

    /**
     * 将XML文档解析成对象
     */
    public FridgeDescribeDomain convertXml(DeviceBean deviceBean) {

        // Turns the device's stored XML into a domain object using a parser chosen by the device's
        // typeId. Any exception is printed and null is returned; the bytes use the platform's
        // default charset.
        ByteArrayInputStream inputStream = null;
        FridgeDescribeDomain entity = null;
        try {
            // 将要解析的XML数据转换成输入流形式
            if (deviceBean.getXml() != null) {
                inputStream = new ByteArrayInputStream(deviceBean.getXml().getBytes());
            }
            entity = new PullFridgeDescribeParser(getActivity(), deviceBean.getTypeId()).parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // A null or empty "sectionId" leaves the current page as it is.
        if (getActivity().getIntent().getStringExtra("sectionId") == null || getActivity().getIntent().getStringExtra("sectionId").equals("")) {

        } else {
            // The host intent does not change, so every resume while "sectionId" is set reloads
            // that section page. This replaces whatever page the user had navigated to. The phone
            // number here comes from SpUserInfoUtils rather than UserLoginConstant.
            String url = "https://api.kitchenapp.example/community/kitchen.html?sectionId=" + getActivity().getIntent()
                    .getStringExtra("sectionId") + "&userId=" + UserLoginConstant.getNew_userid() + "&phoneNumber=" + SpUserInfoUtils.getInstance(getActivity())
                    .getRealName() + "#";
            if (!(mWebView instanceof View)) {
                mWebView.loadUrl(url);
            } else {
                VdsAgent.loadUrl((View) mWebView, url);
            }
            Log.e(TAG, "onResume" + getActivity().getIntent().getStringExtra("sectionId"));
        }
    }

    /**
     * Switches the header into detail mode: the title bar and back button become visible with the
     * title "详情", and the refresh and mine icons are hidden.
     */
    private void showDetailTitle() {
        mLayoutTitle.setVisibility(View.VISIBLE);
        mImgBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("详情");
        mRefreshWeb.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
    }
}
