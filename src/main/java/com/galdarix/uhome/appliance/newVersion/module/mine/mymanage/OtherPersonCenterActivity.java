package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.bbs.AllMessageActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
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
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.bbs.HttpMessageUtil;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.galdarix.uhome.wifi.WifiUtil;
import com.hs.statistics.u.StatisticsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.smart.haier.zhenwei.coupon.CouponsActivity;
import com.smart.haier.zhenwei.order.OrderListActivity;
import com.smart.haier.zhenwei.ui.activity.AddressListActivity;
import com.smart.haier.zhenwei.ui.activity.ShoppingCartActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OtherPersonCenterActivity extends TitleActivity implements OfficialContract.IOfficialView, PersonContract.PersonView {

    private final static String TAG = "PersonCenterActivity";
    PersonPresenter personPresenter;
    OfficialPresenter officialPresenter;

    @BindView(R.id.title_layout)
    RelativeLayout titleLxg;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_otherLeft)
    Button btnOtherLeft;
    @BindView(R.id.tv_title_info)
    TextView tvTitleInfo;
    @BindView(R.id.pUserHeader)
    CircleView pUserHeader;
    @BindView(R.id.tv_follow)
    ImageView tvFollow;
    @BindView(R.id.tv_addTag)
    ImageView tvAddTag;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.rl_pSummary)
    LinearLayout rlPSummary;
    @BindView(R.id.gv_detail)
    ListView gvDetail;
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

    Context mContext;
    @BindView(R.id.tv_userNick)
    TextView tvUserNick;

    String userId = "";
    String phone = "";
    String webUrl = "https://portal.example/community/my.html";

    @BindView(R.id.otherView)
    WebView otherView;
    boolean isFollow = false;
    List<BigTag> setTags = new ArrayList<>();
    String fromSource = "";
    String wxSubject = "";

    /**
     * 启动Activity
     * @param context
     */
    public static void startActivity(Context context, String userId, String phone, String wxSubject) {
        Intent intent = new Intent(context, OtherPersonCenterActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("phone", phone);
        intent.putExtra("wxSubject", wxSubject);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_person_center);
        ButterKnife.bind(this);

        tvTitleInfo.setText("我的");
        btnLeft.setVisibility(View.VISIBLE);

        mContext = this;
        //绑定presenter
        personPresenter = new PersonPresenter();
        personPresenter.attachView(this);
        officialPresenter = new OfficialPresenter();
        officialPresenter.attachView(this);

        if (getIntent().getStringExtra("userId") != null && !getIntent().getStringExtra("userId").equals("")) {
            userId = getIntent().getStringExtra("userId");
        }

        if (getIntent().getStringExtra("phone") != null && !getIntent().getStringExtra("phone").equals("")) {
            phone = getIntent().getStringExtra("phone");
        }
        if (getIntent().getStringExtra("wxSubject") != null && !getIntent().getStringExtra("wxSubject").equals("")) {
            wxSubject = getIntent().getStringExtra("wxSubject");
        }

        if (getIntent().getIntExtra("fromKitchenPost",0)==1){
            webUrl = "https://portal.example/community/mykitchen.html";
        }
        initView();
        initData();
        getUserData();
    }

    public void initView() {

        if (userId.equals(UserLoginConstant.getNew_userid())) {
            startActivity(new Intent("com.hs.personal.index"));
            //神策上报我的首页事件
            StatisticsUtils.onSensors(mContext,"MineHomePage");
            finish();
            fromSource = "my";
            titleLxg.setVisibility(View.VISIBLE);
            tvAddTag.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.GONE);
            llOtherBottom.setVisibility(View.GONE);
            rlMyBottom.setVisibility(View.VISIBLE);
            btnOtherLeft.setVisibility(View.GONE);


        } else {
            fromSource = "other";
            titleLxg.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
            tvAddTag.setVisibility(View.GONE);
            rlMyBottom.setVisibility(View.GONE);
            llOtherBottom.setVisibility(View.VISIBLE);
            btnOtherLeft.setVisibility(View.VISIBLE);
            webUrl += "?userId=" + Uri.encode(UserLoginConstant.getNew_userid()) + "&wxSubject=" + Uri.encode(wxSubject) + "&phoneNumber=" + Uri.encode(phone) + "&tuserId=" + Uri.encode(userId) + "#";
            initWebView(webUrl);
        }
    }

    public void initWebView(String webUrl) {
        WebSettings webSettings = otherView.getSettings();
        //设置支持javaScript
        webSettings.setJavaScriptEnabled(true);
        //设置可访问文件
        webSettings.setAllowFileAccess(true);
        //是否支持缩放，默认true
        webSettings.setBuiltInZoomControls(true);
        //支持DOM
        webSettings.setDomStorageEnabled(true);
        //支持文件读取
        webSettings.setAllowFileAccess(true);
        // 开启应用程序缓存。
        webSettings.setAppCacheEnabled(true);
        //不允许https页面加载http资源
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        otherView.loadUrl(webUrl);
        //如果不设置WebViewClient，请求会跳转系统浏览器
        otherView.setWebViewClient(new MyWebViewClient());
    }

    /***************************************************************/
    /**
     * 显示官方消息数量
     *
     * @param officialBean
     */
    @Override
    public void showOffical(OfficialBean<List<OfficialItem>> officialBean) {
        if (officialBean.getResults() == null || officialBean.getResults().size() == 0) {
            return;
        }
        List<OfficialItem> ofs = officialBean.getResults();
        for (int i = 0; i < ofs.size(); i++) {
            OfficialItem item = ofs.get(i);
            if (item.getReadStatus() == 0) {//0未读
                offUnReadNum++;
            }
        }
    }

    @Override
    public void clearOfficalSuccess(CommunityResult result) {

    }

    List<PersonFunc> funcs;
    PersonFuncAdapter funcAdapter;

    public void initData() {
        funcs = new ArrayList<>();
        PersonFunc func = new PersonFunc(R.drawable.icon_person_add, "地址管理");
        funcs.add(func);
        PersonFunc func1 = new PersonFunc(R.drawable.icon_person_topic, "帖子");
        funcs.add(func1);
        PersonFunc func2 = new PersonFunc(R.drawable.icon_person_collect, "收藏");
        funcs.add(func2);
        PersonFunc func3 = new PersonFunc(R.drawable.icon_person_msg, "消息");
        funcs.add(func3);
        PersonFunc func4 = new PersonFunc(R.drawable.icon_person_map, "售后地图");
        funcs.add(func4);
        PersonFunc func5 = new PersonFunc(R.drawable.icon_person_kefu, "意见反馈");
        funcs.add(func5);
        PersonFunc func6 = new PersonFunc(R.drawable.icon_person_setup, "设置");
        funcs.add(func6);
        funcAdapter = new PersonFuncAdapter(mContext, funcs);
        gvDetail.setAdapter(funcAdapter);
        gvDetail.setOnItemClickListener(new MyOnItemClickListener());

        tvUserNick.setFocusable(true);
        tvUserNick.setFocusableInTouchMode(true);
        tvUserNick.requestFocus();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e(TAG, "url=" + url);
            if (url.contains("videopost=1")) {
                try {
                    int end = url.indexOf("&", url.indexOf("id="));
                    int topicId = Integer.parseInt(url.substring(url.indexOf("id=") + 3, end < 0 ? url.length() : end));
                    //启动分享流媒体动态
                    InformationFlowVideoActivity.startActivity(OtherPersonCenterActivity.this, topicId, 0);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if(url!=null&&url.contains("detail")){
                Intent intent = new Intent(mContext, TopicDetailActivity.class);
                String id = Uri.parse(url).getQueryParameter("id");
                if (id == null) {
                    view.loadUrl(url);
                    return true;
                }
                intent.putExtra("subject_id",Long.valueOf(id).longValue());
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setSelector(null);
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            return true;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "fromSource = " + fromSource + "," + UserLoginConstant.getNew_userid());
        if (fromSource != null && fromSource.equals("my")) {
            if (!UserLoginConstant.getAccessToken().equals("")) {
                userId = UserLoginConstant.getNew_userid();
                phone = UserLoginConstant.getRealName();
                getUserData();
            } else {
                tvUserNick.setText("未登录");
                pUserHeader.setImageResource(R.drawable.zhongyuan);
                llTags1.setVisibility(View.GONE);
                llTags2.setVisibility(View.GONE);
                tvAddTag.setVisibility(View.GONE);
                tvFollowNum.setText("0");
                tvFansNum.setText("0");
            }
        } else {
            otherView.reload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (otherView != null) {
            llOtherBottom.removeView(otherView);
            otherView.setVisibility(View.GONE);
            otherView.destroy();
        }
    }

    public void getUserData() {
        personPresenter.getUserTags(HttpConstant.PERSON_BASE, userId);
        personPresenter.getUserFollow(HttpConstant.PERSON_BASE, userId);
        if (userId.equals(UserLoginConstant.getNew_userid())) {
            tvUserNick.setText(SpUserInfoUtils.getInstance(mContext).getNickName());
            LogUtil.e(TAG, "头像：" + SpUserInfoUtils.getInstance(mContext).getHeadimg());
            ImageLoader.getInstance().displayImage(SpUserInfoUtils.getInstance(mContext).getHeadimg(), pUserHeader);
            getMsgReadState();
        } else {
            AddFollowBody body = new AddFollowBody(UserLoginConstant.getNew_userid(), userId,wxSubject);
            personPresenter.getUserInfo(HttpConstant.PERSON_BASE, body);
        }
    }

    int offUnReadNum =0;//官方消息未读数量,默认未读0条
    private HttpMessageUtil messageUtil;
    private static final int LOOK_CODE_SUCCESS = 10;
    private static final int LOOK_CODE_ERROR = 11;
    private List<PersonRelayItem> msgDto = new ArrayList<>();
    boolean redIsVisible = false;
    int replyNum = 0;//未读回复
    int supportNum = 0;//未读赞
    private Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 12://回复
                    HttpMessageUtil.RetResult ret = ((HttpMessageUtil) msg.obj).getRetResult();
                    List<PersonRelayItem> list2 = ret.getResults();

                    for (int i = 0; i < list2.size(); i++) {
                        PersonRelayItem relayItem = list2.get(i);
                        String isRead = relayItem.getReadStatus();
                        if (isRead != null) {
                            if (isRead.equals("0")) {//未读
                                replyNum++;
                            }
                        }
                    }
                    if (offUnReadNum > 0 || replyNum > 0 || supportNum > 0) {
                        redIsVisible = true;
                        funcAdapter.setRedIsVisible(redIsVisible);
                        funcAdapter.notifyDataSetChanged();
                    }
                    break;
                case 14://赞
                    HttpMessageUtil.RetResult ret4 = ((HttpMessageUtil) msg.obj).getRetResult();
                    List<PersonRelayItem> list3 = ret4.getResults();

                    for (int i = 0; i < list3.size(); i++) {
                        PersonRelayItem relayItem = list3.get(i);
                        String isRead = relayItem.getReadStatus();
                        if (isRead != null) {
                            if (isRead.equals("0")) {//未读
                                supportNum++;
                            }
                        }
                    }
                    if (offUnReadNum > 0 || replyNum > 0 || supportNum > 0) {
                        redIsVisible = true;
                        funcAdapter.setRedIsVisible(redIsVisible);
                        funcAdapter.notifyDataSetChanged();
                    }
                    break;
                case LOOK_CODE_SUCCESS:
                    messageUtil = (HttpMessageUtil) msg.obj;
                    HttpMessageUtil.RetResult result = messageUtil.getRetResult();
                    List<PersonRelayItem> list = result.getResults();
                    if (list != null && list.size() > 0) {
                        msgDto.clear();
                        Observable.from(list).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PersonRelayItem>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(PersonRelayItem personRelayItem) {

                                msgDto.add(personRelayItem);
                                String isRead = personRelayItem.getReadStatus();
                                if (isRead.equals("0")) {//未读=0，已读=1
                                    redIsVisible = UserLoginConstant.getAccessToken() != null && !UserLoginConstant.getAccessToken().isEmpty();
                                    funcAdapter.setRedIsVisible(redIsVisible);
                                    funcAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    break;
                case LOOK_CODE_ERROR:
                    Logger.d("查询失败");
                    break;
            }
        }
    };

    /**
     * 查询消息,消息读取（0未读，1已读，默认0）
     *
     * @param flag
     */
    private void queryMessage(final int flag) {
        //接口参数以及组装
        JSONObject contentListJsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            contentListJsonObject.put("bbsUserId", UserLoginConstant.getNew_userid());
            contentListJsonObject.put("currentPage", 1);
            contentListJsonObject.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Map<String, String> map = InitHeader.getHeader(false);
        // 请求服务获取结果
        String url = "";
        if (flag == 2) {//对回复我的评论的操作
            url = ServiceAddr.BBS_REPLY_QUERY;
        } else if (flag == 4) {//对回复我的赞的操作
            url = ServiceAddr.BBS_SUPPORT_QUERY;
        }
        VolleyIMPL.postNoHeaderResponse(url, contentListJsonObject, map,
                new IResponseListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String retInfo = response.getString("retInfo");
                            String retCode = response.getString("retCode");
                            if (retCode.equals("00000")) {
                                Gson gson = new Gson();
                                messageUtil = gson.fromJson(response.toString(), HttpMessageUtil.class);
                                LogUtil.i("获取消息 - messageUtil:" + messageUtil.toString());
                                Message msg = new Message();
                                msg.what = LOOK_CODE_SUCCESS;
                                msg.obj = messageUtil;
                                msg.arg1 = flag;
                                mhandler.sendMessage(msg);
                            } else {
                                mhandler.sendEmptyMessage(LOOK_CODE_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mhandler.sendEmptyMessage(LOOK_CODE_ERROR);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        mhandler.sendEmptyMessage(LOOK_CODE_ERROR);
                    }
                }, null);

    }

    public void getMsgReadState() {
        OfficialBody body = new OfficialBody(UserLoginConstant.getNew_userid(), 1, 10);

        officialPresenter.getOfficials(HttpConstant.URL_QUANQUAN_COLLECTION, body);

        MessageUtil.queryReplyMessage(mhandler);
        MessageUtil.querySupportMessage(mhandler);
    }

    /**************************************************************************/

    @Override
    public void showAllTags(List<BigTag> list) {

    }

    @Override
    public void showUserTags(List<BigTag> tags) {
        if (tags == null || tags.size() == 0) {
            setTags.clear();
            llTags1.setVisibility(View.GONE);
            llTags2.setVisibility(View.GONE);
            return;
        }
        setTags = tags;
        llTags1.setVisibility(View.VISIBLE);
        llTags2.setVisibility(View.VISIBLE);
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
    public void showUserFollow(UserFollow follow) {
        if (follow != null) {
            tvFollowNum.setText(String.valueOf(follow.getFollowCount()));
            tvFansNum.setText(String.valueOf(follow.getFansCount()));
        }
    }

    @Override
    public void addTagSuccess(CommunityResult result) {

    }

    @Override
    public void addFollowSuccess(CommunityResult result) {
        if (result.getRetCode().equals("00000")) {
            Toast.makeText(mContext, "关注成功", Toast.LENGTH_SHORT).show();
            isFollow = true;
            tvFollow.setImageResource(R.drawable.icon_person_followed);
            AddFollowBody body = new AddFollowBody(UserLoginConstant.getNew_userid(), userId,wxSubject);
            personPresenter.getUserInfo(HttpConstant.PERSON_BASE, body);
        } else {
            Toast.makeText(mContext, result.getRetInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void delFollowSuccess(CommunityResult result) {
        if (result.getRetCode().equals("00000")) {
            Toast.makeText(mContext, "取消关注成功", Toast.LENGTH_SHORT).show();
            isFollow = false;
            tvFollow.setImageResource(R.drawable.icon_person_follow);
            AddFollowBody body = new AddFollowBody(UserLoginConstant.getNew_userid(), userId,wxSubject);
            personPresenter.getUserInfo(HttpConstant.PERSON_BASE, body);
        } else {
            Toast.makeText(mContext, result.getRetInfo(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getUserInfo(UserFollow follow) {
        if (follow != null) {
            tvUserNick.setText(follow.getNickName());
            ImageLoader.getInstance().displayImage(follow.getImgSrc(), pUserHeader);
            tvFollowNum.setText(String.valueOf(follow.getFollowCount()));
            tvFansNum.setText(String.valueOf(follow.getFansCount()));
            if (follow.isFollow()) {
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

    @OnClick({R.id.btn_left,R.id.ll_coupon,R.id.btn_otherLeft, R.id.tv_addTag, R.id.pUserHeader, R.id.tv_follow,R.id.ll_shopcart, R.id.ll_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_otherLeft:
                finish();
                break;
            case R.id.tv_addTag://新增关注的标签

                MobEventHelper.onEvent(this, "UM_HOME_012");

                Intent intent = new Intent(mContext, AddTagActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selTags", (Serializable) setTags);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.pUserHeader:
                MobEventHelper.onEvent(this, "UM_HOME_09");

                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    if (userId.equals(UserLoginConstant.getNew_userid())) {//点击我的头像跳转到个人中心页面
                        startActivity(new Intent(mContext, MinePageActivity.class));
                    }
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_follow://关注/取消关注
                MobEventHelper.onEvent(this, "UM_HOME_014");

                AddFollowBody body = new AddFollowBody(UserLoginConstant.getNew_userid(), userId,wxSubject);
                if (!isFollow) {
                    personPresenter.addFollow(HttpConstant.PERSON_BASE, body);
                } else {
                    personPresenter.delFollow(HttpConstant.PERSON_BASE, body);
                }
                break;
                case R.id.ll_shopcart://购物车
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        startActivity(new Intent(mContext, ShoppingCartActivity.class));
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(mContext, LoginMainActivity.class);
                        startActivity(intent1);
                    }
                    break;
                case R.id.ll_order://我的订单
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        startActivity(new Intent(mContext, OrderListActivity.class));
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(mContext, LoginMainActivity.class);
                        startActivity(intent1);
                    }
                    break;
                    case R.id.ll_coupon://我的优惠卷
                        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                            CouponsActivity.startActivity(mContext,"","");
                        } else {
                            Intent intent1 = new Intent();
                            intent1.setClass(mContext, LoginMainActivity.class);
                            startActivity(intent1);
                        }
                        break;
        }
    }


    class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {//地址管理
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    AddressListActivity.startActivity(OtherPersonCenterActivity.this, 1);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
            } else if (position == 1) {//我的帖子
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
            } else if (position == 2) {//我的收藏
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent(mContext, MyCollectActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
            } else if (position == 3) {//消息

                MobEventHelper.onEvent(mContext, "1005000003");
                ClickEffectiveUtils.onEvent(mContext, "1005000003");

                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, AllMessageActivity.class);
                    intent.putExtra("offNum", offUnReadNum);
                    intent.putExtra("replyNum", replyNum);//未读回复
                    intent.putExtra("supportNum", supportNum);//未读赞
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, LoginMainActivity.class);
                    startActivity(intent);
                }
            } else if (position == 4) {//售后地图

                MobEventHelper.onEvent(mContext, "UM_HOME_015");

                Intent intent = new Intent(mContext, SaleMapActivity.class);
                startActivity(intent);
            } else if (position == 5) {//意见反馈

                if (!WifiUtil.isNetworkAvailable(mContext)) {
                    Toast.makeText(mContext, "暂未联网", Toast.LENGTH_SHORT).show();
                } else {
                    if (!UserLoginConstant.getAccessToken().isEmpty()) {

                        MobEventHelper.onEvent(mContext, "UM_HOME_010");

                        ClickEffectiveUtils.onEvent(mContext, "1005000004");


                        Intent intent = new Intent();
                        intent.setClass(mContext, FeedbacksChat.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(mContext, LoginMainActivity.class));
                    }
                }
            } else if (position == 6) {//设置

                // 埋点统计

                MobEventHelper.onEvent(mContext, "UM_HOME_03");

                Intent intent = new Intent();
                intent.setClass(mContext, SetupActivity.class);
                startActivity(intent);
            }
        }
    }

}
