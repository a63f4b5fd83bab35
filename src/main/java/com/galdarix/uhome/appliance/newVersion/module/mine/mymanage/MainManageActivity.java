package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.bbs.AllMessageActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.PersonRelayItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.MinePageActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.SetupActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.MyCollectActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.adapter.MyBbsAdapter;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.view.CircleView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.dbDevice.greenBean.UserLoginInfoBean;
import com.galdarix.uhome.dbDevice.operate.UserLoginInfoDao;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectListDtoF;
import com.galdarix.uhome.domain.bbs.HttpMessageUtil;
import com.galdarix.uhome.feedbacks.FeedbacksChat;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.galdarix.uhome.wifi.WifiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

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

/**
 * 我的管理页面
 */
public class MainManageActivity extends BaseAppCompatActivity implements View.OnClickListener {

    private final String TAG = MainManageActivity.class.getSimpleName();

    /**
     * 获取板块列表
     */
    private final int GET_CATEGORY_FINISH = 1001;

    @BindView(R.id.img_setup)
    LinearLayout img_setup;
    @BindView(R.id.collection)
    LinearLayout linear_collection;
    @BindView(R.id.linear_message)
    LinearLayout linear_message;
    @BindView(R.id.lin_customer)
    LinearLayout lin_customer;
    @BindView(R.id.scrllview)
    PullToRefreshScrollView scrllview;
    @BindView(R.id.lv_collect)
    ListViewForScrollView lv_collect;
    @BindView(R.id.tv_islogin)
    TextView tv_islogin;
    @BindView(R.id.img_head_portrait)
    CircleView img_head_portrait;
    /**
     * categoryList holds only the latest page. categoryList2 accumulates every page shown in the
     * list, and item clicks index into it.
     */
    List<BBSSubjectDto> categoryList;
    List<BBSSubjectDto> categoryList2;
    List<HttpBBSSubjectListDtoF> listdtof;
    /**
     * One-based page index. Page 1 rebuilds categoryList2 and shows the blank view on an empty
     * result; later pages append.
     */
    private int pageNumber = 1;
    private int successNum = 0;
    UserProfileBean mUserProfile;
    String userId;
    String realname;
    private MyBbsAdapter topicCollectAdapter;
    @BindView(R.id.rel_blank)
    RelativeLayout rel_blank;
    @BindView(R.id.tv_blank)
    TextView tv_blank;

    @BindView(R.id.my_img_back)
    ImageView my_img_back;


    @BindView(R.id.my_message)
    ImageView messageImageView;

    String nickname = "未命名";

    private int ifone = 0;

    private HttpMessageUtil messageUtil;

    // 登录信息库中的记录
    UserLoginInfoBean userLoginInfoBean;

    String avater;

    /**
     * Message codes for mhandler, which receives the results of queryMessage.
     */
    private static final int LOOK_CODE_SUCCESS = 10;
    private static final int LOOK_CODE_ERROR = 11;


    @Override
    protected int getLayoutId() {
        return   R.layout.frm_main_manage;
    }
    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }
    @Override
    protected void initViews(Bundle savedInstanceState){

    }
    @Override
    protected void initListeners() {

    }
    @Override
    protected void initData() {

        my_img_back.setOnClickListener(this);
        img_head_portrait.setOnClickListener(this);
        tv_islogin.setOnClickListener(this);
        linear_collection.setOnClickListener(this);
        linear_message.setOnClickListener(this);
        lin_customer.setOnClickListener(this);
        img_setup.setOnClickListener(this);
        // The click position indexes categoryList2, the list the adapter was built around.
        lv_collect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent();
                intent.setClass(MainManageActivity.this, TopicDetailActivity.class);
                // The subject id is added only when the accumulated list has entries; otherwise
                // the detail screen opens without it.
                if (categoryList2.size() > 0){
                    intent.putExtra("subject_id", categoryList2.get(position).getId());
                }
                startActivity(intent);
            }
        });
        initRefreshLabel();
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.my_img_back:
                finish();
                break;
            case R.id.collection:
                collection();
                break;
            case R.id.linear_message:
                message();
                break;
            case R.id.lin_customer:
                customer();
                break;
            case R.id.img_setup:
                setup();
                break;
            case R.id.img_head_portrait:
                // Only whether the token is empty is logged, never the token itself.
                LogUtil.e(TAG, "Token==================>" + (TextUtils.isEmpty(UserLoginConstant.getAccessToken()) ? "empty" : "present"));
                if (!UserLoginConstant.getAccessToken().isEmpty()) {
                    MobEventHelper.onEvent(this, "UM_HOME_09");
                    ClickEffectiveUtils.onEvent(this,"1005000001");
                    startActivity(new Intent(this, MinePageActivity.class));
                } else {
                    ClickEffectiveUtils.onEvent(this,"1005000017");
                    MobEventHelper.onEvent(this, "1005000017");
                    startActivity(new Intent(this, LoginMainActivity.class));
                }
                break;
            case R.id.tv_login: {
                if (UserLoginConstant.getAccessToken().isEmpty()) {
                    startActivity(new Intent(this, LoginMainActivity.class));
                }
            }
            break;
            default:
                break;
        }
    }

    private void setup() {
        MobEventHelper.onEvent(this, "UM_HOME_03");
        ClickEffectiveUtils.onEvent(this,"1005000005");
        Intent intent = new Intent();
        intent.setClass(this, SetupActivity.class);
        startActivity(intent);
    }
    private void customer() {
        // Without a network connection the tap does nothing, not even the redirect to login.
        if (WifiUtil.isNetworkAvailable(this)) {
            if (!UserLoginConstant.getAccessToken().isEmpty()) {
                MobEventHelper.onEvent(this, "UM_HOME_010");
                ClickEffectiveUtils.onEvent(this,"1005000004");
                // 跳转到客服
                Intent intent = new Intent();
                intent.setClass(this, FeedbacksChat.class);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, LoginMainActivity.class));
            }
        }
    }
    private void message() {
        MobEventHelper.onEvent(this, "1005000003");
        ClickEffectiveUtils.onEvent(this,"1005000003");
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            Intent intent = new Intent();
            intent.setClass(this, AllMessageActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginMainActivity.class);
            startActivity(intent);
        }
    }
    private void collection() {
        MobEventHelper.onEvent(this, "1005000002");
        ClickEffectiveUtils.onEvent(this,"1005000002");
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            Intent intent = new Intent();
            intent.setClass(this, MyCollectActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, LoginMainActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Created while the activity is constructed, so messages are handled on the main thread. This
     * is how getTopicList hands its worker-thread result to the UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_CATEGORY_FINISH:
                    // The pull-up listener is installed once, after the first result arrives, so
                    // paging cannot start before page 1 has loaded.
                    if (!isFrist) {
                        initRefreshView();
                        isFrist = true;
                    }
                    scrllview.onRefreshComplete();
                    DialogHelper.cancelRoundDialog();
                    // msg.obj can be null when the fetch returns nothing; initServerData treats
                    // null like an empty page.
                    categoryList = (List<BBSSubjectDto>) msg.obj;
                    LogUtil.e(TAG, categoryList+"=======================categoryList");
                    initServerData(categoryList);
                    break;
            }
        }
    };

    private void initServerData(List<BBSSubjectDto> data) {
        // Lets the list and blank view fill the scroll area even when there are only a few rows.
        scrllview.getRefreshableView().setFillViewport(true);
        DialogHelper.cancelRoundDialog();
        // An empty first page shows the "未上传帖子" placeholder. An empty later page only ends the
        // pull-up animation and leaves the shown rows as they are.
        if (data == null || data.size() == 0) {
            if (pageNumber == 1) {
                rel_blank.setVisibility(View.VISIBLE);
                lv_collect.setVisibility(View.GONE);
                tv_blank.setText("未上传帖子");
            } else {
                scrllview.onRefreshComplete();
            }
            return;
        }
        // A new list is created on page 1, so stale rows from an earlier load are dropped rather
        // than duplicated.
        if (pageNumber == 1) {
            categoryList2 = new ArrayList<BBSSubjectDto>();
        }
        categoryList2.addAll(data);
        // The adapter is created only when none exists. onStop clears it, so the first load after
        // returning builds an adapter around the list rebuilt on page 1.
        if (topicCollectAdapter == null) {
            topicCollectAdapter = new MyBbsAdapter(MainManageActivity.this, categoryList2, false, tv_islogin.getText().toString(),avater);
            lv_collect.setAdapter(topicCollectAdapter);
        } else {
            topicCollectAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then fetches 5 topics of page pageNumber for userId
     * on a new thread. pageNumber is read when the thread runs, after any increment.
     */
    public void getTopicList() {
        LogUtil.d(TAG, "getTopicList 开启线程 获取数据");
        DialogHelper.showRoundProcessDialog(mContext, "数据加载中", false);
        new Thread() {
            @Override
            public void run() {
                List<BBSSubjectDto> list = Http2ServiceBBS.findOtherByCondition("", null, -1L, 5, pageNumber, GET_CATEGORY_FINISH, userId);
                Message msg = new Message();
                msg.what = GET_CATEGORY_FINISH;
                msg.obj = list;
                handler.sendMessage(msg);
            }
        }.start();
    }

    private boolean isFrist = false;

    private void initRefreshView() {
        // PULL_FROM_END means only pulling up at the bottom triggers a load; the pull-down
        // callback is left empty.
        scrllview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        scrllview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Incremented before fetching, so the first pull-up after a fresh load requests
                // page 2. The reset to page 1 happens only in onResume.
                pageNumber++;
                getTopicList();
            }
        });
    }

    private void initRefreshLabel() {
        // An empty last-updated label hides the timestamp line of the loading header.
        scrllview.getLoadingLayoutProxy().setLastUpdatedLabel("");
        scrllview.getLoadingLayoutProxy().setPullLabel("上拉/下拉可以刷新");
        scrllview.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
        scrllview.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("个人中心");
        MobclickAgent.onResume(this);
        queryMessage(1);
        queryMessage(3);

        // Logged-in branch: it fills the header and loads the user's topics.
        if (UserLoginConstant.getAccessToken() != null && !UserLoginConstant.getAccessToken().isEmpty()) {

            rel_blank.setVisibility(View.GONE);
            // 用户ID
            userId = UserLoginConstant.getNew_userid();

            realname = UserLoginConstant.getRealName();
            // 用户真实姓名
            if (UserLoginConstant.getRealName() == null || UserLoginConstant.getRealName().equals("")) {
                rel_blank.setVisibility(View.VISIBLE);
            } else {
                userLoginInfoBean = UserLoginInfoDao.queryUserByRealName(realname);
                if (userLoginInfoBean == null) {
                    LogUtil.e(TAG, "是空");
                } else {
                    LogUtil.e(TAG, "不是空");
                }
                // Every resume restarts from page 1, which replaces categoryList2 instead of
                // appending to it.
                pageNumber = 1;
                getTopicList();
                ifone = ifone + 1;
            }
            LogUtil.e(TAG, "SP=================================>"+SpUserInfoUtils.getInstance(mContext).getNickName());
            LogUtil.e(TAG, "SPnm=================================>"+UserLoginConstant.getNickName());
            // An empty or missing stored nickname falls back to "未命名".
            if (SpUserInfoUtils.getInstance(mContext).getNickName() == null || SpUserInfoUtils.getInstance(mContext).getNickName().equals("")) {
                tv_islogin.setText("未命名");
            } else {
                tv_islogin.setText(SpUserInfoUtils.getInstance(mContext).getNickName());
            }
            if (SpUserInfoUtils.getInstance(mContext).getHeadimg() == null || SpUserInfoUtils.getInstance(mContext).getHeadimg().equals("")) {
                img_head_portrait.setImageResource(R.drawable.zhongyuan);
            } else {
                // The avatar URL is kept in a field because initServerData passes it to a newly
                // created adapter.
                avater = SpUserInfoUtils.getInstance(mContext).getHeadimg();
                ImageViewAware viewAware = new ImageViewAware(img_head_portrait, false);
                ImageLoader.getInstance().displayImage(avater, viewAware);
            }

        } else {
            // Logged out: the message badge is hidden, the list is emptied by removing its
            // adapter, and the blank view reads "未登录".
            messageImageView.setVisibility(View.INVISIBLE);
            lv_collect.setAdapter(null);
            rel_blank.setVisibility(View.VISIBLE);
            tv_blank.setText("未登录");
            tv_islogin.setText("立即登录");
            img_head_portrait.setImageResource(R.drawable.zhongyuan);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dropping the adapter forces initServerData to create a fresh one on the next load.
        topicCollectAdapter = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaced on every successful query that returns at least one item. A query with no items
     * leaves it unchanged.
     */
    private List<PersonRelayItem> msgDto = new ArrayList<PersonRelayItem>();

    /**
     * 查询消息列表，flag 决定请求地址
     */
    private void queryMessage(final int flag) {

        // The request always asks for page 1 with 10 items for the current BBS user. A
        // JSONException only leaves the body partly filled; the request is still sent.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            jsonObject.put("bbsUserId", UserLoginConstant.getNew_userid());
            jsonObject.put("currentPage", 1);
            jsonObject.put("pageSize", 10);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> header = InitHeader.getHeader(false);
        String baseURL = "";

        // Flag 2 selects the reply query and flag 4 the support query. The flag also travels back
        // in arg1 of the success message.
        if (flag == 2) {
            baseURL = ServiceAddr.BBS_REPLY_QUERY;
        } else if (flag == 4) {
            baseURL = ServiceAddr.BBS_SUPPORT_QUERY;
        }

        VolleyIMPL.postNoHeaderResponse(baseURL, jsonObject, header, new IResponseListener() {

            @Override
            public void onResponse(JSONObject json) {
                // A missing retInfo or retCode throws JSONException. It is caught and reported as
                // LOOK_CODE_ERROR, the same as any code other than "00000".
                try {
                    final String retInfo = json.getString("retInfo");
                    String retCode = json.getString("retCode");

                    if (retCode.equals("00000")) {

                        Gson gson = new Gson();
                        messageUtil = gson.fromJson(json.toString(), HttpMessageUtil.class);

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

    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case LOOK_CODE_SUCCESS: {

                    messageUtil = (HttpMessageUtil) msg.obj;
                    List<PersonRelayItem> data = messageUtil.getRetResult().getResults();

                    // A null or empty result list leaves msgDto and the badge unchanged.
                    if (data != null && data.size() > 0) {
                        msgDto.clear();
                        // Items are delivered on the main thread, so the view changes in onNext
                        // run on the UI thread.
                        Observable.from(data)
                                .onBackpressureBuffer()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<PersonRelayItem>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(PersonRelayItem listDtoF) {

                                        msgDto.add(listDtoF);

                                        // The badge is only made visible here, on an unread item
                                        // (readStatus "0") while a token exists. Read items never
                                        // hide it.
                                        if (listDtoF.getReadStatus().equals("0")) {
                                            if (UserLoginConstant.getAccessToken() != null && !UserLoginConstant.getAccessToken().isEmpty()) {
                                                messageImageView.setVisibility(View.VISIBLE);
                                            } else {
                                                messageImageView.setVisibility(View.INVISIBLE);
                                            }
                                        }

                                    }

                                });
                    }

                }
                break;
                case LOOK_CODE_ERROR: {
                    // Failures are only logged; the badge keeps its current state.
                    Logger.d("查询失败");
                }
                break;

            }
        }
    };

}
