/*
 * Shows the order list as Tangram cards in a RecyclerView with pull-to-refresh and automatic
 * load-more, and starts payments from EventBus events. setPresenter must be called before
 * onCreateView, because onCreateView starts the presenter at once; the presenter then answers
 * through showData with a JSON string. On a refresh that string replaces all engine data after 300
 * ms; otherwise it is appended after 400 ms to the card named by cardId. The engine's
 * AsyncPageLoader requests further pages. A cached pay event lets the later result event open the
 * result screen with the order's details and then reload the list.
 */
package com.smart.haier.zhenwei.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.cell.OrderListHeaderViewHolder;
import com.smart.haier.zhenwei.ui.cell.OrderListHeaderViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.OrderListViewHolder;
import com.smart.haier.zhenwei.ui.cell.OrderListViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.L;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;
import com.tmall.wireless.tangram.support.async.AsyncPageLoader;
import com.tmall.wireless.tangram.support.async.CardLoadSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseFragment implements OrderListContract.View {

    /**
     * Cell type ids for the engine; the presenter builds order items with type 1 and the header
     * item with type 2, so these values must stay equal to those.
     */
    public static final int CELL_TYPE_ORDER_ITEM = 1;
    public static final int CELL_TYPE_ORDER_HEADER = 2;

    /**
     * These views are bound in findViewById from the inflated layout and stay null until
     * onCreateView has run.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    ProgressView mProgressView;

    /**
     * Built in initView and set to null in onDestroyView, which is why the scroll listener and the
     * delayed runnables check it before use.
     */
    private TangramEngine mEngine;
    private RecyclerView.OnScrollListener mListener;

    /**
     * Used directly by onCreateView, onResume and the event handlers with no null check.
     */
    private OrderListContract.Presenter mPresenter;

    /**
     * Payment results come back here with what 1 and are passed to the presenter on the main
     * thread. onDestroyView clears its queued messages; the handler stays for the next view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mPresenter.handleMessage(msg);
        }
    };

    /**
     * Filled by onEventPay and read by onEventPayResult for the order id, title and price; it is
     * not cleared after the result screen opens.
     */
    private EventPay mEventPay;/*缓存支付时的事件*/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView, so pay events are handled only while this
        // view exists.
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.fragment_list_zhenwei, container, false);
        findViewById(view);
        initView();
        // start asks for page 1; onResume asks again right after, unless a load-more is still
        // pending in the presenter.
        mPresenter.start();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads page 1 each time the fragment comes back, for example after the pay result
        // screen closes.
        mPresenter.refresh();
    }

    private void findViewById(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
    }

    private void initView() {
        /*下拉刷新样式*/
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }
        });

        /*部分初始化*/
        mEngine = builderEngine();
        // Lets the engine call the AsyncPageLoader registered below for cards that declare a load
        // key, such as the order card the presenter builds.
        mEngine.enableAutoLoadMore(true);
        mEngine.bindView(mRecyclerView);
        // The engine only learns about scrolling through this listener, and that is how it can
        // reach the end of a loadable card; the field lets onDestroyView remove it.
        mListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mEngine != null) {
                    mEngine.onScrolled();
                }
            }
        };

        mRecyclerView.addOnScrollListener(mListener);
        mEngine.addCardLoadSupport(new CardLoadSupport(new AsyncPageLoader() {
            @Override
            public void loadData(int page, @NonNull Card card, @NonNull LoadedCallback finishCallback) {
                L.d("Load page " + card.load + " page " + page);
                // Pages only while the card reports more; loadMoreFinish sets hasMore false after
                // a failed parse, which ends paging. The page is raised before the request, so a
                // card on page 1 asks for page 2. The card's loading flags are set in
                // loadMoreFinish instead of through finishCallback.
                if (card.hasMore) {
                    ++card.page;
                    mPresenter.loadData(card.page, card.id);
                }
            }
        }));
    }

    private TangramEngine builderEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        builder.registerCell(CELL_TYPE_ORDER_HEADER, OrderListHeaderViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.order_header_zhenwei, OrderListHeaderViewHolder.class,
                        LinearLayout.class));
        builder.registerCell(CELL_TYPE_ORDER_ITEM, OrderListViewHolderCell.class,
                new ViewHolderCreator<>(R.layout.order_item_zhenwei, OrderListViewHolder.class,
                        RelativeLayout.class));
        // Type 10000 is the item type the presenter gives the single cell of the "orderloadmore"
        // footer card.
        builder.registerCell(10000, ProgressView.class);
        /*构建(默认初始化cell对应view, 当然你可以自定义)*/
        return builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        // Drops queued payment messages, so none reach the presenter after the view is gone.
        mHandler.removeCallbacksAndMessages(null);

        if (mListener != null && mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mListener);
            mListener = null;
        }
        // With the engine null, pending showData runnables return early instead of touching a
        // detached list.
        if (mEngine != null) {
            mEngine.unbindView();
            mEngine = null;
        }
    }

    @Override
    public void setPresenter(OrderListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The finally stops the refresh spinner at once, before the delayed runnable applies the data.
     * An empty string, which the presenter sends on errors or when there are no orders, throws
     * JSONException in both paths: a refresh then shows the empty-data text, and a load-more marks
     * the end of the list.
     */
    @Override
    public void showData(final String data, final boolean isRefresh, final String cardId) {
        try {
            if (isRefresh) {
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mEngine == null) {
                            return;
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(data);
                            mEngine.setData(jsonArray);
                            mEngine.refresh();// 刷新engine UI
                            // Only the catch below hides the list, so a later good refresh shows
                            // it again and hides the progress view.
                            if (mRecyclerView.getVisibility() == View.GONE) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mProgressView.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mProgressView.showText("暂无数据");
                            mProgressView.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                }, 300);
            } else {
                mProgressView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Here data is only the array of order items for the card, not the full
                        // page of cards.
                        loadMoreData(data, cardId);// data是直接原始返回的json
                    }
                }, 400);
            }
        } finally {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    public boolean isActive() {
        // The presenter checks this before it delivers results, so a fragment that detaches while
        // a request runs receives nothing.
        return isAdded();
    }

    /**
     * 加载更多完成
     */
    private void loadMoreData(String data, String cardId) {
        // cardId comes from the card.id that the loader passed to the presenter, which is "order"
        // for the card the presenter builds.
        if (mEngine != null) {
            Card card = mEngine.findCardById(cardId);
            if (card != null) {
                try {
                    // On success the parsed cells are appended and hasMore stays true. On a parse
                    // failure hasMore becomes false, and the footer cells get a "msg" extra that
                    // holds the end-of-list text.
                    card.addCells(mEngine.parseComponent(new JSONArray(data)));
                    card.notifyDataChange();
                    loadMoreFinish(card, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadMoreFinish(card, false);
                    /*加载更多的card*/
                    Card crd = mEngine.findCardById("orderloadmore");
                    try {
                        for (BaseCell cell : crd.getCells()) {
                            cell.extras.put("msg", "到底啦");
                        }
                        crd.notifyDataChange();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Resets the card's load flags directly; with hasMore false, the check in the AsyncPageLoader
     * stops any further page requests for this card.
     */
    private void loadMoreFinish(Card card, boolean hasMore) {
        card.loaded = true;
        card.loading = false;
        card.hasMore = hasMore;
    }

    /**
     * 支付事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(EventPay eventPay) {
        // Cached before paying so that the result handler still has the order's details.
        mEventPay = eventPay;
        /*开始支付*/
        mPresenter.pay(eventPay.oid, eventPay.payType, mHandler, getActivity());
    }

    /**
     * 支付结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(WXPayEntryActivity.PayResult payResult) {
        /**支付结果页面*/
        if (mEventPay != null) {
            // Opens the result screen only if a pay event came first; the list refresh below runs
            // in either case.
            PayResultActivity.startActivity(getActivity(),
                    payResult.getType(),
                    mEventPay.oid,
                    mEventPay.orderTitle,
                    mEventPay.price, false);
        }

        /*需要刷新订单列表*/
        mSwipeRefreshLayout.setRefreshing(true);
        // Shows the spinner by code; the finally in showData turns it off again once the presenter
        // answers.
        mPresenter.refresh();
    }

    /**
     * Event payload received by onEventPay; oid identifies the order both for the payment and for
     * the result screen.
     */
    public static class EventPay {
        public String oid;
        public int payType;
        public double price;
        public String orderTitle;

        public EventPay(String oid, int payType, double price, String orderTitle) {
            this.oid = oid;
            this.payType = payType;
            this.price = price;
            this.orderTitle = orderTitle;
        }
    }
}
