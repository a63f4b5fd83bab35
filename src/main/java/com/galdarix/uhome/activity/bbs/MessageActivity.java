/*
 * Shows one category of the user's community messages in a pull-to-refresh list and lets the user
 * clear it; the category comes from the integer "flag" extra. Comments and replies (flag 2) and
 * likes and collections (flag 4) are fetched with Volley and passed through a Handler, which fills
 * the shared msgDto list. Official notices (flag 1) go through OfficialPresenter, whose callbacks
 * land in showOffical and clearOfficalSuccess. Flag 5 is fetched with Volley and drawn straight
 * from each response. Paging state (pageNum, currentPageNum, pageCount, isLastPage) is shared by
 * pull-down, pull-up and the response code; tapping an item marks it read and opens a detail
 * screen, and leaving sets a result with the flag and an unread count.
 */
package com.galdarix.uhome.activity.bbs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.contant.ServiceAddr;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter.OfficialAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter.ZhidaoAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.OfficialItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.PersonRelayItem;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ClearOfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.OfficialReadBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.ReadStatusBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.OfficialContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.ReadStatsContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter.OfficialPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter.ReadStatusPresenter;
import com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.TopicDetailActivity;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.bbs.adpter.MessageAdapter;
import com.galdarix.uhome.bbs.adpter.SupportCollectAdapter;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.util.Util;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.MessageBean;
import com.galdarix.uhome.db.operateDao.MessageDao;
import com.galdarix.uhome.domain.bbs.HttpMessageUtil;
import com.galdarix.uhome.domain.bbs.ZhidaoYaoQingMessage;
import com.galdarix.uhome.helper.InitHeader;
import com.galdarix.uhome.tx.layout.ListViewForScrollView;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.volley.IResponseListener;
import com.galdarix.uhome.volley.VolleyIMPL;
import com.galdarix.uhome.wifi.WifiUtil;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：用于查询回复我的信息列表信息
 */
public class MessageActivity extends TitleActivity implements OfficialContract.IOfficialView, ReadStatsContract.IReadStatusView {
    /**
     * List inside the pull-to-refresh scroll view; its adapter is replaced depending on flag,
     * after a clear, and on every official or flag 5 response.
     */
    private ListViewForScrollView listView;
    private Context mContext;
    /**
     * Page being requested: reset to 1 on pull-down, set to currentPageNum + 1 on pull-up, and
     * compared with pageCount by the handler once a response arrives.
     */
    private int pageNum = 1;
    /**
     * Last page that returned data; pull-up builds the next request from it.
     */
    private int currentPageNum = 1;
    /**
     * Total pages reported by the latest response of whichever query ran.
     */
    private int pageCount;
    private int totalCount = 0;
    private ZhidaoYaoQingMessage zhidaoYaoQingMessage;
    /**
     * Selects the category: 1 official notices, 2 comments and replies, 4 likes and collections, 5
     * the invite list; 3 and 6 only set a title, and -1 means the extra was missing.
     */
    public int flag = 0;
    public static final int PAGE_SIZE = 10;// 每页显示条数
    /**
     * Backing list for flags 2 and 4; the adapter holds this same list object, so after initData
     * it is cleared and filled in place and never replaced.
     */
    private List<PersonRelayItem> msgDto = new ArrayList<PersonRelayItem>();
    private static final String TAG = MessageActivity.class.getSimpleName();
    private BaseAdapter adapter;
    private PullToRefreshScrollView replyPull;
    private Subscription rxSubscription;
    private static final int LOOK_CODE_SUCCESS = 10;
    private static final int LOOK_CODE_ERROR = 11;
    private static final int ZHIDAO_MSG_SUCCESS = 22;
    private HttpMessageUtil messageUtil;
    private RelativeLayout noCoolLayout;
    private RelativeLayout noMessageLayout;
    private ZhidaoAdapter zhidaoAdapter;

    /**
     * Set only by the flag 2/4 handler once the requested page reaches pageCount, and cleared by
     * pull-down; while it is set, pull-up sends no request.
     */
    private boolean isLastPage = false;

    public static String CaoDan = "0";
    private static final int LOOK_CODE_FAIL = 12;
    OfficialPresenter officialPresenter;
    OfficialAdapter officialAdapter;
    SupportCollectAdapter supportCollectAdapter;
    String userId = "";
    /**
     * Latest non-empty official page; item clicks and the clear button read from it by position.
     */
    List<OfficialItem> officialItems;
    /**
     * Reset to zero and recounted on each response, so it reflects only the latest loaded page;
     * tapping an item to mark it read does not change it.
     */
    int unReadNum = 0;//所有的未读条数
    ReadStatusPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.activity_message_layout);
        this.mContext = this;
        // Both presenters take this activity as their view, so their results come back to
        // showOffical, onFailure and the show*Status callbacks.
        officialPresenter = new OfficialPresenter();
        officialPresenter.attachView(this);
        presenter = new ReadStatusPresenter();
        presenter.attachView(this);
        userId = UserLoginConstant.getNew_userid();
        // The launching intent must carry extras; if the "flag" key is absent the value is -1,
        // which matches no branch, so the default title stays and nothing is loaded.
        flag = getIntent().getExtras().getInt("flag", -1);
        if (flag == 2) {
            title.setText("评论与回复");
        } else if (flag == 4) {
            title.setText("赞和收藏");
        } else if (flag == 1) {
            title.setText("官方活动");
        } else if (flag == 6) {
            title.setText("订单消息");
        } else if (flag == 5) {
            title.setText("知道消息");

        } else if (flag == 3) {
            title.setText("新增关注");
        }
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setBackgroundResource(R.drawable.btn_back_icon);
        // The on-screen back button and the hardware back key both set the result before
        // finishing, so the caller receives the unread count either way.
        leftBtn.setOnClickListener(v -> {
            setUnreadResult();
            MessageActivity.this.finish();
        });
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setBackgroundDrawable(null);
        ViewGroup.LayoutParams linearParams = rightBtn.getLayoutParams(); // 取控件当前的布局参数
        linearParams.width = Util.dip2px(this, 40);// 控件的宽强制设成40dp
        rightBtn.setLayoutParams(linearParams); // 使设置好的布局参数应用到控件
        rightBtn.setText(R.string.clear_message);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing happens only when the device is online and the current list has items;
                // for flags 3, 5 and 6 the button does nothing.
                if (WifiUtil.isNetworkAvailable(MessageActivity.this)) {
                    if (flag == 2 || flag == 4) {
                        if (msgDto != null && msgDto.size() > 0)
                            dialogDeleteMessage();// 显示删除对话框
                    } else if (flag == 1) {
                        if (officialItems != null&&officialItems.size()>0)
                            dialogDeleteMessage();
                    }
                }
            }
        });
        // Order matters: initView finds listView, replyPull and noMessageLayout, initData then
        // needs listView for its adapter, and initQueryData's responses need both the views and
        // the adapter.
        initView();
        initData();
        initQueryData();
    }

    private void initData() {
        // The list is created before the adapters, so the adapter and msgDto share one list
        // object.
        msgDto = new ArrayList<PersonRelayItem>();
        if (flag == 2) {
            adapter = new MessageAdapter(this, msgDto, noMessageLayout);
        } else if (flag == 4) {
            adapter = new SupportCollectAdapter(this, msgDto, noMessageLayout);
        }

        // For flags other than 2 and 4 the adapter is null here, so the list stays empty until a
        // response sets an adapter.
        listView.setAdapter(adapter);

    }

    /**
     * When offline nothing is requested and no message is shown; the user can still pull down to
     * retry.
     */
    public void initQueryData() {
        if (WifiUtil.isNetworkAvailable(this)) {
            if (flag == 2 || flag == 4) {
                queryMessage(pageNum);
            } else if (flag == 1) {
                queryOfficial(pageNum);
            } else if (flag == 5) {
                queryZhidao(pageNum);
            }
        }
    }

    public void queryOfficial(int pageNum) {
        // Requests a page of 10 notices, the same size as PAGE_SIZE; the result or failure comes
        // back through showOffical or onFailure.
        OfficialBody officialBody = new OfficialBody(userId, pageNum, 10);
        officialPresenter.getOfficials(HttpConstant.URL_QUANQUAN_COLLECTION, officialBody);
    }

    /**
     * Builds a userId/page/page_size request, wraps it with BJServerBodyUtils and posts it; each
     * successful response replaces the list with that one page.
     */
    private void queryZhidao(int pageNum) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("userId", UserLoginConstant.getNew_userid());
            jo.put("page", pageNum);
            jo.put("page_size", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e(TAG, jo.toString());
        Map<String, String> header = InitHeader.getHeader(false);
        String url = "";
        if (flag == 5) {
            url = "http://192.168.200.99:8686/v1/user/invite";
        }
        // The body is handed over as Gson's own tree: Gson writes an org.json object as its inner map.
        BjDataBody bjDataBody = BJServerBodyUtils.getBjDataBody(new Gson().fromJson(jo.toString(), JsonObject.class), true);
        Gson gson = new Gson();
        JSONObject jsonObject;
        try {
            // The wrapped body is round-tripped through Gson into an org.json object because
            // Volley takes a JSONObject; if that parse fails, a null body is posted.
            jsonObject = new JSONObject(gson.toJson(bjDataBody));
        } catch (JSONException e) {
            jsonObject = null;
            e.printStackTrace();
        }
        LogUtil.i("zhidao http request:"+ "queryZhidao" + gson.toJson(bjDataBody));
        VolleyIMPL.postNoHeaderResponse(url, jsonObject, header,
                new IResponseListener() {
                    @Override
                    public void onResponse(JSONObject ret) {
                        try {
                            if (replyPull != null) replyPull.onRefreshComplete();
                            // 解析后台的结果
                            String resultInfo = ret.getString("data");// 返回值
                            String retCode = ret.getString("code");// 返回码
                            // getBoolean also throws if "ok" is missing or is not a boolean, which
                            // sends control to the catch and stops the refresh spinner.
                            Boolean ok = ret.getBoolean("ok");
                            LogUtil.d(TAG, "resultInfo" + resultInfo);
                            if (ok && resultInfo != null && !resultInfo.equals("null")) {
                                Gson gson = new Gson();
                                zhidaoYaoQingMessage = gson
                                        .fromJson(resultInfo, ZhidaoYaoQingMessage.class);
                                LogUtil.i("zhidao http response:" + zhidaoYaoQingMessage.toString());
                                // A new adapter is built for each response, so loading page 2
                                // replaces page 1 on screen instead of adding to it.
                                adapter = new ZhidaoAdapter(mContext, zhidaoYaoQingMessage.getResult());
                                listView.setAdapter(adapter);
                                noMessageLayout.setVisibility(View.GONE);
                                unReadNum = 0;
                                if (zhidaoYaoQingMessage.getResult() != null) {
                                    for (int i = 0; i < zhidaoYaoQingMessage.getResult().size(); i++) {
                                        // In this list a status of 2 counts as unread, unlike the
                                        // "0" and 0 used by the other categories.
                                        if (zhidaoYaoQingMessage.getResult().get(i).getStatus() == 2)
                                            unReadNum++;
                                    }
                                }
                                // The server's page_num and total_page drive the next pull-up.
                                currentPageNum = zhidaoYaoQingMessage.getPage_num();
                                pageCount = zhidaoYaoQingMessage.getTotal_page();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (replyPull != null) replyPull.onRefreshComplete();
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                        // Failures only stop the spinner; unlike the flag 2/4 path, no toast is
                        // shown.
                        if (replyPull != null) replyPull.onRefreshComplete();
                    }
                }, null);
    }

    /**
     * 查询服务器获取消息
     */
    private void queryMessage(int pageNum) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("bbsUserId", UserLoginConstant.getNew_userid());
            jo.put("currentPage", pageNum);
            jo.put("pageSize", PAGE_SIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e(TAG, jo.toString());
        Map<String, String> header = InitHeader.getHeader(false);
        String url = "";
        if (flag == 2) {
            url = ServiceAddr.BBS_REPLY_QUERY;
        } else if (flag == 4) {
            url = ServiceAddr.BBS_SUPPORT_QUERY;
        }
        VolleyIMPL.postNoHeaderResponse(url, jo, header,
                new IResponseListener() {
                    @Override
                    public void onResponse(JSONObject ret) {
                        try {
                            // 解析后台的结果
                            String resultInfo = ret.getString("retInfo");// 返回值
                            String retCode = ret.getString("retCode");// 返回码
                            LogUtil.d(TAG, "resultInfo" + resultInfo);
                            if (retCode.equals("00000")) {
                                Gson gson = new Gson();
                                // The whole response, not only retInfo, is parsed into
                                // HttpMessageUtil; the handler then reads its results and page
                                // counts through getRetResult.
                                messageUtil = gson.fromJson(
                                        ret.toString(), HttpMessageUtil.class);
                                LogUtil.i("获取消息 - messageUtil:"
                                        + messageUtil.toString());
                                Message mess = new Message();
                                mess.what = LOOK_CODE_SUCCESS;
                                mess.obj = messageUtil;
                                handler.sendMessage(mess);
                            } else {
                                // 发消息到handler
                                handler.sendEmptyMessage(LOOK_CODE_ERROR);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // 发消息到handler
                            handler.sendEmptyMessage(LOOK_CODE_ERROR);
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                        handler.sendEmptyMessage(LOOK_CODE_ERROR);
                    }
                }, null);
    }

    /**
     * 清空我的回复数据
     */
    private void deleteMessage() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("bbsUserId", UserLoginConstant.getNew_userid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> header = InitHeader.getHeader(false);
        String url = "";
        if (flag == 2) {
            url = ServiceAddr.BBS_REPLAY_DELETE;
        } else if (flag == 4) {
            url = ServiceAddr.BBS_SUPPORT_DELETE;
        }
        LogUtil.d(TAG, "url=" + url);
        VolleyIMPL.postNoHeaderResponse(url, jo, header,
                new IResponseListener() {
                    @Override
                    public void onResponse(JSONObject ret) {
                        LogUtil.e(TAG, "清空" + ret.toString());
                        try {
                            // 解析返回结果
                            String retCode = ret.getString("retCode");
                            if (retCode.equals("00000")) {
                                ShowToast.showToast("删除成功", MessageActivity.this);
                                // Cleared in place, and a new adapter matching flag wraps the same
                                // emptied list, so later pages still fill the list that is shown.
                                msgDto.clear();
                                if (flag == 4) {
                                    adapter = new SupportCollectAdapter(MessageActivity.this, msgDto, noMessageLayout);
                                } else {
                                    adapter = new MessageAdapter(MessageActivity.this, msgDto, noMessageLayout);
                                }
                                listView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Local rows are deleted only after the server confirms, keyed by
                                // the flag as a string, for example "4" for likes and collections.
                                MessageDao.deleteByType(String.valueOf(flag), UserLoginConstant.userId);
                            } else {
                                ShowToast.showToast("删除失败", MessageActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ShowToast.showToast("删除失败", MessageActivity.this);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError e) {
                        ShowToast.showToast("删除失败", MessageActivity.this);
                    }
                }, null);
    }

    // 初始化视图
    private void initView() {
        replyPull = (PullToRefreshScrollView) findViewById(R.id.replay_pull);
        // Lets the scroll view's content stretch to the full height even when the list is short.
        replyPull.getRefreshableView().setFillViewport(true);
        // The (true, false) proxy sets the header labels shown on pull-down; the (false, true)
        // proxy below sets the footer labels shown on pull-up.
        ILoadingLayout startLabels = replyPull.getLoadingLayoutProxy(true,
                false);
        startLabels.setPullLabel(mContext
                .getString(R.string.pull_footer_pull));
        startLabels.setRefreshingLabel(mContext
                .getString(R.string.pull_footer_refreshing_label));
        startLabels.setReleaseLabel(mContext
                .getString(R.string.pull_release_label));

        ILoadingLayout endLabels = replyPull.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(mContext
                .getString(R.string.pull_pull_label));
        endLabels.setRefreshingLabel(mContext
                .getString(R.string.pull_refreshing_label));
        endLabels.setReleaseLabel(mContext.getString(R.string.pull_label));

        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        replyPull.setMode(PullToRefreshBase.Mode.BOTH);
        replyPull
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        // Pull-down starts again from page 1 and clears the last-page stop; unlike
                        // pull-up, it sends the request without checking the network first.
                        pageNum = 1;
                        isLastPage = false;
                        if (flag == 2 || flag == 4) {
                            queryMessage(pageNum);
                        } else if (flag == 1) {
                            queryOfficial(pageNum);
                        } else if (flag == 5) {
                            queryZhidao(pageNum);
                        }
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ScrollView> refreshView) {
                        if (WifiUtil.isNetworkAvailable(MessageActivity.this)) {
                            // The next page is based on the last page that returned data. Once the
                            // last page is reached, nothing more is requested. E.g. with
                            // currentPageNum 3, page 4 is requested, or nothing if isLastPage is
                            // set.
                            pageNum = currentPageNum;
                            if (isLastPage) {
                                // Completion is posted so that it runs after this listener returns
                                // instead of inside it.
                                replyPull.post(() -> replyPull.onRefreshComplete());
                                return;
                            }
                            pageNum++;
                            if (flag == 2 || flag == 4) {
                                queryMessage(pageNum);
                            } else if (flag == 1) {
                                queryOfficial(pageNum);
                            } else if (flag == 5) {
                                queryZhidao(pageNum);
                            }

                        }
                    }
                });

        listView = (ListViewForScrollView) findViewById(R.id.list_message);
        noMessageLayout = (RelativeLayout) findViewById(R.id.message_acit_lines);

        // Position indexes the list behind the current adapter, so each branch reads the list that
        // the adapter for its flag was built from.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            //回复我的
            if (flag == 2) {
                PersonRelayItem payload = msgDto.get(position);
                // "0" marks an unread item; it is switched to "1" and the row is redrawn before
                // the report is sent, so the change shows at once whatever the report's outcome,
                // and items already read are not reported again.
                if (!TextUtils.isEmpty(payload.getReadStatus()) && payload.getReadStatus().equals("0")) {
                    payload.setReadStatus("1");
                    adapter.notifyDataSetChanged();

                    ReadStatusBody body = new ReadStatusBody(String.valueOf(payload.getId()), userId);
                    presenter.reportReply(HttpConstant.URL_QUANQUAN_COLLECTION, body);
                }

                Intent intent = new Intent();
                intent.setAction("com.galdarix.detail");

                intent.putExtra("subject_id", (payload.getBbsSubjectId()) / 10);

                intent.putExtra("from", "nofooterMessage");
                mContext.startActivity(intent);
            } else if (flag == 4) {
                PersonRelayItem payload = msgDto.get(position);
                if (payload.getReadStatus() != null && payload.getReadStatus().equals("0")) {
                    //已读
                    payload.setReadStatus("1");
                    adapter.notifyDataSetChanged();
                    ReadStatusBody body = new ReadStatusBody(String.valueOf(payload.getId()), userId);
                    presenter.reportSupport(HttpConstant.URL_QUANQUAN_COLLECTION, body);
                }

                Intent intent = new Intent();
                intent.setAction("com.galdarix.detail");

                intent.putExtra("subject_id", (payload.getBbsSubjectId()) / 10);

                intent.putExtra("from", "nofooterMessage");
                mContext.startActivity(intent);
            } else if (flag == 1) {
                OfficialItem item = officialItems.get(position);
                // When isOut is 1 the link URL opens in TopicDetailActivity; otherwise the link
                // must be a decimal subject id, since Long.valueOf throws NumberFormatException on
                // anything else.
                if (item.getIsOut() == 1) {
                    Intent i = new Intent(this, TopicDetailActivity.class);
                    i.putExtra("flag", flag);
                    i.putExtra("path", item.getLinkUrl());
                    i.putExtra("noticeId", String.valueOf(item.getNoticeId()));
                    startActivity(i);
                } else {
                    String bbs = item.getLinkUrl();
                    Intent intent = new Intent();
                    intent.setAction("com.galdarix.detail");
                    intent.putExtra("subject_id", Long.valueOf(bbs));
                    intent.putExtra("from", "nofooterMessage");
                    mContext.startActivity(intent);
                }

                // Unlike flags 2 and 4, the read report is sent on every tap, even for notices
                // already read, and only after the next screen has been started.
                OfficialReadBody body = new OfficialReadBody(String.valueOf(item.getNoticeId()), userId);
                presenter.reportOfficial(HttpConstant.URL_QUANQUAN_COLLECTION, body);
                item.setReadStatus(1);
                officialAdapter.notifyDataSetChanged();
            } else if (flag == 5) {
                // Reads from the latest flag 5 response, the same list the current adapter was
                // built from.
                ZhidaoYaoQingMessage.ResultBean resultBean = zhidaoYaoQingMessage.getResult().get(position);
                Intent intent = new Intent("hs.act.comment");
                intent.putExtra("post_id", resultBean.getQuizId());
                intent.putExtra("follow_id", resultBean.getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新listview中与指定id对应的可见行
     */
    private void updateSingleRow(ListView listView, long id) {
        if (listView != null) {
            int start = listView.getFirstVisiblePosition();
            for (int i = start, j = listView.getLastVisiblePosition(); i <= j; i++) {
                if (id == ((MessageBean) listView.getItemAtPosition(i)).getId()) {
                    View view = listView.getChildAt(i - start);
                    adapter.getView(i, view, listView);
                    break;
                }
            }
        }
    }

    private void updateMessagePrompt() {
        adapter.notifyDataSetChanged();
    }

    /**
     * 清空记录
     */
    public void dialogDeleteMessage() {
        final Dialog dialog = new Dialog(this, com.hs.biz.personal.R.style.Dialog_bocop_helft);
        View view = View.inflate(this, R.layout.dialog_delete_message, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Button btnSure = (Button) view.findViewById(R.id.btn_dia_sure); // 删除
        Button btnCancel = (Button) view.findViewById(R.id.btn_dia_cancel);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (WifiUtil.isNetworkAvailable(MessageActivity.this)) {
                    if (flag == 2 || flag == 4) {
                        deleteMessage(); // 清空
                    } else if (flag == 1) {
                        clearOfficial();
                    }
                }
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss(); // 关闭对话框
            }
        });
        VdsAgent.showDialog(dialog);
    }

    public void clearOfficial() {
        // The outcome comes back through clearOfficalSuccess or onFailure.
        ClearOfficialBody clearOfficialBody = new ClearOfficialBody(userId);
        officialPresenter.clearOfficials(HttpConstant.URL_QUANQUAN_COLLECTION, clearOfficialBody);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobEvent.onPause below, so every resume has a matching pause.
        MobEvent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, setting the result before finishing. Other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setUnreadResult();
            MessageActivity.this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Result code 1 carries the flag and unread count for the calling screen: for example, a
     * comments page holding three items with read status "0" returns flag 2 and unRead 3.
     */
    private void setUnreadResult() {
        Intent intent = new Intent();//创建Intent对象
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putInt("unRead", unReadNum);
        Log.e(TAG, "unRead: " + unReadNum);
        intent.putExtras(bundle);
        setResult(1, intent);
    }

    /**
     * A Handler created without a Looper binds to the thread that creates the activity, which is
     * the main thread, so handleMessage can update the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mess) {
            switch (mess.what) {
                case LOOK_CODE_SUCCESS:
                    // The spinner is stopped first, so every success ends the refresh, including
                    // an empty page.
                    replyPull.onRefreshComplete();
                    messageUtil = (HttpMessageUtil) mess.obj;
                    List<PersonRelayItem> data = messageUtil.getRetResult()
                            .getResults();
                    totalCount = messageUtil.getRetResult().getTotalCount();
                    pageCount = messageUtil.getRetResult().getPageCount();
                    unReadNum = 0;
                    if (data != null) {
                        for (int i = 0; i < data.size(); i++) {
                            if ("0".equals(data.get(i).getReadStatus()))
                                unReadNum++;
                        }
                    }
                    // With pageCount 3, pull-ups reach pageNum 3, which shows the toast and sets
                    // isLastPage, and the next pull-up stops. The first response is exempt through
                    // isFirstLoad, so a one-page list is flagged only once a later request
                    // arrives.
                    if (pageNum >= pageCount && !isFirstLoad) {
                        Toast toast = Toast.makeText(mContext, "当前已到最后一页", Toast.LENGTH_SHORT);
                        VdsAgent.showToast(toast);
                        isLastPage = true;
                    }
                    isFirstLoad = false;
                    // An empty page leaves both the list and currentPageNum unchanged.
                    if (data != null && data.size() > 0) {
                        LogUtil.d(TAG, "获取到的数据:" + data.size());
                        currentPageNum = pageNum;
                        // Page 1 replaces the content: the list is cleared now and filled again
                        // through the Rx stream, and the adapter is notified once in onCompleted.
                        if (1 == pageNum) {
                            msgDto.clear();
                            Observable.from(data)
                                    .onBackpressureBuffer() // 背压策略
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())

                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<PersonRelayItem>() {
                                        @Override
                                        public void onCompleted() {
                                            updateMessagePrompt();
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(PersonRelayItem msg) {
                                            LogUtil.d(TAG, "插入数据库：" + msg.getId());
                                            msgDto.add(msg);
                                        }
                                    });
                        } else {
                            // Later pages are appended after the rows already shown, keeping page
                            // order.
                            msgDto.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case LOOK_CODE_ERROR:
                    replyPull.onRefreshComplete();
                    Logger.d("查询失败");
                    ShowToast.showToast("查询失败",
                            MessageActivity.this);
                    break;
            }
        }
    };

    /**
     * Starts true and becomes false after the first flag 2/4 success; pull-down never resets it,
     * so reloading page 1 of a one-page list does set isLastPage.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onFailure(Throwable e) {
        if (replyPull != null) replyPull.onRefreshComplete();
        ShowToast.showToast("请求失败", MessageActivity.this);
    }

    @Override
    public void showOffical(OfficialBean<List<OfficialItem>> officialBodyOfficialBody) {
        if (replyPull != null) replyPull.onRefreshComplete();
        pageCount = officialBodyOfficialBody.getPageCount();
        if (officialBodyOfficialBody.getResults() == null || officialBodyOfficialBody.getResults().size() == 0)
            return;
        officialItems = officialBodyOfficialBody.getResults();
        currentPageNum = pageNum;
        officialAdapter = new OfficialAdapter(mContext, officialItems);
        listView.setAdapter(officialAdapter);
        noMessageLayout.setVisibility(View.GONE);
        unReadNum = 0;
        for (int i = 0; i < officialItems.size(); i++) {
            if (officialItems.get(i).getReadStatus() == 0)
                unReadNum++;
        }
    }

    @Override
    public void clearOfficalSuccess(CommunityResult communityResult) {
        // "00000" means success: the empty layout is shown and the list hidden; any other code
        // shows the server's retInfo text.
        if (communityResult.getRetCode().equals("00000")) {

            noMessageLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            Toast toast = Toast.makeText(mContext, "消息已清空", Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        } else {
            Toast toast = Toast.makeText(mContext, communityResult.getRetInfo(), Toast.LENGTH_SHORT);
            VdsAgent.showToast(toast);
        }

    }

    @Override
    public void showReplyStatus(CommunityResult communityResult) {
        Log.d("readStatus", "showReplyStatus");

    }

    @Override
    public void showSupportStatus(CommunityResult communityResult) {
        Log.d("readStatus", "showSupportStatus");

    }

    @Override
    public void showOfficialStatus(CommunityResult communityResult) {
        Log.d("readStatus", "showOfficialStatus");

    }


}
