/*
 * Shows the community web page in a WebView and turns some of its links into native screens.
 * onViewCreated hands the WebView to CommunityH5Helper, which loads the page with login parameters
 * and reloads it on login broadcasts. It also subscribes to RxBus delete events that reload the
 * page, and onDestroy releases both. The WebViewClient matches links by substring: login,
 * topic-detail, create-topic and personal-page links are handled natively or rewritten, and other
 * http(s) links load in place. onResume reloads a section when the host intent carries one.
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
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseWebFragment;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body.DelSubject;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.PersonCenterActivity;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.wifi.WifiUtil;

import java.io.ByteArrayInputStream;

import rx.Subscription;
import rx.functions.Action1;

public class CommunityH5Fragment extends BaseWebFragment {
    /**
     * Base page of the community site; every URL that this class and CommunityH5Helper build
     * starts from it.
     */
    public static final String QUANQUAN_URL = "https://community.example/quanquan/index.html";
    private String TAG = CommunityH5Fragment.class.getSimpleName();
    /**
     * Delete-event subscription, created in onViewCreated and released in onDestroy.
     */
    Subscription mSubscription;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after super.onViewCreated so that mWebView exists. The helper stores the
        // activity and the WebView and, if a token is present, loads this URL at once with the
        // user id and phone appended.
        CommunityH5Helper.getInstance().registerLoginReceiver(getActivity(),mWebView,QUANQUAN_URL);
        mRefreshWeb.setVisibility(View.GONE);
        ivMine.setVisibility(View.VISIBLE);
        ivMine.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                MobEventHelper.onEvent(getActivity(),"UM_HOME_08");
                // A non-empty access token counts as logged in; without one the login screen opens
                // instead of the personal center.
                if(!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
                    Intent intent =new Intent(getActivity(), PersonCenterActivity.class);
                    intent.putExtra("userId", UserLoginConstant.getNew_userid());
                    startActivity(intent);
                }else{
                    Intent intent =new Intent();
                    intent.setClass(getActivity(), LoginMainActivity.class);
                    startActivity(intent);
                }
            }
        });

        myFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the current page; the spinner is cleared only in onPageFinished, and
                // only for the index page.
                mWebView.reload();
            }
        });
        // If the view is created again while the old subscription is live, cancelling it first
        // stops a delete event from reloading the page twice.
        if(mSubscription!=null&&!mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        mSubscription= RxBus.getDefault().toObservable(DelSubject.class)
                .subscribe(new Action1<DelSubject>() {
                    @Override
                    public void call(DelSubject delSubject) {
                        // Only events whose type is exactly "delSubject" reload the page; all
                        // other types are ignored.
                        if(delSubject.getType().equals("delSubject")){
                            mWebView.reload();
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommunityH5Helper.getInstance().unRegisterLoginReceiver();
        if(mSubscription!=null&&!mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }

    @Override
    protected void setImage() {
        ivMine.setImageResource(R.drawable.icon_wode);
    }

    @Override
    protected void setInterceptWebViewUrl(String url, int viewType) {
    }

    @Override
    protected void setTitle() {
        mTvTitle.setText("社区");
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The listener only reports the click to the analytics agent; tapping the title
                // has no other effect.
                VdsAgent.onClick(this, v);
            }
        });
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e(TAG,"shouldOverrideUrlLoading--url:"+url);
                   error_show.setVisibility(View.GONE);

                    loadHistoryUrls.add(url);
                    if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                        /*登录链接*/
                        if(url.contains("quanquan/login")){
                            // When the user is logged in, the helper reloads the index with
                            // credentials and returns false, so the WebView also goes on to the
                            // login URL. When not, it opens the login screen and returns true.
                            return CommunityH5Helper.getInstance().startToLogin(url);
                        }else if(url.contains("quanquan/ndetail") && Uri.parse(url).getQueryParameter("id") != null){
                            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
                            Uri uri = Uri.parse(url);
                            // The "id" query parameter must be a number. A non-numeric id makes
                            // Long.valueOf throw.
                            intent.putExtra("subject_id", Long.valueOf(uri.getQueryParameter("id")).longValue());
                            //WebView里面的Flags
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        }else if(url.contains("quanquan/createsubject")){
                            // Creating a topic needs a login. A logged-in user gets the page
                            // reloaded with user and device details, while a guest is sent to the
                            // login screen and the WebView stays on its current page.
                            if(!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
                                //隐藏title
                                mLayoutTitle.setVisibility(View.GONE);

                                // Fridge model sent to the page; it stays "nofridge" unless a
                                // device is stored for the user's phone number and its XML parses
                                // to a description.
                                String model = "nofridge";
                                DeviceBean bean = DeviceDaoUtils.getDeviceInfo(UserLoginConstant.getRealName());
                                if(bean!=null){
                                    Log.d(TAG,bean.getName()+","+bean.getBrand() +","+ bean.getXml());
                                    if(bean.getXml()!=null&&!bean.getXml().equals("")){
                                        FridgeDescribeDomain fridgeDescribeInfo = convertXml(bean);
                                        if(fridgeDescribeInfo!=null){
                                            model = fridgeDescribeInfo.getModel();
                                        }
                                    }
                                }
                                // Appends the parameters to the intercepted URL and ends it with
                                // "#". For example, .../quanquan/createsubject with no stored
                                // device becomes
                                // .../createsubject?userId=U&phoneNumber=P&mModel=M&sysVersion=S&fModel=nofridge&appVersion=A#.
                                url = url+"?userId="+ UserLoginConstant.getNew_userid()+"&phoneNumber="+UserLoginConstant.getRealName()
                                        +"&mModel="+ Build.MODEL +"&sysVersion="+ Build.VERSION.RELEASE
                                        +"&fModel="+ model +"&appVersion="+UserLoginConstant.getAppVersion()+"#";
                                // Below Honeycomb the WebView loads the URL directly; on later
                                // versions the load goes through the GrowingIO agent's loadUrl.
                                // The same split appears at every load in this class.
                                if(Build.VERSION.SDK_INT <Build.VERSION_CODES.HONEYCOMB){
                                    mWebView.loadUrl(url);
                                }else {
                                    VdsAgent.loadUrl(mWebView,url);
                                }

                            }else {
                                Intent intent =new Intent();
                                intent.setClass(getActivity(), LoginMainActivity.class);
                                startActivity(intent);
                            }
                            return true;
                        }else if(url.contains("quanquan/my")){
                            // Personal-page links open the native screen for the user in tuserId.
                            // phoneNumber and wxSubject are passed on as read, so any missing
                            // parameter arrives as null.
                            if(!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
                                Uri uri = Uri.parse(url);
                                String tuserId = uri.getQueryParameter ("tuserId");
                                String phone = uri.getQueryParameter ("phoneNumber");
                                String wxSubject = uri.getQueryParameter("wxSubject");
                                Intent intent1 =new Intent(getActivity(), OtherPersonCenterActivity.class);
                                LogUtil.e(TAG,"userid="+tuserId);
                                intent1.putExtra("userId", tuserId);
                                intent1.putExtra("phone", phone);
                                intent1.putExtra("wxSubject", wxSubject);
                                intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent1.setSelector(null);
                                startActivity(intent1);
                            }else {
                                Intent intent =new Intent();
                                intent.setClass(getActivity(), LoginMainActivity.class);
                                startActivity(intent);
                            }
                            return true;
                        }else if(url!=null&&(url.startsWith("http:")||url.startsWith("https:"))){
                            if(Build.VERSION.SDK_INT <Build.VERSION_CODES.HONEYCOMB){
                                mWebView.loadUrl(url);
                            }else {
                                VdsAgent.loadUrl(mWebView,url);
                            }
                        }
                    }
            // Also reached after the generic load above and for non-http(s) URLs, which are
            // recorded but never opened.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError: failingUrl = "+failingUrl +" , "+description );
                    // The error overlay appears only when the device has no network; other load
                    // errors leave the page as it is.
                    if(!WifiUtil.isNetworkAvailable(getActivity())){
                        error_show.setVisibility(View.VISIBLE);
                    }
                }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);


        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.e(TAG,"onPageFinished--url:"+url);
                       //加载完毕后
            if(url==null){
                return;
            }
            // Only the index page restores the title bar hidden by the create-topic branch and
            // stops the pull-to-refresh spinner; other pages leave both unchanged.
            if(url.contains("quanquan/index")){
                LogUtil.e(TAG, "quanquan/index--标题栏显示:");
                mLayoutTitle.setVisibility(View.VISIBLE);
                myFresh.setRefreshing(false);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Defers to the default WebViewClient handling, which cancels the load on a
            // certificate error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Newer WebView versions report errors through this overload; forwarding the code,
            // description and URL keeps one error path for all versions.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    };

    /**
     * @Description :根据XML判断设备类型
     */
    public FridgeDescribeDomain convertXml(DeviceBean deviceMain){
        // Reads the device XML as bytes in the platform default charset and parses it with a
        // parser set up for the device's type id. A null XML leaves the stream null and still
        // reaches the parser. Any exception is printed and the method returns null, which the
        // caller treats as no model.
        ByteArrayInputStream inStream = null;
        FridgeDescribeDomain fridgeDescribeInfo = null;
        try {
            if(deviceMain.getXml()!=null){
                inStream = new ByteArrayInputStream(deviceMain.getXml().getBytes());
            }
            PullFridgeDescribeParser parser = new PullFridgeDescribeParser(getActivity(), deviceMain.getTypeId());
            fridgeDescribeInfo = parser.parse(inStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fridgeDescribeInfo;
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
        // Runs on every resume while the host activity's intent holds a non-empty sectionId, so
        // each return to the fragment reloads that section.
        if(getActivity().getIntent().getStringExtra("sectionId")!=null&&!getActivity().getIntent().getStringExtra("sectionId").equals("")){
            // For example, sectionId 12 gives QUANQUAN_URL?sectionId=12&userId=U&phoneNumber=P#,
            // with the phone read from SpUserInfoUtils rather than from UserLoginConstant.
            String url = QUANQUAN_URL+"?sectionId="+getActivity().getIntent().getStringExtra("sectionId")
                    +"&userId="+ UserLoginConstant.getNew_userid()
                    +"&phoneNumber="+ SpUserInfoUtils.getInstance(getActivity()).getRealName()+"#";
            if(Build.VERSION.SDK_INT <Build.VERSION_CODES.HONEYCOMB){
                mWebView.loadUrl(url);
            }else {
                VdsAgent.loadUrl(mWebView,url);
            }
            Log.e(TAG, "onResume"+getActivity().getIntent().getStringExtra("sectionId"));
        }
    }

    @Override
    public void setWebViewLoadUrl() {
        mUrl = QUANQUAN_URL;
    }

    /**
     * 详情页的title
     */
    private void showDetailTitle() {
        // Switches the header to detail mode: the bar and back button are shown, the title is set,
        // and the refresh and mine icons are hidden.
        mLayoutTitle.setVisibility(View.VISIBLE);
        mImgBack.setVisibility(View.VISIBLE);
        mTvTitle.setText("详情");
        mRefreshWeb.setVisibility(View.GONE);
        ivMine.setVisibility(View.GONE);
    }

}
