/*
 * Lists the current user's "know" messages in a paged RecyclerView with pull-to-refresh and
 * load-more. Both gestures call requestZhiDaoMessage with a page number, which builds a request
 * body and hands it to ZhiDaoMessagePresenter; the presenter reports back through
 * showZhiDaoMessage or onFailure. The flags isRefresh and isLoadMore are set by the gestures and
 * cleared by the callbacks, and they decide whether a result replaces the list or is appended to
 * it. pageNum is stepped back when a load-more does not succeed.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.uhome.activity.bbs.adapter.ZhiDaoMessageAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.ZhiDaoMessageBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ZhiDaoMessageBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.ReadStatsContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.ZhiDaoContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter.ReadStatusPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter.ZhiDaoMessagePresenter;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.common.util.Util;
import com.hs.personal.adaper.MyItemDecoration;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 知道消息
 */

public class ZhiDaoMessageActivity extends AppCompatActivity implements ReadStatsContract.IReadStatusView, ZhiDaoContract.IZhiDaoMessageView {

    private Button btn_left, btn_right;
    private TextView tv_title_info;
    /**
     * pageNum is 1-based and holds the page last requested; PAGE_SIZE is sent as the page size of
     * every request.
     */
    private int pageNum = 1, PAGE_SIZE = 20;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ZhiDaoMessageAdapter adapter;
    private ZhiDaoMessagePresenter mZhiDaoMessagePresenter;
    private Context mContext;
    /**
     * Holds every item shown so far; the adapter is handed this list after each successful result.
     */
    private List<ZhiDaoMessageBean.ResultBean> all;
    private boolean isLoadMore;
    /**
     * Starts true so the first page requested from initData replaces the empty list rather than
     * being appended to it.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_dao_message);
        this.mContext = this;
        mZhiDaoMessagePresenter = new ZhiDaoMessagePresenter();
        // Both presenters get this activity as their view before initView and initData run, so the
        // first request already has a view to report to.
        mZhiDaoMessagePresenter.attachView(this);
        presenter = new ReadStatusPresenter();
        presenter.attachView(this);
        initView();
        initData();
    }


    private void initData() {
        all = new ArrayList<>();
        tv_title_info.setText("知道消息");
        btn_right.setText("清空");
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setBackgroundDrawable(null);
        ViewGroup.LayoutParams layoutParams = btn_right.getLayoutParams();
        // The right button's width is set to 40 dp, converted to pixels for the current screen
        // density.
        layoutParams.width = Util.dip2px(mContext,40);
        btn_right.setLayoutParams(layoutParams);
        // The adapter was created and attached in initView; this sets the same one again before
        // the first request.
        recyclerView.setAdapter(adapter);
        requestZhiDaoMessage(pageNum);
    }

    private void requestZhiDaoMessage(int page) {
        ZhiDaoMessageBody body = new ZhiDaoMessageBody();
        body.setPage(page);
        body.setPage_size(PAGE_SIZE);
        body.setUser_id(UserUtils.userId());
        // The request body is wrapped by BJServerBodyUtils before it reaches the presenter
        // together with the endpoint constant.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(body, true);
        mZhiDaoMessagePresenter.getZhiDaoMessage(HttpConstant.URL_QUANQUAN_ZHIDAOMESSAGE, bjDataBody);
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(com.hs.biz.personal.R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_right = (Button) findViewById(R.id.btn_right);
        tv_title_info = (TextView) findViewById(R.id.tv_title_info);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyItemDecoration());
        adapter = new ZhiDaoMessageAdapter(mContext);
        recyclerView.setAdapter(adapter);

        refreshLayout.setHeaderHeight(60);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));//顶部刷新
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                // A refresh restarts at page 1 and, through isRefresh, makes the next successful
                // result replace the whole list.
                pageNum = 1;
                requestZhiDaoMessage(pageNum);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override public void onLoadmore(RefreshLayout refreshlayout) {
                isLoadMore = true;
                // Load-more asks for the next page. For example, after pages 1 and 2 are shown,
                // pageNum goes to 3; if that request fails, pageNum returns to 2, so the next
                // load-more asks for page 3 again.
                pageNum = pageNum + 1;
                requestZhiDaoMessage(pageNum);
            }
        });

        btn_left.setVisibility(View.VISIBLE);
        btn_left.setBackgroundResource(R.drawable.btn_back_icon);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                setUnreadResult();
                finish();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
            }
        });
    }

    ReadStatusPresenter presenter;

    private void setUnreadResult() {
    }

    /**
     * The refresh header and load-more footer are stopped here. isRefresh keeps its value, so the
     * next successful result is applied according to it; a failed load-more steps the page back.
     */
    @Override public void onFailure(Throwable e) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
        if (isLoadMore) {
            pageNum = pageNum - 1;
            isLoadMore = false;
        }
    }

    @Override public void showZhiDaoMessage(HomeResult<ZhiDaoMessageBean> result) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
        // Only code 200 changes the list. Any other result leaves the current items shown, and a
        // failed load-more steps the page back.
        if (result != null && result.getCode() == 200) {
            ZhiDaoMessageBean objData = result.getData();
            // When isRefresh and isLoadMore are both set, the refresh branch wins: the list is
            // replaced and both flags are cleared. A result arriving with neither flag set leaves
            // the list as it is but still re-binds it.
            if (isRefresh) {
                all = objData.getResult();
                isRefresh = false;
                isLoadMore = false;
            } else if (isLoadMore) {
                all.addAll(objData.getResult());
                isLoadMore = false;
            }
            // Handing over the whole list and calling notifyDataSetChanged redraws every row,
            // which covers both the replace case and the append case.
            adapter.setData(all);
            adapter.notifyDataSetChanged();
        } else if (isLoadMore) {
            pageNum = pageNum - 1;
            isLoadMore = false;
        }
    }

    @Override public void showReplyStatus(CommunityResult result) {

    }

    @Override public void showSupportStatus(CommunityResult result) {

    }

    @Override public void clearZhiDaoMessageSuccess() {

    }

    @Override public void showOfficialStatus(CommunityResult result) {

    }
}
