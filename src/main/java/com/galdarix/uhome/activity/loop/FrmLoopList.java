/*
 * Shows one community category's posts in a pull-to-refresh list that loads further pages as it
 * scrolls, with a header row for the category's details and attention state. A presenter does the
 * loading and reports back through the view callbacks here. updateTopLoopList and updateLoopList
 * fill the adapter, setTotalPage and setTotalPageTop set the page limits, and configShowLoopList
 * and configLoadMore settle the spinner and the load-more footer. The host must hand over the
 * category with configParam before the header, posting, attention or list requests can use it. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, keeps the list and the post
 * count in step with posts published, deleted or supported elsewhere.
 */
package com.galdarix.uhome.activity.loop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.galdarix.uhome.adapter.AdaLoopList;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.addsubject.SubjectAddActivity;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.myforummanager.ManageActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.PostListDAO;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.helper.AlertDialogHelper;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.rockerhieu.rvadapter.endless.EndlessRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FrmLoopList extends Fragment implements FrmLoopListContract.View {

    @BindView(R.id.rv_loopList)
    RecyclerView rv_loopList;
    @BindView(R.id.srl_loopList)
    SwipeRefreshLayout srl_loopList;
    @BindView(R.id.ll_loopListNoWifi)
    LinearLayout ll_loopListNoWifi;

    private final String TAG = getClass().getName();
    private final static int HANDLER_DESCRIBE = 80;// 描述

    private Context mContext;
    /**
     * Stays true until the first load is started from onResume or the no-network panel; onResume
     * loads automatically only while it is set.
     */
    private boolean isFirstOpen;
    private int lastVisibleItem;
    private AdaLoopList mAdapter;
    private LinearLayoutManager mManager;
    private FrmLoopListContract.Presenter mPresenter;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    /**
     * isTopReady and isCustomReady are cleared before each request; once both are set, failures
     * are shown as toasts and the loading indicator is switched off once. isRefresh is set while a
     * pull-to-refresh is pending and blocks a second one.
     */
    private boolean isLoading, isCustomReady, isTopReady, isRefresh;
    /**
     * pageNum is the next ordinary page to request: it starts at 1 and rises after each non-empty
     * page. pageTotal is the count reported through setTotalPage, and pageNumTop is the page used
     * for top posts.
     */
    private int pageNum, pageNumTop, pageTotal;
    PostListDAO mDao;

    /**
     * getLoopStatus maps this to the status number sent with each list request.
     */
    private String showType = "1";

    @OnClick(R.id.forum_head_back)
    public void back() {
        getActivity().finish();
    }

    PublishReceiver mPublishReceiver;

    private CommunityCategoryBean mDto;

    /**
     * 0 means the user attends the category: doAttention then offers to cancel, and
     * cancelAttentionSuc sets the value to 1.
     */
    int mAttention;
    long attentionNum;

    @OnClick(R.id.forum_head_right)
    public void rightClick() {
        doAddLoop();
    }

    private int subjectNum = 0;

    /**
     * Checks run in order: network first, then a stored access token (without one the login screen
     * opens), then the post editor opens for the current category. mDto must already be set by
     * configParam.
     */
    private void doAddLoop() {
        if (!NetUtil.isNetworkOk(mContext)) {
            ToastUtils.showShort(mContext, getString(R.string.non_wifi));
        } else if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            startActivity(new Intent(mContext, LoginMainActivity.class));
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putLong("categoryId", mDto.getId());
            bundle.putString("ACTIVITYNAME", "writeToptic");
            intent.putExtras(bundle);
            intent.setClass(mContext, SubjectAddActivity.class);
            startActivity(intent);
        }
    }


    @BindView(R.id.forum_head_title)
    TextView mTitleTextview;

    /**
     * Needs both the bound title view and the category. subjectNum copies the category's post
     * count so that publish and delete broadcasts can adjust it.
     */
    void initUI() {
        subjectNum = mDto.getCountSubjects();
        mTitleTextview.setText(mDto.getName());
    }

    /**
     * The category's status field carries the attention value, and the adapter's header row is
     * redrawn from it.
     */
    private void setAttention(int attention) {
        mDto.setStatus(attention);
        mAdapter.setHeadData(mDto);
    }

    @Override
    public void cancelAttentionSuc() {
        // mAttention is updated before the message is sent, so the handler writes the new value
        // into the header.
        mAttention = 1;
        mHandler.sendEmptyMessage(HANDLER_CANCEL_ATTENTION_SUC);
        setAttentionChange(true);

        ToastUtils.showShort(mContext, getString(R.string.attention_cancel_suc));
    }

    /**
     * Reset to false in onCreate and set after either attention request succeeds.
     */
    boolean isAttentionChange;

    public void setAttentionChange(boolean attentionChange) {
        isAttentionChange = attentionChange;
    }

    @Override
    public void configAttentionSuc() {
        mAttention = 0;

        mHandler.sendEmptyMessage(HANDLER_CONFIG_ATTENTION_SUC);
        setAttentionChange(true);
        ToastUtils.showShort(mContext, getString(R.string.attention_config_suc));
    }

    private final static int HANDLER_ATTENTION = 8080;
    private final static int HANDLER_CANCEL_ATTENTION_SUC = 00;  //关注标识
    private final static int HANDLER_CONFIG_ATTENTION_SUC = 01;  //关注标识

    /**
     * Reached through the HANDLER_ATTENTION message. With network and a login, 0 leads to the
     * cancel prompt and any other value starts attending.
     */
    private void doAttention() {
        if (!NetUtil.isNetworkOk(mContext)) {
            ToastUtils.showShort(mContext, getString(R.string.non_wifi));
        } else if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            startActivity(new Intent(mContext, LoginMainActivity.class));
        } else if (mAttention == 0) {
            cancelAttention();
        } else {
            configAttention();
        }
    }

    private void configAttention() {
        // The presenter takes an array of category ids; only the current one is sent.
        mPresenter.configAttention(new int[]{mDto.getId()});
    }

    private void cancelAttention() {
        // Cancelling asks for confirmation first, and only the positive button calls the
        // presenter.
        AlertDialogHelper.showPromptDialog(getActivity(), "", getString(R.string.attention_cancel),
                getString(R.string.ensure),
                getString(R.string.cancel),
                new AlertDialogHelper.CallBackAlertDialogHelper() {
                    @Override
                    public void doPositive() {
                        mPresenter.cancelAttention(new int[]{mDto.getId()});
                    }

                    @Override
                    public void doNegative() {

                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity serves as the context for the whole fragment, including registering
        // and unregistering the receiver.
        mContext = getActivity();
        // Must run before anything uses mAdapter. The adapter is built with mHandler, which
        // already exists because field initialisers run when the fragment is constructed.
        initLoopData();

        // A presenter set earlier through setPresenter is kept.
        if (mPresenter == null)
            mPresenter = new FrmLoopListPresenter(mContext, this);
        isAttentionChange = false;
        registerLoopReceiver();
    }

    /**
     * The hosting activity hands over the category and the list's showType; the category's status
     * is its attention.
     */
    public void configParam(CommunityCategoryBean dto, String showType) {
        mDto = dto;
        mAttention = dto.getStatus();
        this.showType = showType;
        // Before onCreateView the title view is not bound yet; onCreateView calls initUI itself in
        // that case.
        if (mTitleTextview != null)
            initUI();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter and the flags exist before the layout is bound. configView, setListener and
        // initUI need the bound views; initUI also needs the category from configParam.
        View view = inflater.inflate(R.layout.frm_loop_list, container, false);
        ButterKnife.bind(this, view);
        configView();
        setListener();
        if (mDto != null)
            initUI();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobEvent.onResume(mContext);
        // Each resume shows the list when online. Only the first resume with network starts the
        // load and the spinner; the spinner call is posted so it runs after layout. When offline
        // on first open, the no-network panel replaces the list.
        if (NetUtil.isNetworkOk(mContext)) {
            setNoWifiPrompt(true);
            if (isFirstOpen) {
                isFirstOpen = false;
                srl_loopList.post(() -> srl_loopList.setRefreshing(true));
                mPresenter.loadLoopList(true, true);
            }
        } else {
            if (isFirstOpen)
                setNoWifiPrompt(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEvent.onPause(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerLoopReceiver in onCreate, on the same context.
        if (null != mPublishReceiver)
            mContext.unregisterReceiver(mPublishReceiver);
    }

    /**
     * Puts the fragment in its first-open state: loading, starting from page 1, neither half
     * ready, no refresh pending.
     */
    private void initLoopData() {
        isFirstOpen = true;
        mDao = PostListDAO.getInstance(mContext);
        isLoading = true;
        setTopReady(false);
        setCustomReady(false);
        mAdapter = new AdaLoopList(mContext, mHandler);
        isRefresh = false;
        pageNum = 1;
    }

    private void configView() {
        mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_loopList.setHasFixedSize(false);
        rv_loopList.setLayoutManager(mManager);

        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(mContext, mAdapter,
                () -> {
                    if (!NetUtil.isNetworkOk(mContext)) {
                        ToastUtils.showShort(mContext, getString(R.string.error_n3));
                        mEndlessRecyclerViewAdapter.stopAppending();
                    } else {
                        setCustomReady(false);
                        setTopReady(false);
                        if (pageNum <= pageTotal && !srl_loopList.isRefreshing() && pageNum != 1)
                            getLoopList();
                    }
                }, R.layout.item_loading, false);
        rv_loopList.setAdapter(mEndlessRecyclerViewAdapter);
        // mDto is still null here if configParam has not run yet.
        mAdapter.setHeadData(mDto);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(dto -> {
            if (dto != null) mPresenter.startActivityForTopic(dto);
        });
        mAdapter.setImageOnItemClickListener((imgurl, position) -> mPresenter.startActivityForPhotos(imgurl, position));
        // isSupport means the post is already supported, so -1 is sent to withdraw support and 1
        // to add it.
        mAdapter.setOperateSupportListener((isSupport, subjectId, position) -> {
            if (!NetUtil.isNetworkOk(mContext)) {
                ToastUtils.showShort(mContext, getString(R.string.non_wifi));
            } else if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                startActivity(new Intent(mContext, LoginMainActivity.class));
            } else if (isSupport) {
                operateSupport(subjectId, -1, position);
            } else {
                operateSupport(subjectId, 1, position);
            }
        });

        srl_loopList.setOnRefreshListener(() -> refreshLoopList());
        srl_loopList.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Taps on the no-network panel are handled at most once per second. With network, a tap
        // starts the same first load as onResume and clears isFirstOpen so that onResume does not
        // start it again.
        RxView.clicks(ll_loopListNoWifi)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (!NetUtil.isNetworkOk(mContext)) {
                        ToastUtils.showShort(mContext, getString(R.string.non_wifi));
                    } else {
                        isFirstOpen = false;
                        srl_loopList.post(() -> srl_loopList.setRefreshing(true));
                        mPresenter.loadLoopList(true, true);
                    }

                });
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void setNoWifiPrompt(boolean hasNetwork) {
        if (hasNetwork) {
            rv_loopList.setVisibility(View.VISIBLE);
            ll_loopListNoWifi.setVisibility(View.GONE);
        } else {
            rv_loopList.setVisibility(View.GONE);
            ll_loopListNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(@NonNull FrmLoopListContract.Presenter presenter) {
        // Guava's checkNotNull throws NullPointerException with this message when the presenter is
        // null.
        mPresenter = Preconditions.checkNotNull(presenter, "FrmLoopList setPresenter");
    }

    @Override
    public void setTopReady(boolean topReady) {
        isTopReady = topReady;
    }

    @Override
    public void setCustomReady(boolean customReady) {
        isCustomReady = customReady;
    }

    @Override
    public void operateSupport(long subjectId, int support, int position) {
        mPresenter.operateSupport(subjectId, support, position);
    }

    @Override
    public void operateSupportHandle(long subjectId, int support, boolean isSupport) {
        mAdapter.updateSupport(subjectId, support, isSupport);
    }

    @Override
    public void addLoopData(BBSSubjectDto dto) {
        mAdapter.addData(dto);
    }

    @Override
    public void onFailure(String msg) {
        // A failed request still stops the spinner and settles the footer. The message is shown
        // only when both the top and the custom halves are marked ready.
        configShowLoopList();
        if (isCustomReady && isTopReady)
            ToastUtils.showShort(mContext, msg);
    }

    @Override
    public void getTopLoopList() {
        // Nothing is requested until configParam has set the category.
        if (mDto != null)
            mPresenter.getTopLoopList(3, mDto.getId(), pageNumTop);
    }

    @Override
    public void setRefresh(boolean refresh) {
        srl_loopList.setRefreshing(refresh);
    }

    @Override
    public void getLoopList() {
        // No request is made when getLoopStatus returns -1.
        if (mDto != null && -1 != getLoopStatus())
            mPresenter.getLoopList(getLoopStatus(), pageNum, mDto.getId(), "", -1, showType);
    }

    /**
     * "2" gives 2, while "3" or null gives -1, because TextUtils.equals never matches null against
     * these strings.
     */
    private int getLoopStatus() {
        if (TextUtils.equals("", showType)) return 0;
        if (TextUtils.equals("1", showType)) return 1;
        if (TextUtils.equals("2", showType)) return 2;
        return -1;
    }

    List<BBSSubjectDto> topLists = new ArrayList<>();

    @Override
    public void updateLoopList(@Nullable List<BBSSubjectDto> list) {
        // A null or empty page adds nothing and leaves pageNum unchanged, but the spinner and
        // footer are still settled.
        if (list != null && list.size() > 0) {
            // Page 1 replaces everything. clearAll also removes the top posts, so the stored
            // topLists are added back after the new page.
            if (pageNum == 1) {
                mAdapter.clearAll();
                isRefresh = false;
                mAdapter.addData(list);
                mAdapter.addTopData(topLists);
            } else {
                mAdapter.addData(list);
            }
            configShowLoopList();

            // With pageTotal 3, after page 1 pageNum is 2 and the footer keeps loading. After page
            // 3 it is 4, so configLoadMore reports no more data.
            pageNum += 1;
            configLoadMore();
        } else {
            configShowLoopList();
        }
    }

    @Override
    public void updateTopLoopList(List<BBSSubjectDto> loopTopLists) {
        LogUtil.i(TAG + " - updateTopLoopList");
        if (loopTopLists != null && loopTopLists.size() > 0) {
            // Kept so that a later page 1 of the ordinary list can add them back after clearing.
            topLists = loopTopLists;

            pageNumTop += 1;
            // While a refresh is pending, the old rows are cleared before the new top posts go in,
            // and isRefresh is dropped so that no later top result clears again.
            if (isRefresh) {
                mAdapter.clearAll();
                isRefresh = false;
                mAdapter.addTopData(loopTopLists);
            } else {
                mAdapter.addTopData(loopTopLists);
            }
            // With rows present the endless wrapper is installed; otherwise the plain adapter is
            // used, so an empty list shows no loading footer.
            if (mAdapter.getItemCount() > 0) {
                rv_loopList.setAdapter(mEndlessRecyclerViewAdapter);
            } else {
                rv_loopList.setAdapter(mAdapter);
            }
            configShowLoopList();
            configLoadMore();
        }
    }

    private void configShowLoopList() {
        // isRefresh is cleared on every outcome, so a new pull-to-refresh can start after either
        // success or failure.
        isRefresh = false;
        if (isLoading && isTopReady && isCustomReady)
            setLoadingIndicator(isLoading = false);
        // Ending a pull-to-refresh restarts the appending that refreshLoopList stopped.
        if (srl_loopList.isRefreshing()) {
            srl_loopList.setRefreshing(false);
            mEndlessRecyclerViewAdapter.restartAppending();
        }
        // An empty list tells the wrapper there is no more data, which keeps the footer from
        // requesting pages.
        if (mAdapter.getItemCount() <= 0)
            mEndlessRecyclerViewAdapter.onDataReady(false);
        mAdapter.notifyDataSetChanged();
    }

    private void configLoadMore() {
        if (pageNum <= pageTotal) {
            mEndlessRecyclerViewAdapter.onDataReady(true);
        } else {
            mEndlessRecyclerViewAdapter.onDataReady(false);
        }
    }

    @Override
    public void setTotalPage(int pageNum) {
        pageTotal = pageNum;
    }

    @Override
    public void setTotalPageTop(int pageNumTop) {
        this.pageNumTop = pageNumTop;
    }

    @Override
    public void refreshLoopList() {
        Logger.d("刷新帖子列表");
        if (!NetUtil.isNetworkOk(mContext)) {
            ToastUtils.showShort(mContext, getString(R.string.error_n3));
            srl_loopList.setRefreshing(false);
        } else if (!isRefresh) {
            LogUtil.i(TAG + " - refreshLoopList");
            pageNum = 1;
            pageNumTop = 1;
            isRefresh = true;
            setCustomReady(false);
            setTopReady(false);
            mPresenter.loadLoopList(true, false);
            mEndlessRecyclerViewAdapter.stopAppending();
        }
    }

    @Override
    public void publishLoop(BBSSubjectDto bbsSubjectDto) {
        mAdapter.addDataFirst(bbsSubjectDto);
    }

    @Override
    public String getShowType() {
        return showType;
    }

    private void registerLoopReceiver() {
        if (mPublishReceiver == null)
            mPublishReceiver = new PublishReceiver();
        IntentFilter mIntentFilter = new IntentFilter();
        // These four actions are matched again in PublishReceiver.onReceive; an action added here
        // also needs a branch there.
        mIntentFilter.addAction("com.galdarix.uhome.appliance.publish.loop");
        mIntentFilter.addAction("com.galdarix.uhome.appliance.delete.loop");
        mIntentFilter.addAction("com.galdarix.uhome.appliance.operate.support.loop");
        mIntentFilter.addAction("com.galdarix.uhome.appliance.loop.list.coordinator");
        mContext.registerReceiver(mPublishReceiver, mIntentFilter);
    }

    private void setRefreshEnabled(Intent intent) {
        // A missing extra counts as false and disables pull-to-refresh.
        boolean isEnabled = intent.getBooleanExtra("isEnabled", false);
        srl_loopList.setEnabled(isEnabled);
    }

    private void handlePublishLoop(Intent intent) {
        // Raises the header's post count by one, then reloads from page 1 so the new post appears.
        subjectNum++;
        mDto.setCountSubjects(subjectNum);
        mAdapter.setHeadData(mDto);
        refreshLoopList();
    }

    private void handleDeleteLoop(Intent intent) {
        Bundle bundle = intent.getExtras();
        // -1 is both the default and the no-id value, and such broadcasts change nothing.
        long LoopId = bundle.getLong("ID_LOOP", -1);//即将删除的帖子的ID
        LogUtil.i("删除帖子");
        if (LoopId != -1) {
            subjectNum--;
            mDto.setCountSubjects(subjectNum);
            mAdapter.setHeadData(mDto);

            // The removal is delivered on the main thread, where adapter changes are made.
            Observable.just(LoopId)
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(longTemp -> mAdapter.delDataById(LoopId));
        }
    }

    private void handleSupportLoop(Intent intent) {
        Bundle bundle = intent.getExtras();
        long subjectId = bundle.getLong("subjectId", -1);
        // Missing extras reach the adapter as -1 for the id and the count, and isSupport defaults
        // to false.
        int support = bundle.getInt("support", -1);
        boolean isSupported = bundle.getBoolean("isSupport");
        mAdapter.updateSupport(subjectId, support, isSupported);
    }

    // Emits the locally stored posts with the given id, stopping once unsubscribed
    private Observable<BBSSubjectDto> getLoopObservable(long loopId) {
        // Runs again on each subscription, on the subscriber's thread. A null DAO result gives an
        // empty sequence that completes at once.
        return Observable.create(subscriber -> {
            List<BBSSubjectDto> list = new ArrayList<>();
            List<BBSSubjectDto> storedLoops = mDao.getBBSSubjectDtoById(loopId);
            if (storedLoops != null) {
                list.addAll(storedLoops);
            }
            for (BBSSubjectDto dto : list) {
                LogUtil.i(TAG + " - 发布帖子getLoopObservable: " + dto.toString());
                subscriber.onNext(dto);
                if (subscriber.isUnsubscribed()) {
                    return;
                }
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
            }
        });
    }

    public class PublishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, @NonNull Intent intent) {
            // Actions that match no branch are ignored.
            String actionName = intent.getAction();
            if (TextUtils.equals(actionName, "com.galdarix.uhome.appliance.publish.loop")) {
                handlePublishLoop(intent);
            } else if (TextUtils.equals(actionName, "com.galdarix.uhome.appliance.delete.loop")) {
                handleDeleteLoop(intent);
            } else if (TextUtils.equals(actionName, "com.galdarix.uhome.appliance.operate.support.loop")) {
                LogUtil.i(TAG + " - PublishReceiver - onReceive");
                handleSupportLoop(intent);
            } else if (TextUtils.equals(actionName, "com.galdarix.uhome.appliance.loop.list.coordinator")) {
                setRefreshEnabled(intent);
            }
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment. The handler is also handed
     * to the adapter, and HANDLER_ATTENTION and HANDLER_DESCRIBE are not sent from this class.
     */
    Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case HANDLER_CANCEL_ATTENTION_SUC:
                setAttention(mAttention);
                attentionNum = mDto.getAttentionNum();
                // The count moves by one per success; for example, 12 attending becomes 11 after a
                // cancel and 13 after a follow.
                mDto.setAttentionNum(attentionNum - 1);

                mAdapter.setHeadData(mDto);
                // Both success paths set this static flag on ManageActivity.
                ManageActivity.Administration = true;
                break;
            case HANDLER_CONFIG_ATTENTION_SUC:
                setAttention(mAttention);
                attentionNum = mDto.getAttentionNum();
                mDto.setAttentionNum(attentionNum + 1);

                mAdapter.setHeadData(mDto);
                ManageActivity.Administration = true;
                break;
            case HANDLER_ATTENTION:
                doAttention();
                break;
            case HANDLER_DESCRIBE://点击跳转
                mPresenter.jumpModelActivity(mDto);//点击跳转
                break;
        }
        // Returning true marks every message as handled, including unknown codes.
        return true;
    });
}
