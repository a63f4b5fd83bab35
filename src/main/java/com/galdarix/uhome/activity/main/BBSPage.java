package com.galdarix.uhome.activity.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.galdarix.uhome.activity.bbs.AllMessageActivity;
import com.galdarix.uhome.activity.bbs.ManageActivity;
import com.galdarix.uhome.activity.loop.AtyLoopList;
import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.WrapContentHeightViewPager;
import com.galdarix.uhome.bbs.adpter.QuanquanMainAdpter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.BbsDBDAO;
import com.galdarix.uhome.db.greenBean.MessageBean;
import com.galdarix.uhome.db.operateDao.MessageDao;
import com.galdarix.uhome.domain.bbs.BBSBannerDto;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpMessageUtil;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.html.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.galdarix.uhome.wifi.WifiUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BBSPage extends BaseFragment {

    List<BBSCategoryDto> categoryList1;
    List<BBSCategoryDto> categoryList3;
    List<BBSCategoryDto> categoryList12;
    List<BBSCategoryDto> categoryList13;
    List<BBSCategoryDto> categoryList11;
    private static final int LOOK_CODE_SUCCESS = 10;
    private static final int LOOK_CODE_ERROR = 11;
    private static final int PAGE_SIZE = 10;
    private final int GET_CATEGORY_FINISH = 1;
    private final int GET_ATTENTION_FINISH = 2;
    private static final int CATEGORY_ATTENTION_CHANGED = 12;
    private final int GET_LOCAL_DATA = 1001;
    private final int GET_BANNER_FINISH = 3;
    private RelativeLayout add_line;
    private TextView quanquan_manage;
    private ImageView[] imageViews = null;
    private AtomicInteger atomicInteger = new AtomicInteger(0);
    private WrapContentHeightViewPager advPager = null;
    FrameLayout messageLayout;

    View mView;
    PullToRefreshScrollView mPullRefreshScrollView;

    String TAG = BBSPage.class.getSimpleName();

    private ListView lvAttention;
    private ListView lvOther;
    private LinearLayout linearLayout_attention;
    private RelativeLayout relativeLayout_hot;

    List<BBSCategoryDto> listAttention;
    List<BBSCategoryDto> listOther;
    private QuanquanMainAdpter mAdaAttention;
    private QuanquanMainAdpter mAdaOther;
    private boolean isFirstOpen;
    private boolean isUpdateStorge;
    private boolean isContinue = true;
    private ImageView mAddBtn;
    private ImageView imgRed;

    private Context mContext;

    private Thread bannerThread = null;

    private final int categorySize = 0;
    private String change = "-1";

    HttpMessageUtil messageUtil;

    private int pageNum = 1;

    int pageCount = 0;
    int totalCount = 0;
    private List<MessageBean> msgDto = new ArrayList<>();
    List<MessageBean> msgNew = new ArrayList<>();
    List<MessageBean> msgList = new ArrayList<>();
    int pageSize = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set once per fragment instance, so messages are queried at most until the first response
        // of its life.
        isFirstOpen = true;
        isUpdateStorge = false;

        listOther = new ArrayList<>();
        listAttention = new ArrayList<>();
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.quanquan_mainactivity, null);
        mContext = getActivity();

        initRefreshView();
        initView();

        mAdaAttention = new QuanquanMainAdpter(getActivity(), listAttention);
        mAdaOther = new QuanquanMainAdpter(getActivity(), listOther);

        lvAttention.setAdapter(mAdaAttention);
        lvOther.setAdapter(mAdaOther);

        /**
         * Reg Update Action
         */
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("com.galdarix.uhome.appliance.operate.category.attention");

        // Registered on the host activity; onDestroy unregisters through mContext, which is the
        // same activity.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);

        getBannerServer();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Autoplay only advances while the fragment is resumed; onPause clears this flag and the
        // touch listener toggles it.
        isContinue = true;
        initData();

        MobclickAgent.onPageStart("圈圈页面");
    }

    @Override
    public void onPause() {
        super.onPause();

        isContinue = false;

        MobclickAgent.onPageEnd("圈圈页面");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            mContext.unregisterReceiver(mBroadcastReceiver);
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case GET_CATEGORY_FINISH:

                    LogUtil.d(TAG, "完成刷新");
                    mPullRefreshScrollView.onRefreshComplete();

                    /**
                     * update local storage
                     */
                    updateCategryStorage();

                    /**
                     * Config Dumpsys View
                     */
                    configDumpsys();
                    break;

                // Local data is drawn first. The network refresh follows only with an access
                // token, so a logged-out user sees just what the database holds.
                case GET_LOCAL_DATA:

                    /**
                     * Go Request For Net
                     */
                    configDumpsys();

                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        requestNetData();
                    }

                    break;
                case GET_ATTENTION_FINISH:

                    updateCategryStorage();

                    /**
                     * Config Dumpsys View
                     */
                    configDumpsys();
                    break;
                case GET_BANNER_FINISH:
                    initViewPager();
                    break;

                case CATEGORY_ATTENTION_CHANGED:

                    configDumpsys();

                    break;
                case LOOK_CODE_SUCCESS:
                    messageUtil = (HttpMessageUtil) msg.obj;
                    msgNew = messageUtil.getRetResult().getMessages().getData();
                    pageSize = msgNew.size();
                    // totalCount is taken from the first successful page only; pageCount is
                    // overwritten on every page.
                    if (totalCount == 0)
                        totalCount = messageUtil.getRetResult().getMessages().getTotalCount();
                    pageCount = messageUtil.getRetResult().getMessages().getPageCount();
                    // The stored messages are copied into msgList before the table is deleted
                    // below, because that copy is the only source for carrying read states over.
                    List<MessageBean> tempList = MessageDao.getAllMessage();
                    if (tempList != null && tempList.size() > 0) {
                        msgList.addAll(tempList);
                    }

                    // An empty page hides the message entry and leaves the stored messages
                    // untouched.
                    if (msgNew != null && msgNew.size() > 0) {
                        MessageDao.deleteAllMessage();
                        Observable.from(msgNew).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .map(messageBean -> {

                                    // Every fresh message starts unread (0) and takes the read
                                    // status of a stored message with the same msgTime. Read marks
                                    // survive the table being replaced, matched by time only.
                                    messageBean.setReadStatus(0);

                                    if (msgList != null || msgList.size() > 0) {
                                        for (MessageBean tempMessage : msgList) {
                                            if (tempMessage.getMsgTime().equals(messageBean.getMsgTime())) {
                                                messageBean.setReadStatus(tempMessage.getReadStatus());
                                                break;
                                            }
                                        }
                                    }
                                    return messageBean;
                                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<MessageBean>() {
                            @Override
                            public void onCompleted() {
                                // The red dot is recomputed only after every message of this page
                                // has been inserted.
                                updateMessagePrompt();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(MessageBean messageBean) {
                                MessageDao.insertData(messageBean);
                            }
                        });

                    } else {
                        messageLayout.setVisibility(View.GONE);
                    }
                    break;
                case LOOK_CODE_ERROR:
                    Logger.d("查询失败");
                    break;
            }
        }
    };

    /**
     * The action checked here has to equal the one registered in onCreateView. A follow change
     * reloads categories from the database on the main thread.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            final String action = intent.getAction();
            if (action.equals("com.galdarix.uhome.appliance.operate.category.attention")) {
                getAttention(intent);
            }
        }
    };

    private void queryMessage(int page) {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("msgReceiverUserId", UserLoginConstant.userId);
            jsonArray.put(1);
            jsonArray.put(2);
            jsonArray.put(3);
            jsonObject.put("msgTypes", jsonArray);
            jsonObject.put("pageNum", page);
            // Asks for PAGE_SIZE (10) messages of types 1, 2 and 3 for the current user on the
            // given page.
            jsonObject.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e(TAG, jsonObject.toString());
        Map<String, String> headers = InitHeader.getHeader(false);
        VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_MESSAGE_QUERY, jsonObject, headers, new IResponseListener() {
            @Override
            public void onResponse(JSONObject response) {
                isFirstOpen = false;
                try {
                    response.getString("retInfo");
                    String s1 = response.getString("retCode");
                    LogUtil.i("*********** 查询消息 - UserId ************* : " + UserLoginConstant.getUserID());
                    // Only retCode "00000" reaches the handler; any other code is dropped after
                    // isFirstOpen is cleared.
                    if (s1.equals("00000")) {
                        Gson mGson = new Gson();
                        messageUtil = mGson.fromJson(response.toString(), HttpMessageUtil.class);
                        Logger.d("查询消息:" + messageUtil.toString());
                        LogUtil.e(TAG, "编译" + response.toString());
                        Message msg = new Message();
                        msg.what = LOOK_CODE_SUCCESS;
                        msg.obj = messageUtil;
                        handler.sendMessage(msg);
                        isFirstOpen = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Message msg = Message.obtain();
                msg.what = LOOK_CODE_ERROR;
                handler.sendMessage(msg);
                isFirstOpen = false;
            }


        }, null);
    }

    private void initRefreshView() {
        mPullRefreshScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.quanquan_scrollView);
        mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("");
        mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel("下拉可以刷新");
        mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("正在更新数据中...");
        mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                LogUtil.d(TAG, "执行刷新函数");
                // A pull refresh reloads only if the login state changed since the last load, and
                // it always reloads banners.
                initData();
                getBannerServer();
            }
        });
    }

    private void getAttentionData() {

        new Thread() {
            @Override
            public void run() {

                List<BBSCategoryDto> listAttentionLoad = Http2ServiceBBS.getMyAttentionCategories(UserLoginConstant.getUserID());

                // The followed list is cleared before the result is checked, so a null or empty
                // response leaves the followed section empty. The lists behind the adapters change
                // on the main thread only.
                handler.post(() -> {
                    listAttention.clear();
                    if (listAttentionLoad != null && listAttentionLoad.size() > 0) {
                        listAttention.addAll(listAttentionLoad);

                        /**
                         * 剔除重复的数据
                         */
                        listOther.removeAll(listAttention);
                    }
                });

                Message msg = new Message();
                msg.what = GET_ATTENTION_FINISH;
                handler.sendMessage(msg);
            }
        }.start();
    }

    public void getAttention(Intent intent) {

        Bundle mBundle = intent.getExtras();
        BBSCategoryDto dto = (BBSCategoryDto) mBundle.getSerializable("BBSCategoryDto");
        int isAttention = mBundle.getInt("isAttention", 0);

        AndroidSchedulers.mainThread().createWorker().schedule(() -> getLocalData());
    }

    @Override
    public void initData() {

        String type = "1";
        boolean isLogin = IsLogin();

        if (isLogin) {

            type = "2";
            messageLayout.setVisibility(View.VISIBLE);
        } else {

            type = "1";
            messageLayout.setVisibility(View.GONE);
        }

        // change holds the login state of the last load ("1" logged out, "2" logged in). Its start
        // value of "-1" matches neither, so the first call always loads. Later calls reload only
        // when the login state has flipped; otherwise they just refresh the red dot and stop the
        // pull spinner.
        if (!change.equals(type)) {
            change = type;

            getLocalData();

            /**
             * 登录用户首次打开时查询消息
             */
            if (isLogin && isFirstOpen) {
                queryMessage(pageNum);
            } else {

                if (mPullRefreshScrollView.isRefreshing()) {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }

        } else {
            configMessagePrompt();

            if (mPullRefreshScrollView.isRefreshing()) {
                mPullRefreshScrollView.onRefreshComplete();
            }
        }
    }

    private void configMessagePrompt() {

        /**
         * 消息提醒功能检查
         */
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            // readStatus 0 counts as unread. With no token, the red dot is left as it was.
            int unRead = MessageDao.getReadCount(0, UserLoginConstant.getUserID());
            if (unRead > 0) {
                imgRed.setVisibility(View.VISIBLE);
            } else {
                imgRed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A non-empty category result replaces listOther. With a token, the result chains into
     * getAttentionData, which posts GET_ATTENTION_FINISH. Without a token, or when the result is
     * null or empty, GET_CATEGORY_FINISH is posted anyway so the pull spinner stops and the lists
     * keep their local contents.
     */
    public void requestNetData() {

        if (!WifiUtil.isNetworkAvailable(getActivity())) {
            return;
        }

        new Thread() {
            @Override
            public void run() {

                List<BBSCategoryDto> curList = Http2ServiceBBS.getCategories("", "1", "10");

                if (curList != null && curList.size() > 0) {

                    handler.post(() -> {
                        listOther.clear();
                        listOther.addAll(curList);
                    });
                    isUpdateStorge = true;
                    if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                        getAttentionData();
                    } else {
                        Message msg = new Message();
                        msg.what = GET_CATEGORY_FINISH;
                        handler.sendMessage(msg);
                    }
                } else {
                    Message msg = new Message();
                    msg.what = GET_CATEGORY_FINISH;
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Both lists are sorted ascending by attention count. The "hot" header appears only when both
     * lists have items, and lvOther is left visible in every case. Heights are recomputed after
     * notifyDataSetChanged so measuring sees the new rows.
     */
    final void configDumpsys() {


        if (listAttention.size() > 0) {


            Collections.sort(listAttention, (o1, o2) -> (int) (o1.getAttentionNum() - o2
                    .getAttentionNum()));
            linearLayout_attention.setVisibility(View.VISIBLE);
            lvAttention.setVisibility(View.VISIBLE);

        } else {
            linearLayout_attention.setVisibility(View.GONE);
            lvAttention.setVisibility(View.GONE);
        }

        if (listOther.size() > 0) {

            Collections.sort(listOther, (o1, o2) -> (int) (o1.getAttentionNum() - o2.getAttentionNum()));

            if (listAttention.size() > 0) {
                relativeLayout_hot.setVisibility(View.VISIBLE);
            } else {
                relativeLayout_hot.setVisibility(View.GONE);
            }
            lvOther.setVisibility(View.VISIBLE);

        } else {
            relativeLayout_hot.setVisibility(View.GONE);
            lvOther.setVisibility(View.VISIBLE);
        }

        mAdaOther.notifyDataSetChanged();
        mAdaAttention.notifyDataSetChanged();

        setList1Height();
        setList2Height();
    }

    /**
     * The table is wiped and rewritten from both lists on an IO worker, with flag 1 for followed
     * and 0 for others, the same flags getLocalData reads. An empty list writes nothing, so its
     * group is left empty in storage.
     */
    final void updateCategryStorage() {

        Schedulers.io().createWorker().schedule(() -> {
            BbsDBDAO.getInstance(getActivity()).deleteBbsCategories();

            if (listAttention.size() > 0)
                BbsDBDAO.getInstance(getActivity()).saveBbsCategories(listAttention, 1);

            if (listOther.size() > 0)
                BbsDBDAO.getInstance(getActivity()).saveBbsCategories(listOther, 0);
        });
    }

    /**
     * Rows saved with flag 0 go to listOther and rows with flag 1 go to listAttention, matching
     * the flags written in updateCategryStorage, whatever the local variable names say. When
     * logged out, the flag-1 rows are merged into listOther because there is no followed section
     * without a token.
     */
    final void getLocalData() {
        isUpdateStorge = false;
        LogUtil.d(TAG, "获取本地DB存储的版块数据");

        List<BBSCategoryDto> categoryListAtten = BbsDBDAO.getInstance(mContext).getBbsCategories(0);
        List<BBSCategoryDto> cats = BbsDBDAO.getInstance(mContext).getBbsCategories(1);

        listAttention.clear();
        listOther.clear();

        if (categoryListAtten != null && categoryListAtten.size() > 0) {
            listOther.addAll(categoryListAtten);
        }

        if (cats != null && cats.size() > 0) {

            if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                listOther.addAll(cats);
            } else {
                listAttention.addAll(cats);
            }
        }

        // Rendering happens on the handler. This method runs on the main thread (getAttention,
        // initData), where the lists behind the adapters change; it fills them and then posts.
        handler.sendEmptyMessage(GET_LOCAL_DATA);
    }

    private void initServerData() {

        if (categoryList11 == null) {
            getLocalData();
        } else if (categoryList11.size() <= 0) {
            categoryList1 = categoryList11;

            if (categoryList1.size() == 0) {
                ShowToast.showToast("没有板块信息", mContext);
            } else {
                BbsDBDAO.getInstance(mContext).saveBbsCategories(categoryList1, 0);
                lessThan4();
            }

        } else {
            categoryList1 = categoryList11;
            moreThan4();

            if (categoryList11 != null) {
                categoryList3 = categoryList11;
            } else {
                categoryList3 = new ArrayList<BBSCategoryDto>();
            }

            BbsDBDAO.getInstance(mContext).saveBbsCategories(categoryList1, 0);
        }
    }

    // 根据里面中的item数量动态设置ListView的高度
    private void setList1Height() {
        int totalHeight = 0;
        for (int i = 0; i < mAdaAttention.getCount(); i++) {
            View listItem = mAdaAttention.getView(i, null, lvAttention);
            listItem.measure(0, 0); // 计算子项的宽高
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = lvAttention.getLayoutParams();
        params.height = totalHeight + (lvAttention.getDividerHeight() * (mAdaAttention.getCount() - 1));
        // 万一忘了把分割线考虑进去 那样就会出现当items很少时，最下面的item与地步之间多了很多多余的空白。
        lvAttention.setLayoutParams(params);
    }

    private void setList2Height() {

        int totalHeight = 0;
        for (int i = 0; i < mAdaOther.getCount(); i++) {
            View listItem = mAdaOther.getView(i, null, lvOther);
            listItem.measure(0, 0); // 计算子项的宽高
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = lvOther.getLayoutParams();
        params.height = totalHeight + (lvOther.getDividerHeight() * (mAdaOther.getCount() - 1));
        lvOther.setLayoutParams(params);

    }

    /**
     * 更新未读消息
     */
    final void updateMessagePrompt() {
        /**
         * 消息提醒功能检查
         */
        int unRead = MessageDao.getReadCount(0, UserLoginConstant.getUserID());
        int msgCount = MessageDao.getMessageCount(UserLoginConstant.getUserID());

        if (unRead == 0) {
            imgRed.setVisibility(View.GONE);
        } else {
            imgRed.setVisibility(View.VISIBLE);
        }

        // The message entry is shown only when this user has at least one stored message.
        if (msgCount > 0) messageLayout.setVisibility(View.VISIBLE);
        else messageLayout.setVisibility(View.GONE);

        Logger.e("unRead = " + unRead + " | msgCount: " + msgCount);
    }

    /**
     * 设置动态的布局
     */
    private void lessThan4() {
        linearLayout_attention.setVisibility(View.GONE);
        relativeLayout_hot.setVisibility(View.GONE);
        lvAttention.setVisibility(View.GONE);
        lvOther.setVisibility(View.VISIBLE);
    }

    /**
     * 设置动态的布局
     */
    private void moreThan4() {

        boolean isLogin = IsLogin();
        loginView(isLogin);
    }

    private void loginView(boolean isLogin) {

        if (isLogin) {
            lvAttention.setVisibility(View.VISIBLE);
        } else {
            linearLayout_attention.setVisibility(View.GONE);
            lvOther.setVisibility(View.GONE);
        }
    }

    private void initView() {

        messageLayout = (FrameLayout) mView.findViewById(R.id.message_visible);
        mAddBtn = (ImageView) mView.findViewById(R.id.quanquanadd);
        imgRed = (ImageView) mView.findViewById(R.id.message_red);
        messageLayout.setOnClickListener(v -> {

            Intent intent = new Intent();

            intent.setClass(mContext, AllMessageActivity.class);
            startActivity(intent);
        });

        linearLayout_attention = (LinearLayout) mView.findViewById(R.id.linearLayout_attention);
        relativeLayout_hot = (RelativeLayout) mView.findViewById(R.id.relativeLayout_hot);
        lvAttention = (ListView) mView.findViewById(R.id.listview);
        lvOther = (ListView) mView.findViewById(R.id.listview2);
        quanquan_manage = (TextView) mView.findViewById(R.id.quanquan_manage);
        add_line = (RelativeLayout) mView.findViewById(R.id.add_line);

        /**
         * 监听板块操作
         */
        lvAttention.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                BBSCategoryDto dto = (BBSCategoryDto) mAdaAttention.getItem(position);
                LogUtil.i(TAG + " -  | dto: " + dto.toString());

                // 版块点击事件
                someEvents(dto);

                /**
                 * 进入子版块详情
                 */
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("category", dto);
                // Rows from the followed list pass 0 as "attention"; rows from lvOther pass 1.
                mBundle.putInt("attention", 0);
                intent.putExtras(mBundle);

                LogUtil.i(TAG + " - initView | dto: " + dto.toString());
                intent.setClass(mContext, AtyLoopList.class);
                startActivity(intent);
            }
        });

        lvOther.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

                BBSCategoryDto dto = (BBSCategoryDto) mAdaOther.getItem(index);
                LogUtil.i(TAG + " -  | dto: " + dto.toString());

                // 版块点击事件
                someEvents(dto);
                /**
                 * 进入子版块详情
                 */
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("category", dto);
                mBundle.putInt("attention", 1);
                intent.putExtras(mBundle);

                LogUtil.i(TAG + " - initView | dto: " + dto.toString());
                intent.setClass(mContext, AtyLoopList.class);
                startActivity(intent);
            }
        });

        quanquan_manage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 版块管理
                ClickEffectiveUtils.onEvent(getActivity(), "1002002001");

                Intent it = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("category", (Serializable) categoryList1);
                it.putExtras(b);
                it.setClass(mContext, ManageActivity.class);
                startActivity(it);
            }
        });
    }

    /**
     * Logged in here means a non-empty access token.
     */
    private boolean IsLogin() {

        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            return true;
        }

        return false;
    }

    private final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            // Records a manual swipe in the shared index, so autoplay continues from the page the
            // user left instead of jumping back.
            atomicInteger.set(index);

            // The focus dot is set on the selected index and every other dot is reset to blur.
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[index].setBackgroundResource(R.drawable.banner_dian_focus);
                if (index != i) {
                    imageViews[i].setBackgroundResource(R.drawable.banner_dian_blur);
                }
            }
        }
    }

    private final class AdvAdapter extends PagerAdapter {
        private List<View> views = null;

        public AdvAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            views.get(position).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Without a network, the tap only shows a toast and does not open the topic.
                    if (!NetUtil.isNetworkOk(mContext)) {
                        ToastUtils.showShort(mContext, mContext.getString(R.string.non_wifi));
                        return;
                    }

                    ClickEffectiveUtils.onEvent(getActivity(), "1002001001");
                    BBSSubjectDto subjectDto = new BBSSubjectDto();
                    try {
                        // The tag must parse as a long. Database banners store getBannerUrl here,
                        // and any non-numeric value makes the tap do nothing.
                        subjectDto.setId(Long.parseLong((String) view.getTag()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TopicActivity.class);
                    intent.putExtra("subject_id", subjectDto.getId());
                    startActivity(intent);
                }
            });
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so page identity is plain reference
            // equality.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    /**
     * Only these exact names send a click event; any other category sends none.
     */
    private void someEvents(BBSCategoryDto dto) {

        if (dto.getName().equals("健康范儿")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002005101");
        }
        if (dto.getName().equals("通馨粉PARTY")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002003101");
        }
        if (dto.getName().equals("美食天地")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002007101");
        }
        if (dto.getName().equals("厨房宝典")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002006101");
        }
        if (dto.getName().equals("问答馨小厨")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002004101");
        }
        if (dto.getName().equals("馨小厨电台")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002008101");
        }
        if (dto.getName().equals("生活八卦")) {
            ClickEffectiveUtils.onEvent(getActivity(), "1002009101");
        }
    }

    /**
     * When offline, the pager is built straight from whatever the database holds, or from the
     * built-in banners. When the cache is null, it fetches first and then builds. Otherwise it
     * builds from the cache at once and rebuilds after the server refresh.
     */
    private void getBannerServer() {

        if (!WifiUtil.isNetworkAvailable(getActivity())) {
            handler.sendEmptyMessage(GET_BANNER_FINISH);
            return;
        }

        List<BBSBannerDto> dbList = BbsDBDAO.getInstance(getActivity()).getBBSBanners();
        // Only null takes the fetch-first path. An empty cached list takes the other branch, and
        // initViewPager then shows the built-in banners until the refresh lands.
        if (dbList == null) {
            new Thread() {

                @Override
                public void run() {
                    super.run();

                    List<BBSBannerDto> bbsBannerDtos = Http2ServiceBBS.getBanners("mobile", "banner");

                    // A null server result leaves the cache as it was, but the pager is still
                    // rebuilt from it.
                    if (bbsBannerDtos != null) {
                        BbsDBDAO.getInstance(getActivity()).insertBBSBanners(bbsBannerDtos);
                    }

                    handler.sendEmptyMessage(GET_BANNER_FINISH);
                }

            }.start();
        } else {

            initViewPager();
            new Thread() {

                @Override
                public void run() {
                    super.run();

                    List<BBSBannerDto> bbsBannerDtos = Http2ServiceBBS.getBanners("mobile", "banner");

                    if (bbsBannerDtos != null) {
                        BbsDBDAO.getInstance(getActivity()).insertBBSBanners(bbsBannerDtos);
                    }

                    handler.sendEmptyMessage(GET_BANNER_FINISH);
                }

            }.start();
        }
    }

    final void initViewPager() {

        advPager = (WrapContentHeightViewPager) mView.findViewById(R.id.adv_pager);
        List<BBSBannerDto> bannerList = BbsDBDAO.getInstance(getActivity()).getBBSBanners();

        List<View> advPics = new ArrayList<View>();

        if (bannerList != null && !bannerList.isEmpty()) {

            DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.bbs_pic_loading)
                    .showImageOnFail(R.drawable.bbs_pic_load_failed).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
            ImageLoader imageLoader = ImageLoader.getInstance();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            for (BBSBannerDto bannerDto : bannerList) {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageLoader.displayImage(bannerDto.getBannerImage(), imageView, options);
                imageView.setTag(bannerDto.getBannerUrl());
                advPics.add(imageView);
            }

        } else {

            // Built-in banners are used when the database has none. Each tag is read back as a
            // numeric subject id when the banner is tapped.
            String[] tag = {"18731", "18547", "18581", "18667", "18568"};

            ImageView imageView02 = new ImageView(mContext);
            imageView02.setBackgroundResource(R.drawable.bbs_ad_1);
            imageView02.setTag(tag[0]);
            advPics.add(imageView02);

            ImageView imageView03 = new ImageView(mContext);
            imageView03.setBackgroundResource(R.drawable.bbs_ad_2);
            imageView03.setTag(tag[1]);
            advPics.add(imageView03);

            ImageView imageView04 = new ImageView(mContext);
            imageView04.setBackgroundResource(R.drawable.bbs_ad_3);
            imageView04.setTag(tag[2]);
            advPics.add(imageView04);

            ImageView imageView05 = new ImageView(mContext);
            imageView05.setBackgroundResource(R.drawable.bbs_ad_4);
            imageView05.setTag(tag[3]);
            advPics.add(imageView05);

            ImageView imageView06 = new ImageView(mContext);
            imageView06.setBackgroundResource(R.drawable.bbs_ad_5);
            imageView06.setTag(tag[4]);
            advPics.add(imageView06);
        }

        ViewGroup group = (ViewGroup) mView.findViewById(R.id.viewGroup);
        // With one page or none, the dots are hidden but keep their space (INVISIBLE).
        if (advPics.size() > 1) {
            group.setVisibility(View.VISIBLE);
        } else {
            group.setVisibility(View.INVISIBLE);
        }

        // One dot per page, with the first focused to match the pager's starting item.
        imageViews = new ImageView[advPics.size()];

        group.removeAllViews();

        for (int i = 0; i < advPics.size(); i++) {
            ImageView pointView = new ImageView(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(20, 20);
            pointView.setLayoutParams(layoutParams);
            pointView.setPadding(20, 0, 20, 0);
            imageViews[i] = pointView;

            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.banner_dian_focus);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.banner_dian_blur);
            }
            group.addView(imageViews[i]);
        }
        AdvAdapter adapter = new AdvAdapter(advPics);
        advPager.setAdapter(adapter);
        advPager.setOnPageChangeListener(new GuidePageChangeListener());
        // Autoplay pauses while a finger is down or moving and resumes on up or any other action,
        // such as cancel. Returning false leaves the event to the ViewPager, so swiping still
        // works.
        advPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isContinue = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        isContinue = true;
                        break;

                    default:
                        isContinue = true;
                        break;
                }
                return false;
            }
        });

        // The autoplay thread is started once per fragment instance. Later calls to initViewPager
        // only swap the adapter and dot array, and the loop reads imageViews on each pass, so the
        // wrap length follows the newest banner count.
        if (bannerThread == null) {
            bannerThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    while (true) {
                        if (isContinue) {
                            // The page index travels as the message's what value, because
                            // setCurrentItem touches a view and has to run on the handler's looper
                            // thread instead of this background thread.
                            viewHandler.sendEmptyMessage(atomicInteger.get());
                            whatOption();
                        }
                    }
                }
            });
            bannerThread.start();
        }
    }

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that constructs
     * the fragment. Since handleMessage changes views, that has to be the main thread.
     */
    private final Handler viewHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            advPager.setCurrentItem(msg.what);
            super.handleMessage(msg);
        }
    };

    /**
     * Moves the autoplay index one page forward and wraps it. With 5 banners, index 4 becomes 5,
     * then 5 - 5 = 0. The 5000 ms sleep sets how long each page stays on screen, and an interrupt
     * only shortens that one wait.
     */
    private void whatOption() {

        atomicInteger.incrementAndGet();
        if (atomicInteger.get() > imageViews.length - 1) {
            atomicInteger.getAndAdd(-imageViews.length);
        }
        try {
            Thread.sleep(5000);
        } catch (InterruptedException e) {
        }
    }

}
