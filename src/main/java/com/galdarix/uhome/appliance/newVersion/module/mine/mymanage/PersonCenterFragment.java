package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.bbs.AllMessageActivity;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.MessageUtil;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.PersonRelayItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.OfficialContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter.OfficialPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.MinePageActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.SetupActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.MyCollectActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter.PersonFuncAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.PersonFunc;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.UserFollow;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.contract.PersonContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.presenter.PersonPresenter;
import com.galdarix.uhome.appliance.newVersion.module.salemap.SaleMapActivity;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.util.netstate.NetWorkUtil;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.bbs.HttpMessageUtil;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.wifi.WifiUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.coupon.CouponsActivity;
import com.smart.haier.zhenwei.order.OrderListActivity;
import com.smart.haier.zhenwei.ui.activity.AddressListActivity;
import com.smart.haier.zhenwei.ui.activity.ShoppingCartActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonCenterFragment extends BaseFragment implements OfficialContract.IOfficialView, PersonContract.PersonView {
    @BindView(R.id.title_layout)
    RelativeLayout titleLxg;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;

    @BindView(R.id.pUserHeader)
    CircleView pUserHeader;
    @BindView(R.id.tv_follow)
    ImageView tvFollow;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.rl_pSummary)
    LinearLayout rlPSummary;
    @BindView(R.id.gv_detail)
    ListViewForScrollView gvDetail;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag5)
    TextView tvTag5;
    @BindView(R.id.ll_tags1)
    LinearLayout llTags1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_tag6)
    TextView tvTag6;
    @BindView(R.id.ll_tags2)
    LinearLayout llTags2;
    @BindView(R.id.ll_summaryBottom)
    LinearLayout llSummaryBottom;
    @BindView(R.id.rl_myBottom)
    RelativeLayout rlMyBottom;
    @BindView(R.id.ll_otherBottom)
    LinearLayout llOtherBottom;
    @BindView(R.id.otherView)
    WebView otherView;

    private static final int LOOK_CODE_ERROR = 11;
    @BindView(R.id.tv_addTag)
    ImageView tvAddTag;
    @BindView(R.id.tv_userNick)
    TextView tvUserNick;
    @BindView(R.id.myScroll)
    ScrollView myScroll;
    @BindView(R.id.btn_otherLeft)
    Button btnOtherLeft;
    String userId = "";
    String phone = "";
    String webUrl = "http://community.example/quanquan/my.html";
    boolean isFollow = false;
    List<BigTag> setTags = new ArrayList<>();

    String fromSource = "";
    String wxSubject = "";
    OfficialPresenter officialPresenter;
    int offUnReadNum = 0;
    boolean redIsVisible = false;
    int replyNum = 0;
    int supportNum = 0;

    //个人模块
    PersonFuncAdapter funcAdapter;
    List<PersonFunc> funcs;

    Context mContext;

    /**
     * The values are held in plain fields, not fragment arguments. A fragment recreated by the
     * system therefore starts with the empty defaults, and only the token branch of resume reloads
     * userId and phone.
     */
    public static PersonCenterFragment newInstance(String userId, String phone, String wxSubject) {
        PersonCenterFragment fragment = new PersonCenterFragment();
        fragment.setUserId(userId);
        fragment.setPhone(phone);
        fragment.setWxSubject(wxSubject);
        return fragment;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWxSubject(String wxSubject) {
        this.wxSubject = wxSubject;
    }

    PersonPresenter personPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here. mContext and both presenters must exist before initData builds the
        // adapter and getUserData sends requests. initView sets fromSource, which resume reads.
        View view = inflater.inflate(R.layout.activity_person_center, container, false);
        ButterKnife.bind(this, view);
        tvTitleInfo.setText("我的");
        btnLeft.setVisibility(View.VISIBLE);
        mContext = getActivity();
        personPresenter = new PersonPresenter();
        personPresenter.attachView(this);
        officialPresenter = new OfficialPresenter();
        officialPresenter.attachView(this);
        initView();
        initData();
        getUserData();
        return view;
    }

    public void initView() {
        btnLeft.setVisibility(View.GONE);
        fromSource = "my";
        titleLxg.setVisibility(View.VISIBLE);
        tvAddTag.setVisibility(View.VISIBLE);
        tvFollow.setVisibility(View.GONE);
        llOtherBottom.setVisibility(View.GONE);
        rlMyBottom.setVisibility(View.VISIBLE);
        btnOtherLeft.setVisibility(View.GONE);
    }


    public void initWebView(String url) {
        WebSettings webSettings = otherView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //是否显示缩放按钮
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        WebView webView = otherView;
        // A WebView is always a View, so for a non-null otherView the VdsAgent path is the one
        // that runs.
        if (!(webView instanceof View)) {
            webView.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webView, url);
        }
        otherView.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Routes every navigation inside otherView. Topic detail URLs open TopicDetailActivity; all
     * other URLs stay in the WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e(TAG, "url=" + url);
            if (url != null && url.contains("quanquan/ndetail") && Uri.parse(url).getQueryParameter("id") != null) {
                Intent intent = new Intent(mContext, TopicDetailActivity.class);
                // Topic links with an id leave the WebView and open natively. A non-numeric id
                // parameter makes Long.valueOf throw NumberFormatException inside this callback.
                intent.putExtra("subject_id", Long.valueOf(Uri.parse(url).getQueryParameter("id")).longValue());
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setSelector(null);
                startActivity(intent);
            } else {
                WebView webView = view;
                if (!(webView instanceof View)) {
                    webView.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) webView, url);
                }
            }
            // Returning true stops the WebView from loading the URL itself. Every non-topic URL is
            // loaded explicitly above instead.
            return true;
        }
    }

    @Override
    public void showOffical(OfficialBean<List<OfficialItem>> officialBean) {
        // Null or empty results leave offUnReadNum at its previous value. Otherwise items with
        // read status 0 are counted and the red dot is refreshed.
        if (officialBean.getResults() != null && officialBean.getResults().size() != 0) {
            List<OfficialItem> data = officialBean.getResults();
            offUnReadNum = 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getReadStatus() == 0) {
                    offUnReadNum++;
                }
            }
            redIsVisible = offUnReadNum > 0 || replyNum > 0 || supportNum > 0;
            funcAdapter.setRedIsVisible(redIsVisible);
            funcAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void clearOfficalSuccess(CommunityResult communityResult) {

    }

    /**
     * The order of funcs fixes the positions handled in MyOnItemClickListener, from 0 for address
     * management to 6 for settings. Reorder both together.
     */
    @Override
    public void initData() {
        funcs = new ArrayList<>();
        PersonFunc personFunc1 = new PersonFunc(R.drawable.icon_person_add, "地址管理");
        funcs.add(personFunc1);
        PersonFunc personFunc2 = new PersonFunc(R.drawable.icon_person_topic, "帖子");
        funcs.add(personFunc2);
        PersonFunc personFunc3 = new PersonFunc(R.drawable.icon_person_collect, "收藏");
        funcs.add(personFunc3);
        PersonFunc personFunc4 = new PersonFunc(R.drawable.icon_person_msg, "消息");
        funcs.add(personFunc4);
        PersonFunc personFunc5 = new PersonFunc(R.drawable.icon_person_map, "售后地图");
        funcs.add(personFunc5);
        PersonFunc personFunc6 = new PersonFunc(R.drawable.icon_person_kefu, "意见反馈");
        funcs.add(personFunc6);
        PersonFunc personFunc7 = new PersonFunc(R.drawable.icon_person_setup, "设置");
        funcs.add(personFunc7);
        funcAdapter = new PersonFuncAdapter(mContext, funcs);
        gvDetail.setAdapter(funcAdapter);
        gvDetail.setOnItemClickListener(new MyOnItemClickListener());
        tvUserNick.setFocusable(true);
        tvUserNick.setFocusableInTouchMode(true);
        tvUserNick.requestFocus();
    }


    /**
     * Every entry first requires an available network. Entries 4 (map) and 6 (settings) open
     * without login; the others send a logged-out user to LoginMainActivity. The analytics event
     * is recorded before the login check.
     */
    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        @Instrumented
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            VdsAgent.onItemClick(this, adapterView, view, position, id);
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                ToastUtils.show(mContext, "请检查网络", Toast.LENGTH_SHORT);
            } else if (position == 0) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "地址管理");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    AddressListActivity.startActivity(getActivity(), 1);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
            } else if (position == 1) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "帖子");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent(mContext, MySubjectActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("phone", phone);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
            } else if (position == 2) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "收藏");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent(mContext, MyCollectActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }

            } else if (position == 3) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "消息");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                ClickEffectiveUtils.onEvent(mContext, "1005000003");
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AllMessageActivity.class);
                    // Passes the counters as of the latest handled results. They stay 0 until the
                    // queries return.
                    intent.putExtra("offNum", offUnReadNum);
                    intent.putExtra("replyNum", replyNum);
                    intent.putExtra("supportNum", supportNum);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
            } else if (position == 4) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "售后地图");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                Intent intent = new Intent(mContext, SaleMapActivity.class);
                startActivity(intent);
            } else if (position == 5) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "意见反馈");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                // Entry 5 checks the network a second time through WifiUtil and shows its own
                // toast when offline.
                if (!WifiUtil.isNetworkAvailable(mContext)) {
                    Toast toast = Toast.makeText(mContext, "暂未联网", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                } else if (!UserLoginConstant.getAccessToken().isEmpty()) {
                    MobEventHelper.onEvent(mContext, "UM_HOME_010");
                    ClickEffectiveUtils.onEvent(mContext, "1005000004");
                    Intent intent = new Intent();
                    intent.setClass(mContext, FeedbacksChat.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginMainActivity.class));
                }
            } else if (position == 6) {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "设置");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                Intent intent = new Intent();
                intent.setClass(mContext, SetupActivity.class);
                startActivity(intent);
            }
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {//父FragMent界面切换时响应
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    /**
     * fromSource is set to "my" in initView and never changed in this class, so the first branch
     * depends only on whether an access token exists. When logged in, the identity is reloaded
     * from the login state and the data is fetched again. When logged out, a placeholder profile
     * with zero counts is shown.
     */
    private void resume() {
        Log.e(TAG, "fromSource = " + fromSource + "," + UserLoginConstant.getNew_userid());
        if (fromSource != null && fromSource.equals("my")) {
            if (!UserLoginConstant.getAccessToken().equals("")) {
                userId = UserLoginConstant.getNew_userid();
                phone = UserLoginConstant.getRealName();
                getUserData();
                llTags1.setVisibility(View.VISIBLE);
                llTags2.setVisibility(View.VISIBLE);
                tvAddTag.setVisibility(View.VISIBLE);
            } else {
                tvUserNick.setText("未登录");
                pUserHeader.setImageResource(R.drawable.zhongyuan);
                llTags1.setVisibility(View.GONE);
                llTags2.setVisibility(View.GONE);
                tvAddTag.setVisibility(View.GONE);
                tvFollowNum.setText("0");
                tvFansNum.setText("0");
            }
        }
        // This is checked separately from the token test above. Whenever isLogin() is false, a
        // TabPosition of 0 is posted on the default EventBus, on every resume.
        if (!UserLoginConstant.isLogin()) {
            EventBus.getDefault().post(new NewMainActivity.TabPosition(0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // otherView may already be null once the bindings are cleared. The WebView is hidden
        // before it is destroyed.
        if (otherView != null) {
            otherView.setVisibility(View.GONE);
            otherView.destroy();
        }
    }

    /**
     * Requests tags and follow counts for userId. This runs from onCreateView and again on every
     * logged-in onResume. For the logged-in user's own id, the name and avatar come from local
     * storage and the message badge is queried. For any other id, the server profile, including
     * follow state, arrives in getUserInfo.
     */
    public void getUserData() {
        personPresenter.getUserTags(HttpConstant.PERSON_BASE, userId);
        personPresenter.getUserFollow(HttpConstant.PERSON_BASE, userId);
        if (userId.equals(UserLoginConstant.getNew_userid())) {
            // An empty stored nickname falls back to the real name.
            if (SpUserInfoUtils.getInstance(mContext).getNickName().equals("")) {
                tvUserNick.setText(UserLoginConstant.getRealName());
            } else {
                tvUserNick.setText(SpUserInfoUtils.getInstance(mContext).getNickName());
            }
            LogUtil.e(TAG, "头像：" + SpUserInfoUtils.getInstance(mContext).getHeadimg());
            ImageLoader.getInstance().displayImage(SpUserInfoUtils.getInstance(mContext).getHeadimg(), pUserHeader);
            getMsgReadState();
        } else {
            AddFollowBody addFollowBody = new AddFollowBody(UserLoginConstant.getNew_userid(), userId, wxSubject);
            personPresenter.getUserInfo(HttpConstant.PERSON_BASE, addFollowBody);
        }
    }


    /**
     * Starts three independent queries. Official results land in showOffical, and reply and
     * support results in mhandler, in no fixed order.
     */
    public void getMsgReadState() {
        OfficialBody officialBody = new OfficialBody(UserLoginConstant.getNew_userid(), 1, 10);
        officialPresenter.getOfficials(HttpConstant.URL_QUANQUAN_COLLECTION, officialBody);
        MessageUtil.queryReplyMessage(mhandler);
        MessageUtil.querySupportMessage(mhandler);
    }

    @Override
    public void showAllTags(List<BigTag> allTags) {

    }

    /**
     * Fills up to six tag slots. An empty or null list clears setTags, hides both rows and leaves
     * only the add button. One tag uses tvTag3, two use tvTag3 and tvTag4, and three to six fill
     * from tvTag1 upward in order. A list longer than six matches no branch, so both rows are
     * shown with whatever the slots held before.
     */
    @Override
    public void showUserTags(List<BigTag> tags) {
        if (tags == null || tags.size() == 0) {
            setTags.clear();
            tvAddTag.setVisibility(View.VISIBLE);
            llTags1.setVisibility(View.GONE);
            llTags2.setVisibility(View.GONE);
            return;
        } else {
            // setTags now refers to the same list object that was passed in.
            setTags = tags;
        }
        llTags1.setVisibility(View.VISIBLE);
        llTags2.setVisibility(View.VISIBLE);
        // For sizes 1 to 6 each branch sets the visibility of all six slots, so nothing from a
        // previous call stays visible.
        if (tags.size() == 1) {
            tvTag3.setVisibility(View.VISIBLE);
            tvTag3.setText(tags.get(0).getName());
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag4.setVisibility(View.GONE);
            tvTag5.setVisibility(View.GONE);
            tvTag6.setVisibility(View.GONE);
        } else if (tags.size() == 2) {
            tvTag3.setText(tags.get(0).getName());
            tvTag4.setText(tags.get(1).getName());
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setVisibility(View.VISIBLE);
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag5.setVisibility(View.GONE);
            tvTag6.setVisibility(View.GONE);
        } else if (tags.size() == 3) {
            tvTag1.setText(tags.get(0).getName());
            tvTag2.setText(tags.get(1).getName());
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setText(tags.get(2).getName());
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setVisibility(View.GONE);
            tvTag5.setVisibility(View.GONE);
            tvTag6.setVisibility(View.GONE);
        } else if (tags.size() == 4) {
            tvTag1.setText(tags.get(0).getName());
            tvTag2.setText(tags.get(1).getName());
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setText(tags.get(2).getName());
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setText(tags.get(3).getName());
            tvTag4.setVisibility(View.VISIBLE);
            tvTag5.setVisibility(View.GONE);
            tvTag6.setVisibility(View.GONE);
        } else if (tags.size() == 5) {
            tvTag1.setText(tags.get(0).getName());
            tvTag2.setText(tags.get(1).getName());
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setText(tags.get(2).getName());
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setText(tags.get(3).getName());
            tvTag4.setVisibility(View.VISIBLE);
            tvTag5.setText(tags.get(4).getName());
            tvTag5.setVisibility(View.VISIBLE);
            tvTag6.setVisibility(View.GONE);
        } else if (tags.size() == 6) {
            tvTag1.setText(tags.get(0).getName());
            tvTag2.setText(tags.get(1).getName());
            tvTag1.setVisibility(View.VISIBLE);
            tvTag2.setVisibility(View.VISIBLE);
            tvTag3.setText(tags.get(2).getName());
            tvTag3.setVisibility(View.VISIBLE);
            tvTag4.setText(tags.get(3).getName());
            tvTag4.setVisibility(View.VISIBLE);
            tvTag5.setText(tags.get(4).getName());
            tvTag5.setVisibility(View.VISIBLE);
            tvTag6.setText(tags.get(5).getName());
            tvTag6.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showUserFollow(UserFollow userFollow) {
        // A null result keeps the previous counts.
        if (userFollow != null) {
            tvFollowNum.setText(String.valueOf(userFollow.getFollowCount()));
            tvFansNum.setText(String.valueOf(userFollow.getFansCount()));
        }
    }

    @Override
    public void addTagSuccess(CommunityResult result) {

    }

    @Override
    public void addFollowSuccess(CommunityResult result) {
        // Only retCode "00000" counts as success. Any other code shows the server's retInfo and
        // leaves isFollow and the icon unchanged.
        if (result.getRetCode().equals("00000")) {
            Toast toast = Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            isFollow = true;
            tvFollow.setImageResource(R.drawable.icon_person_followed);
        } else {
            Toast toast = Toast.makeText(mContext, result.getRetInfo(), Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }
    }

    @Override
    public void delFollowSuccess(CommunityResult result) {
        // Same success rule as addFollowSuccess; isFollow returns to false only on "00000".
        if (result.getRetCode().equals("00000")) {
            Toast toast = Toast.makeText(mContext, "取消关注成功", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            isFollow = false;
            tvFollow.setImageResource(R.drawable.icon_person_follow);
        } else {
            Toast toast = Toast.makeText(mContext, result.getRetInfo(), Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }

    }

    @Override
    public void getUserInfo(UserFollow userFollow) {
        // A null result leaves the header untouched. An empty or null nickname falls back to
        // UserLoginConstant.getRealName(), not to data from userFollow. isFollow is taken from the
        // server so the next tap on tv_follow picks add or delete correctly.
        if (userFollow != null) {
            if (userFollow.getNickName() == null || userFollow.getNickName().equals("")) {
                tvUserNick.setText(UserLoginConstant.getRealName());
            } else {
                tvUserNick.setText(userFollow.getNickName());
            }
            ImageLoader.getInstance().displayImage(userFollow.getImgSrc(), pUserHeader);
            tvFollowNum.setText(String.valueOf(userFollow.getFollowCount()));
            tvFansNum.setText(String.valueOf(userFollow.getFansCount()));
            if (userFollow.isFollow()) {
                isFollow = true;
                tvFollow.setImageResource(R.drawable.icon_person_followed);
            } else {
                isFollow = false;
                tvFollow.setImageResource(R.drawable.icon_person_follow);
            }
        }
    }


    @Override
    public void onFailure(Throwable e) {
    }

    /**
     * btn_left and btn_otherLeft are bound to this handler but do nothing.
     */
    @OnClick({R.id.btn_left, R.id.tv_follow, R.id.tv_addTag, R.id.ll_shopcart, R.id.ll_order, R.id.ll_coupon, R.id.pUserHeader, R.id.btn_otherLeft})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_left:
                break;
            case R.id.btn_otherLeft:
                break;
            case R.id.tv_addTag:
                MobEventHelper.onEventWithoutPro(mContext, "myAddUserTags");
                startActivity(new Intent(mContext, MyAddTagActivity.class));
                break;
            case R.id.pUserHeader: {
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "头像");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    // When logged in but viewing another user, the tap does nothing beyond the
                    // analytics event.
                    if (userId.equals(UserLoginConstant.getNew_userid())) {
                        startActivity(new Intent(mContext, MinePageActivity.class));
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }

            }
            break;
            case R.id.tv_follow:
                MobEventHelper.onEvent(getActivity(), "UM_HOME_014");
                AddFollowBody addFollowBody = new AddFollowBody(UserLoginConstant.getNew_userid(), userId, wxSubject);
                // isFollow changes only in the success callbacks. Taps made before a response
                // arrives send the same request again.
                if (!isFollow) {
                    personPresenter.addFollow(HttpConstant.PERSON_BASE, addFollowBody);
                } else {
                    personPresenter.delFollow(HttpConstant.PERSON_BASE, addFollowBody);
                }
                break;
            case R.id.ll_shopcart: {
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent(mContext, ShoppingCartActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
                // The analytics event is sent after navigation, whether or not the user was logged
                // in.
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "购物车");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);

            }
            break;
            case R.id.ll_order: {
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent(mContext, OrderListActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "我的订单");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
            }
            break;
            case R.id.ll_coupon: {
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    CouponsActivity.startActivity(mContext, "", "");
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
                Map<String, String> centerMap = new HashMap<>();
                centerMap.put("modelName", "优惠券");
                MobEventHelper.onEventMap(mContext, "myModelClick", centerMap);
            }
            break;
            default:
                break;
        }
    }


    /**
     * Created without a Looper argument, so it is tied to the Looper of the thread that constructs
     * the fragment. handleMessage writes the counters and calls funcAdapter, so that thread must
     * be the main thread, and initData must have run before any message arrives.
     */
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A failure is only logged; the counters and the red dot keep their last values.
                case LOOK_CODE_ERROR:
                    Logger.d("查询失败");
                    break;
                // Reply query result: replyNum is reset and recounted from these results. Only
                // items whose read status is the string "0" count; a null status is skipped.
                case 12:
                    HttpMessageUtil<PersonRelayItem> phm = (HttpMessageUtil<PersonRelayItem>) msg.obj;
                    replyNum = 0;
                    List<PersonRelayItem> datas = phm.getRetResult().getResults();
                    for (int i = 0; i < datas.size(); i++) {
                        PersonRelayItem relayItem = datas.get(i);
                        if (relayItem.getReadStatus() != null && relayItem.getReadStatus().equals("0")) {//未读
                            replyNum++;
                        }
                    }
                    // The red dot combines all three counters. offUnReadNum is written by
                    // showOffical, which also refreshes the red dot with its new count.
                    if (offUnReadNum > 0 || replyNum > 0 || supportNum > 0) {
                        redIsVisible = true;
                        funcAdapter.setRedIsVisible(redIsVisible);
                        funcAdapter.notifyDataSetChanged();
                    } else {
                        redIsVisible = false;
                        funcAdapter.setRedIsVisible(redIsVisible);
                        funcAdapter.notifyDataSetChanged();
                    }
                    break;
                // Support query result, counted the same way into supportNum. That count feeds
                // both the red dot and the extras passed to the message screen.
                case 14:
                    HttpMessageUtil<PersonRelayItem> psm = (HttpMessageUtil<PersonRelayItem>) msg.obj;
                    List<PersonRelayItem> supports = psm.getRetResult().getResults();
                    supportNum = 0;
                    for (int i = 0; i < supports.size(); i++) {
                        PersonRelayItem relayItem = supports.get(i);
                        if (relayItem.getReadStatus() != null && relayItem.getReadStatus().equals("0")) {//未读
                            supportNum++;
                        }
                    }
                    if (offUnReadNum > 0 || replyNum > 0 || supportNum > 0) {
                        redIsVisible = true;
                        funcAdapter.setRedIsVisible(redIsVisible);
                        funcAdapter.notifyDataSetChanged();
                    } else {
                        redIsVisible = false;
                        funcAdapter.setRedIsVisible(redIsVisible);
                        funcAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
