/*
 * Shows one order as a Tangram-rendered list with pull-to-refresh and a bottom pay bar. It is the
 * view half of OrderListContract. onCreateView wires the views and engine and then calls the
 * presenter's start. The presenter returns a JSON card array through showData, which feeds the
 * engine and decides from the second card whether the pay bar slides in or out. EventBus events
 * start a payment through the presenter and, when a pay result arrives, open the result screen and
 * reload.
 */
package com.smart.haier.zhenwei.order;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.new_.view.DividerLine;
import com.smart.haier.zhenwei.ui.cell.OrderDetailsCommodityViewHolder;
import com.smart.haier.zhenwei.ui.cell.OrderDetailsCommodityViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.OrderDetailsHeaderViewHolder;
import com.smart.haier.zhenwei.ui.cell.OrderDetailsHeaderViewHolderCell;
import com.smart.haier.zhenwei.ui.cell.OrderDetailsViewHolder;
import com.smart.haier.zhenwei.ui.cell.OrderDetailsViewHolderCell;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsFragment
        extends BaseFragment implements OrderListContract.View {


    private OrderListContract.Presenter mPresenter;
    /**
     * Cell type ids are shared with the presenter, which stamps them on each item so the engine
     * can pick the holder registered for that id.
     */
    public static final int CELL_TYPE_ORDER_DETAILS = 2;
    public static final int CELL_TYPE_ORDER_DETAILS_COMMODITY = 1;
    public static final int CELL_TYPE_ORDER_DETAILS_RECEIVER = 3;
    public static final int CELL_TYPE_ORDER_HEADER = 4;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    ProgressView mProgressView;
    private TangramEngine mEngine;
    public static final int DP_VALUE = 38;
    /**
     * The pay bar uses this pixel height both as its own height and as its hidden offset, so a
     * translationY equal to it puts the bar just below the bottom edge.
     */
    private int mTextPayHeight = DensityUtil.dp2px(AppZhenWei.getContext(), DP_VALUE);
    private TextView mTextPay;
    /**
     * Kept by onEventPay so that onEventPayResult can pass the paid order's oid, title and price
     * to the result screen.
     */
    private OrderListFragment.EventPay mEventPay;
    /**
     * Every message is forwarded to the presenter. This handler is the one handed to pay, so
     * payment progress comes back through it on the main thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            mPresenter.handleMessage(msg);
        }
    };


    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registration is tied to the view and undone in onDestroyView, so events are only
        // delivered while the views this class touches exist.
        EventBus.getDefault().register(this);

        View root = inflater.inflate(R.layout.fragment_list_zhenwei, container, false);
        findViewById(root);
        initView();
        // mPresenter must already have been set through setPresenter, because start begins the
        // first load before the view is returned.
        mPresenter.start();
        return root;
    }

    private void findViewById(View root) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (RecyclerView) root.findViewById(R.id.recycler_view);
        mProgressView = (ProgressView) root.findViewById(R.id.progress_view);
        DividerLine dividerLine = new DividerLine(LinearLayoutManager.VERTICAL);
        dividerLine.setSize(10);
        dividerLine.setColor(Color.WHITE);
        mRecyclerView.addItemDecoration(dividerLine);
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        // A pull only asks the presenter to reload. The spinner is stopped again in showData.
        mSwipeRefreshLayout.setOnRefreshListener(() -> mPresenter.refresh());
        mEngine = buildEngine();
        mEngine.bindView(mRecyclerView);
    }

    /**
     * Registers the receiver, commodity and details cell types with the Tangram engine.
     */
    private TangramEngine buildEngine() {
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getActivity());
        // Each registerCell maps a cell type id to its cell class, layout and holder. An item
        // whose type has no registration here has no holder to render it.
        builder.registerCell(CELL_TYPE_ORDER_DETAILS_RECEIVER, OrderDetailsHeaderViewHolderCell.class, new ViewHolderCreator(R.layout.order_details_header_receiver,
                OrderDetailsHeaderViewHolder.class, LinearLayout.class));
        builder.registerCell(CELL_TYPE_ORDER_DETAILS_COMMODITY, OrderDetailsCommodityViewHolderCell.class, new ViewHolderCreator(R.layout.order_details_commodity,
                OrderDetailsCommodityViewHolder.class, RelativeLayout.class));
        builder.registerCell(CELL_TYPE_ORDER_DETAILS, OrderDetailsViewHolderCell.class, new ViewHolderCreator(R.layout.order_details_zhenwei,
                OrderDetailsViewHolder.class, LinearLayout.class));

        return builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Pending payment messages are dropped so that none reach the presenter after the view is
        // gone, and the handler is then released.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    @Override
    public void setPresenter(OrderListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(OrderListFragment.EventPay data) {
        Log.e("TAG", "onEventPay:" + data.toString());
        mEventPay = data;
        // The fragment's own handler and activity go along with the order id and pay type, so the
        // presenter can report back through handleMessage.
        mPresenter.pay(data.oid, data.payType, mHandler, getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(WXPayEntryActivity.PayResult data) {
        Log.e("TAG", "onEventPayResult");
        // This reads the order fields from the last onEventPay, so it depends on that event having
        // been received first.
        PayResultActivity.startActivity(getActivity(), data.getType(), mEventPay.oid, mEventPay.orderTitle, mEventPay.price, false);
        // The spinner is shown by hand because this reload is not started by a swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.refresh();
    }

    @Override
    public void showData(String result, boolean isRefresh, String msg) {
        if (isRefresh) {
            try {
                // Parsing and binding run 300 ms later on the main thread. The spinner is stopped
                // straight away at the end of this method, not after the data is bound.
                mSwipeRefreshLayout.postDelayed(() -> {
                    try {
                        JSONArray jSONArray = new JSONArray(result);
                        // The card at index 1 is the commodity card in the presenter's receiver,
                        // commodity, details order. A response with fewer than two cards, or the
                        // empty string sent on error, throws JSONException and falls to the empty
                        // state below.
                        JSONObject jSONObject = jSONArray.getJSONObject(1);
                        mEngine.setData(jSONArray);
                        mEngine.refresh();
                        // The progress view is swapped out only the first time; later refreshes
                        // find the list already visible.
                        if (mRecyclerView.getVisibility() == View.GONE) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mProgressView.setVisibility(View.GONE);
                        }
                        // The pay bar's state is settled after the list is refreshed, from the
                        // same card.
                        showGoPayText(jSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mProgressView.showText("暂无数据");
                        mProgressView.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }, 300);
            } catch (Throwable e) {
                // This only catches failures while posting; exceptions inside the delayed runnable
                // are not seen here.
                mSwipeRefreshLayout.setRefreshing(false);
                throw e;
            }
        }
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    private void showGoPayText(JSONObject jSONObject) {
        // With no "style" on the card, a visible bar (translationY 0) slides down by its full
        // height after 500 ms, and a bar that is already hidden is left as it is.
        if (jSONObject.optJSONObject("style") == null) {
            if (mTextPay != null && mTextPay.getTranslationY() == 0) {
                mTextPay.animate().translationY(mTextPayHeight).setStartDelay(500).start();
            }
        } else {
            // The bar is created once, lazily. It is added at the bottom of the root view, which
            // is cast to FrameLayout, and starts hidden below the edge so the animation can slide
            // it up.
            if (mTextPay == null) {
                mTextPay = new TextView(getActivity());
                mTextPay.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccentZhenWei));
                mTextPay.setGravity(Gravity.CENTER);
                mTextPay.setTextColor(Color.WHITE);
                mTextPay.setText("去支付");
                mTextPay.setTranslationY(mTextPayHeight);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mTextPayHeight);
                layoutParams.gravity = Gravity.BOTTOM;
                ((FrameLayout) getView()).addView(mTextPay, layoutParams);
                mTextPay.animate().translationY(0).setStartDelay(500).start();
            } else if (mTextPay.getTranslationY() > 0) {
                mTextPay.animate().translationY(0).setStartDelay(500).start();
            }
            JSONObject order = jSONObject.optJSONArray("items").optJSONObject(0).optJSONObject("msg");
            String oid = order.optString("oid");
            double price = order.optDouble("price");
        }
    }
}
