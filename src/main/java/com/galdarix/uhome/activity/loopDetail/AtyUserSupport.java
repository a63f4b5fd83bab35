/*
 * Shows the users who supported one subject as a paged, pull-to-refresh list. The caller passes
 * the first page and the total count in the launching intent, so the next request starts at page
 * 2. An endless-scroll wrapper around the list adapter fetches more pages, and a pull-down reloads
 * from page 1. Each non-empty response advances the page counter, recomputes the page total and
 * decides whether scrolling may request more. mListsSupport mirrors the rows shown, so a tapped
 * item opens that user's profile.
 */
package com.galdarix.uhome.activity.loopDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.galdarix.uhome.activity.bbs.InformationPersonalActivity;
import com.galdarix.uhome.adapter.AdaSupportUser;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.constant.TAGVolleyConstant;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.orhanobut.logger.Logger;
import com.rockerhieu.rvadapter.endless.EndlessRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AtyUserSupport extends AppCompatActivity {

    private final String TAG = getClass().getSimpleName();
    Toolbar mToolBar;
    TextView mTitle;
    RecyclerView rv_userSupport;
    SwipeRefreshLayout srl_userSupport;
    AdaSupportUser mAdaSupportUser;
    EndlessRecyclerViewAdapter mEndlessAdapter;

    /**
     * Sent with every request; totalCount is the reported number of supporters and feeds pageTotal
     * at 10 per page.
     */
    long subjectId;
    int totalCount;
    /**
     * Next page to request, 1-based: 2 after the intent's first page, 1 after a pull-down, and one
     * higher after each non-empty page.
     */
    int pageNoSur;
    int pageTotal;
    /**
     * True only while a scroll-triggered request is pending, so the response handlers know to stop
     * the wrapper's loading row.
     */
    private boolean isLoadMore;
    /**
     * Kept in the same order as the adapter rows; item clicks index into it by position.
     */
    ArrayList<UserSupportDomain> mListsSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_user_support);
        // Order matters: views must be bound before the toolbar is set up, and initData creates
        // mAdaSupportUser, which setListener uses.
        findView();
        configToolBar();
        initData();
        setPageTotal();
        setListener();
    }

    private void findView() {
        mToolBar = (Toolbar) findViewById(R.id.in_titleUserSupport).findViewById(R.id.tb_noBtn);
        mTitle = (TextView) findViewById(R.id.in_titleUserSupport).findViewById(com.hs.personal.R.id.tv_title);
        rv_userSupport = (RecyclerView) findViewById(R.id.rv_userSupport);
        srl_userSupport = (SwipeRefreshLayout) findViewById(R.id.srl_userSupport);
    }

    //配置ToolBar
    private void configToolBar() {
        mToolBar.setTitle("");
        mTitle.setText(getString(R.string.support_lists));
        mToolBar.setNavigationIcon(getResources().getDrawable(com.hs.zhidao_homepager.R.drawable.ic_back_arr));
        setSupportActionBar(mToolBar);
        mToolBar.setNavigationOnClickListener(v -> finish());
    }

    private void initData() {
        isLoadMore = false;
        // The caller already supplied page 1, so the first scroll request asks for page 2.
        pageNoSur = 2;
        mListsSupport = new ArrayList<>();

        // The launching intent must carry extras with subjectId and totalCount; supportList, if
        // present, holds the first page.
        Bundle extras = getIntent().getExtras();
        subjectId = extras.getLong("subjectId");
        totalCount = extras.getInt("totalCount");
        ArrayList<UserSupportDomain> supportList = (ArrayList<UserSupportDomain>) extras.getSerializable("supportList");
        if(supportList != null && supportList.size() > 0) {
            mListsSupport.addAll(supportList);
            //第一页加载第一页
            Logger.e("第一页：" + mListsSupport.toString());
        }

        setSupportUserAdapter();
        setPageTotal();
    }

    private void setPageTotal() {
        // Ceiling division by the page size of 10, matching batchSize in getSupportLists: 25 gives
        // 2 then 3, 20 gives 2, 0 gives 0.
        pageTotal = totalCount / 10;
        if (totalCount % 10 != 0) {
            pageTotal += 1;
        }
        // configLoadMore uses mEndlessAdapter, so this must run after setSupportUserAdapter.
        configLoadMore();
    }

    private void setSupportUserAdapter() {
        mAdaSupportUser = new AdaSupportUser(this);
        // When the user scrolls to the end, the wrapper shows item_loading and calls back; without
        // a network it only shows a toast and sends nothing.
        mEndlessAdapter = new EndlessRecyclerViewAdapter(this, mAdaSupportUser, new EndlessRecyclerViewAdapter.RequestToLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetUtil.isNetworkOk(AtyUserSupport.this)) {
                    ToastUtils.showShort(AtyUserSupport.this, getString(R.string.error_n3));
                    return;
                }
                isLoadMore = true;//是加载更多。
                getSupportLists();
            }
        }, R.layout.item_loading, false);

        // 注意， RecyclerView用于显示列表的外观。而ListView和GridView并不负责列表外观的维护，这是交给相应的LayoutManager处理。
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_userSupport.setLayoutManager(layoutManager);

        rv_userSupport.setAdapter(mEndlessAdapter);
        // The intent's first page is shown only when the reported total is positive.
        if (totalCount > 0) {
            LogUtil.i("************  mListsSupport:" + mListsSupport.toString());
            mAdaSupportUser.addData(mListsSupport);
        }
    }

    private void setListener() {
        srl_userSupport.setOnRefreshListener(() -> {
            //下拉刷新
            if (!NetUtil.isNetworkOk(AtyUserSupport.this)) {
                ToastUtils.showShort(AtyUserSupport.this, getString(R.string.error_n3));
                return;
            }
            // Restarts from page 1, and stopping appending keeps a scroll load from starting
            // during the refresh.
            pageNoSur = 1;
            mEndlessAdapter.stopAppending();//所有刷新。都是上拉加载。
            getSupportLists();
        });

        mAdaSupportUser.setmOnItemClickListener(position -> {
            // Relies on mListsSupport matching adapter positions.
            UserSupportDomain userSupportDomain = mListsSupport.get(position);
            Intent intent = new Intent(AtyUserSupport.this, InformationPersonalActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("UserSupportDomain", userSupportDomain);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    //获取圈子赞用户列表
    private void getSupportLists() {
        JSONObject jsonObj = new JSONObject();
        JSONObject paramJson = new JSONObject();
        Map<String, String> headerMap = InitHeader.getHeader(false);
        try {
            Logger.d("pageNoSur: " + pageNoSur);
            // The body nests query type, page size 10 and page number under param, next to
            // subjectId and support flag 1.
            paramJson.put("quertType", "ByID");
            paramJson.put("batchSize", 10);
            paramJson.put("pageNo", pageNoSur);
            jsonObj.put("param", paramJson);
            jsonObj.put("subjectId", subjectId);
            jsonObj.put("support", 1);
            LogUtil.i(TAG + " - 获取用户点赞列表 - subjectId: " + subjectId);
            VolleyIMPL.postNoHeaderResponse(ServiceAddr.SERVICE_GET_LOOP_SUPPORT_USERS,
                    jsonObj, headerMap, new IResponseListener() {
                        @Override
                        public void onResponse(JSONObject json) {
                            try {
                                Logger.e(TAG + " - 获取用户点赞列表 - pageNoSur:" + pageNoSur + " | json: " + json.toString());

                                // Only retCode "00000" counts as success; any other code shows
                                // retInfo and ends the refresh spinner.
                                if("00000".equals(json.getString("retCode"))) {
                                    JSONObject retResult = json.getJSONObject("retResult");
                                    handlerUserSupport(retResult);
                                } else {
                                    ToastUtils.showShort(AtyUserSupport.this, json.getString("retInfo"));
                                    srl_userSupport.setRefreshing(false);
                                }
                                // After a non-empty page handlerUserSupport has already cleared
                                // isLoadMore, so this stops appending only after an empty page, a
                                // non-success code or a failed parse.
                                if(isLoadMore) {
                                    isLoadMore = false;
                                    mEndlessAdapter.stopAppending();//所有刷新。都是上拉加载。
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                srl_userSupport.setRefreshing(false);
                                if(isLoadMore) {
                                    isLoadMore = false;
                                    mEndlessAdapter.stopAppending();//所有刷新。都是上拉加载。
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LogUtil.i(TAG + " - getSupportLists : " + error.toString());
                            // On a network failure both indicators stop and pageNoSur is
                            // unchanged, so the same page is requested again next time.
                            srl_userSupport.setRefreshing(false);
                            if(isLoadMore) {
                                isLoadMore = false;
                                mEndlessAdapter.stopAppending();//所有刷新。都是上拉加载。
                            }
                        }
                    }, TAGVolleyConstant.TAG_VOLLEY_GET_LOOP_SUPPORT_USERS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理用户点赞列表
     */
    private void handlerUserSupport(JSONObject json) {
        try {
            Gson gson = new Gson();
            if (json != null) {

                Logger.json(json.toString());
                // Gson maps retResult onto UserSupportResult; a parse failure is caught below and
                // leaves the list and page counter as they were.
                UserSupportResult userSupportResult = gson.fromJson(json.toString(), UserSupportResult.class);

                List<UserSupportDomain> userSupportDomainList = userSupportResult.getResults();
                // The server's total replaces the intent's, so pageTotal follows the latest count.
                totalCount = userSupportResult.getTotalCount();
                if(userSupportDomainList != null && userSupportDomainList.size() > 0) {
                    isLoadMore = false;
                    // Example with totalCount 25: after page 2 loads, pageNoSur becomes 3 and
                    // pageTotal is 3, so appending stays on; after page 3, pageNoSur becomes 4 and
                    // appending stops.
                    pageNoSur ++;
                    setPageTotal();
                    // Must run before addAll so that on a refresh page 1 replaces the old rows
                    // instead of following them.
                    clearForRefresh();
                    mListsSupport.addAll(userSupportDomainList);
                    Logger.e(mListsSupport.toString());
                    mAdaSupportUser.addData(mListsSupport);
                } else {
                    // On an empty page nothing advances; a toast shows and the spinner ends.
                    ToastUtils.showShort(AtyUserSupport.this, getString(R.string.support_none));
                    srl_userSupport.setRefreshing(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e.toString());
        }
    }

    public void clearForRefresh() {//判断是否是刷新情况。
        // A running spinner is the only sign that this response answers a pull-down; during scroll
        // loads it is off and nothing is cleared.
        if (srl_userSupport.isRefreshing()) {
            mAdaSupportUser.clearAll();
            mListsSupport.clear();//清空当前list的所有数据。
            srl_userSupport.setRefreshing(false);
        }
    }

    private void configLoadMore() {
        Logger.d("pageNoSur: " + pageNoSur + " | pageTotal:" + pageTotal);
        // More pages remain while the next page number does not exceed the total: with totalCount
        // 10, pageTotal is 1 and pageNoSur 2 stops appending at once.
        if (pageNoSur <= pageTotal) {//最后一页会返回。
            mEndlessAdapter.onDataReady(true);
            mEndlessAdapter.restartAppending();
        } else {
            mEndlessAdapter.stopAppending();//停止加载更多。
            mEndlessAdapter.onDataReady(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session hooks, paired with the onPause call below.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }
}
