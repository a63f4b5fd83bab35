/*
 * Hosts a JsWebView in a fragment, loads the URL passed as the second argument and carries
 * messages both ways between the page and native code. onCreate reads title and URL from the
 * arguments, onCreateView binds the view, and onViewCreated sets up the client, scroll forwarding
 * and default handler, loads the URL and then registers the receive handler. The gson field
 * created in onViewCreated is what handlerOperation parses with, so the bridge works only once the
 * view exists. Page messages go to an optional HandlerReceiveListener and may open a user profile,
 * while sendMsgToJs sends the other way until onDestroyView destroys the web view and nulls the
 * field.
 */
package com.galdarix.uhome.common.fragments;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.JsWebViewActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.view.JsWebView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.hs.biz.personal.R;

@Instrumented
public class JsWebViewFragment extends Fragment implements JsWebView.OnReceivedListener {
    /**
     * ARG_PARAM1 carries the page title and ARG_PARAM2 the URL, as onCreate reads them into
     * webTitle and webUrl.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.webView)
    JsWebView webView;

    /**
     * Assigned in onViewCreated and used by handlerOperation, so it is null before the view is
     * created.
     */
    public Gson gson;
    private String webTitle;
    private String webUrl;

    private OnFragmentInteractionListener mListener;
    /**
     * Name registered on the web view for calls coming from the page; the send name below is the
     * page-side handler that sendMsgToJs calls.
     */
    private static final String mJSBridgeReceiveHandlerName = "haier.webbridge.receivehandler";
    private static final String mJSBridgeSendHandlerName = "haier.webbridge.sendhandler";
    private OnWebViewScrollListener onWebViewScrollListener;
    private HandlerReceiveListener mHandlerReceiveListener;

    public JsWebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JsWebViewFragment.
     */
    public static JsWebViewFragment newInstance(String param1, String param2) {
        JsWebViewFragment fragment = new JsWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Keeping the values in the arguments bundle lets them survive when the framework
        // recreates the fragment through the empty constructor.
        fragment.setArguments(args);
        return fragment;
    }

    public void setHandlerReceiveListener(HandlerReceiveListener mHandlerReceiveListener) {
        this.mHandlerReceiveListener = mHandlerReceiveListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments webTitle and webUrl stay null.
        if (getArguments() != null) {
            webTitle = getArguments().getString(ARG_PARAM1);
            webUrl = getArguments().getString(ARG_PARAM2);
        }
    }

    public interface HandlerReceiveListener {
        void handlerReceive(WebMsgBean.Receive receive);

        void handleData(WebNewBean webBean);
    }

    public interface OnWebViewScrollListener {
        void onScroll(int scrollY);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.galdarix.uhome.appliance.R.layout.fragment_js_web_view, container, false);
        // Fills webView, which every setup step in onViewCreated uses.
        ButterKnife.bind(JsWebViewFragment.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gson = new Gson();
        BridgeWebViewClient webViewClient = new BridgeWebViewClient(webView) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // The bridge client handles its own protocol URLs first; only URLs it declines are
                // decided below.
                boolean isOverride = super.shouldOverrideUrlLoading(webView, url);
                if (!isOverride) {
                    // For a URL like "…?videopost=1&id=42&x=1", start_pos points just after "id="
                    // and end_pos at the next "&", so 42 is parsed and the video screen opens;
                    // without a following "&" the id runs to the end of the URL.
                    if (url.contains("videopost=1")) {
                        try {
                            int start_pos = url.indexOf("id=") + 3;
                            int end_pos = url.indexOf("&", start_pos);
                            if (end_pos < 0) {
                                end_pos = url.length();
                            }
                            int videoId = Integer.parseInt(url.substring(start_pos, end_pos));
                            InformationFlowVideoActivity.startActivity(getActivity(), videoId, 0);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        isOverride = true;
                    } else {
                        // Every other URL is loaded in this same web view through VdsAgent instead
                        // of leaving the navigation to the system.
                        VdsAgent.loadUrl(webView, url);
                        isOverride = true;
                    }
                }
                return isOverride;
            }
        };

        // Used for page messages that name no registered handler.
        webView.setDefaultHandler(new DefaultHandler());
        webView.setOnReceivedListener(this);
        webView.setWebViewClient(webViewClient);
        // Only the new vertical offset t is forwarded; the listener is read on each scroll, so it
        // can be set or cleared at any time.
        webView.setOnScrollListener(new JsWebView.OnScrollListener() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (onWebViewScrollListener != null) {
                    onWebViewScrollListener.onScroll(t);
                }
            }
        });
        // The page starts loading before the receive handler below is registered.
        VdsAgent.loadUrl(webView, webUrl);

        //注册方法供Js调用
        webView.registerHandler(mJSBridgeReceiveHandlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.i("BridgeWebView", "handler = submitFromWeb, data from web = " + data);
                // Whatever handlerOperation returns is passed back to the page as its reply.
                function.onCallBack(handlerOperation(data));
            }
        });
    }

    /**
     * 本地调用JS端注册的方法
     */
    public void sendMsgToJs(WebMsgBean.Receive receive, CallBackFunction function) {
        // Before the view is bound or after onDestroyView the field is null, so the message is
        // dropped and function is never called.
        if (webView != null) {
            Gson gson = new Gson();
            String data = gson.toJson(receive);
            webView.callHandler(mJSBridgeSendHandlerName, data, function);
        }
    }


    /**
     * 根据{@link com.github.lzyzsd.jsbridge.BridgeHandler}中data参数
     * 来执行对应的操作
     *
     * @param data 需要执行操作的标示
     * @return 返回给JS的结果
     */
    protected String handlerOperation(String data) {
        // Every return path sends this same reply with err "0" and "success"; its type is left
        // unset.
        WebMsgBean.send send = new WebMsgBean.send();
        send.err = "0";
        send.msg = "success";

        // The same JSON is parsed into three bean types in turn; empty input makes fromJson return
        // null, which ends here with the success reply.
        WebMsgBean.Receive receive = gson.fromJson(data, WebMsgBean.Receive.class);
        if (receive == null) {
            return gson.toJson(send);
        }
        Log.d("BridgeWebView", "事件类型：" + receive.type);
        WebNewBean webNewBean = gson.fromJson(data, WebNewBean.class);
        // The listener sees each message before the avatar check below runs.
        if (mHandlerReceiveListener != null) {
            mHandlerReceiveListener.handlerReceive(receive);
            mHandlerReceiveListener.handleData(webNewBean);
        }

        //点击用户头像
        WebBean bean = gson.fromJson(data, WebBean.class);
        if ("haier.webbridge.useravatarclicked".equals(bean.getType())) {
            WebBean.WebData webData = bean.getData();
            if (webData == null) {
                return gson.toJson(send);
            }
            //点击用户头像跳转到用户中心
            OtherPersonCenterActivity.startActivity(getActivity(), webData.getUid(), UserLoginConstant.getRealName(), "");
            return gson.toJson(send);
        }
        return gson.toJson(send);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check lets this run safely more than once; nulling the field makes sendMsgToJs
        // a no-op afterwards.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onReceivedTitle(String title) {
        // The title is shown only when the host is JsWebViewActivity; other hosts ignore it.
        if (getActivity() instanceof JsWebViewActivity) {
            ((JsWebViewActivity) getActivity()).textTitle.setText(title);
        }

    }

    @Override
    public void onReceivedIcon(Bitmap icon) {

    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onReceivedError() {

    }

    @Override
    public void onReceivedSslError() {

    }

    public void setOnWebViewScrollListener(OnWebViewScrollListener onWebViewScrollListener) {
        this.onWebViewScrollListener = onWebViewScrollListener;
    }

    /**
     * This and the three overrides below report each visibility change to VdsAgent after the
     * framework's own handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
