/*
 * Shows the user's orders in a paged RecyclerView with five filter tabs, and handles the receive,
 * delete and refund actions on each row. A tab click builds a new request bean of pay, order and
 * comment filters, cancels this fragment's pending HTTP calls and reloads, and request sends those
 * filters to the list presenter. getOrderListSuccess applies a response only if its echoed filters
 * equal the current bean's, so late answers for another tab are dropped. Row actions open one
 * shared confirm dialog that dispatches to a presenter by action code. Each success callback then
 * patches the list in place rather than reloading it.
 */
package com.hs.shop.order.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.OrderListBean;
import com.hs.biz.shop.bean.OrderListRequestBean;
import com.hs.biz.shop.bean.OrderListResponse;
import com.hs.biz.shop.bean.RefundsResponse;
import com.hs.biz.shop.presenter.OrderCanclePresenter;
import com.hs.biz.shop.presenter.OrderDeletePresenter;
import com.hs.biz.shop.presenter.OrderListPresenter;
import com.hs.biz.shop.presenter.RefundsPresenter;
import com.hs.biz.shop.presenter.TakeGoodsPresenter;
import com.hs.biz.shop.view.ICancleView;
import com.hs.biz.shop.view.IDeleteView;
import com.hs.biz.shop.view.IOrderListView;
import com.hs.biz.shop.view.IRefundsView;
import com.hs.biz.shop.view.ITakeGoodsView;
import com.hs.libres.EmptyView;
import com.hs.net.Http;
import com.hs.shop.order.OrderDetailActivity;
import com.hs.shop.order.R;
import com.hs.shop.order.adapter.OrderAdapter;
import com.hs.shop.order.widget.ContactDialog;
import com.hs.shop.order.widget.MyOrderDialog;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

/**
 * 订单列表界面
 */
public class OrderListFragment extends SupportRecyclerFragment<OrderListBean> implements View.OnClickListener,
        IOrderListView, EmptyView.RetryListener, IDeleteView, IRefundsView, ICancleView, ITakeGoodsView {

    /**
     * Tab codes, used only as switch keys in getRequestBean. current_status is static, so it is
     * shared by every instance of this class; setup resets it to MALL.
     */
    public static final int MALL = 11;//全部
    public static final int MPAY = 22;//待付款
    public static final int MSEND = 33;//待发货
    public static final int MTAKE = 44;//待收货
    public static final int MFINISH = 55;
    public static int current_status = MALL;

    /**
     * Action codes passed to showMyDialog and matched in its doSure to pick the presenter call.
     */
    public static final int TAKE = 101;
    public static final int CANCEL = 103;
    public static final int DELETE = 104;
    public static final int REFUNDS = 105;

    /**
     * One container, label and underline per tab; getRequestBean sets all five of each together so
     * exactly one tab looks selected.
     */
    private View rl_order_all, rl_order_pay, rl_order_delivery, rl_order_take, rl_order_finish;
    private EmptyView empty_view;
    private TextView tv_order_all, tv_order_pay, tv_order_delivery, tv_order_take, tv_order_finish;
    private View view_order_all, view_order_pay, view_order_delivery, view_order_take, view_order_finish;
    private ContactDialog contentDialog;
    /**
     * Filters of the selected tab. request reads it to send the query, getOrderListSuccess reads
     * it to match responses, and the success handlers treat three empty filters as the all-orders
     * tab. It is null until setup runs.
     */
    private OrderListRequestBean mCurrentOrderRequestBean;
    /**
     * Replaced on each showMyDialog call; the listener's doCancel and doSure dismiss whatever
     * dialog the field holds when they run.
     */
    private MyOrderDialog dialog;//确认收货、取消订单、删除订单公用

    /**
     * The presenters are injected by AnnotionProcessor.of(this) in the constructor, so they are
     * set before setup starts the first load.
     */
    @Autowired
    private OrderListPresenter orderListPresenter;

    @Autowired
    private TakeGoodsPresenter takeGoodsPresenter;

    @Autowired
    private OrderDeletePresenter orderDeletePresenter;

    @Autowired
    private RefundsPresenter refundsPresenter;

    @Autowired
    private OrderCanclePresenter orderCanclePresenter;

    public OrderListFragment() {
        // Runs the field injection for the @Autowired presenters at construction time.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast requires order_item_divider to be a shape drawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable lvDivider = (GradientDrawable) getResources().getDrawable(R.drawable.order_item_divider);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(lvDivider);
        return itemDecoration;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        // The order matters: views must be found before listeners are attached, and empty_view
        // must be bound before retry, because retry calls empty_view.loading.
        super.setup(view, savedInstanceState);
        findViews(view);
        addListener();
        // Binds the empty view to the list and makes this fragment its retry target, so its retry
        // button calls retry below.
        empty_view.bind(getRecyclerView()).setRetryListener(this);
        current_status = MALL;
        OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
        // Three empty filters mean all orders, and later checks rely on exactly these empty
        // strings to spot the all-orders tab. getRequestBean is not called here, so the tab colors
        // stay as the layout defines them.
        orderListRequestBean.setPay_status("");
        orderListRequestBean.setOrder_status("");
        orderListRequestBean.setIs_comment("");
        orderListRequestBean.setPage_size("10");
        // page_no is stored but never read back here; request reads getCurrentPage again at call
        // time.
        orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
        orderListRequestBean.setUser_id(UserUtils.userId());
        mCurrentOrderRequestBean = orderListRequestBean;
        // Starts the first load: the empty view shows loading and the base class fetches fresh
        // data.
        retry();
    }


    private void findViews(View view) {

        rl_order_all = view.findViewById(R.id.rl_order_all);
        rl_order_pay = view.findViewById(R.id.rl_order_pay);
        rl_order_delivery = view.findViewById(R.id.rl_order_delivery);
        rl_order_take = view.findViewById(R.id.rl_order_take);
        rl_order_finish = view.findViewById(R.id.rl_order_finish);

        empty_view = (EmptyView) view.findViewById(R.id.empty_view);

        tv_order_all = (TextView) view.findViewById(R.id.tv_order_all);
        tv_order_pay = (TextView) view.findViewById(R.id.tv_order_pay);
        tv_order_delivery = (TextView) view.findViewById(R.id.tv_order_delivery);
        tv_order_take = (TextView) view.findViewById(R.id.tv_order_take);
        tv_order_finish = (TextView) view.findViewById(R.id.tv_order_finish);

        view_order_all = view.findViewById(R.id.view_order_all);
        view_order_pay = view.findViewById(R.id.view_order_pay);
        view_order_delivery = view.findViewById(R.id.view_order_delivery);
        view_order_take = view.findViewById(R.id.view_order_take);
        view_order_finish = view.findViewById(R.id.view_order_finish);
    }

    private void addListener() {

        rl_order_all.setOnClickListener(this);
        rl_order_pay.setOnClickListener(this);
        rl_order_delivery.setOnClickListener(this);
        rl_order_take.setOnClickListener(this);
        rl_order_finish.setOnClickListener(this);

    }

    @Override
    public void request() {
        // Guards against a call before setup has built the bean. The user id is read from
        // UserUtils, not from the bean, and the page from getCurrentPage, so paging follows the
        // base class's counter.
        if (mCurrentOrderRequestBean != null) {
            orderListPresenter.getOrderListSource(UserUtils.userId(), mCurrentOrderRequestBean.getOrder_status(), mCurrentOrderRequestBean.getPay_status(), mCurrentOrderRequestBean.getIs_comment(), mCurrentOrderRequestBean.getPage_size(), String.valueOf(getCurrentPage()), "11");
        }
    }

    @Override
    public RecyclerAdapter<OrderListBean> generateAdapter() {

        // The adapter reports row actions through this callback; every action here that needs
        // confirmation goes through showMyDialog with the row's adapter position.
        OrderAdapter orderAdapter = new OrderAdapter(getContext(), R.layout.activity_order_list_item);
        orderAdapter.setOrderClickInterFace(new OrderAdapter.orderClickInterface() {

            @Override
            public void receive(OrderListBean orderListBean, int position) {
                // Receive passes an empty tip and a null wid, since only the refund path uses wid.
                showMyDialog("是否确认收货？",
                        TAKE, "", null, orderListBean.getOrder_id(), position);
            }


            // Left empty, so the CANCEL branch in showMyDialog is never reached from the list.
            @Override
            public void cancel(OrderListBean orderListBean, int position) {
                //列表中暂无取消订单入口
            }

            @Override
            public void delete(OrderListBean orderListBean, int position) {
                showMyDialog("是否确认删除该订单？",
                        DELETE, "", null, orderListBean.getOrder_id(), position);
            }

            @Override
            public void refunds(OrderListBean orderListBean, int position) {
                // The order's merger id is passed in the wid slot, and refundsPresenter.refunds
                // receives it as its first argument.
                showMyDialog("是否确认取消该订单？",
                        REFUNDS, "", orderListBean.getMerger_id(), orderListBean.getOrder_id(), position);
            }

            @Override
            public void orderDetail(String orderId, CreatOrderResp resp, String wid, int position) {
                // The target screen is resolved only by the action string. The order response
                // travels as a fastjson string under creatOrderResp; if no activity handles the
                // action, startActivity throws ActivityNotFoundException.
                Intent intentMyOrderActivity = new Intent();
                intentMyOrderActivity.putExtra("creatOrderResp", JSON.toJSONString(resp));
                intentMyOrderActivity.putExtra("mWid", wid);
                intentMyOrderActivity.setAction("com.shop.cart.pay");
                startActivity(intentMyOrderActivity);
            }

            @Override
            public void contact(OrderListBean orderListBean) {
                contentDialog(orderListBean.getSeller_contact());
            }

            @Override
            public void toDetail(OrderListBean listBean, String orderId) {
                // Orders whose type is 7 do not open the detail screen; all others pass the
                // clicked order id.
                if (listBean.getOrder_type() != 7) {
                    Intent mIntent = new Intent(getActivity(), OrderDetailActivity.class);
                    mIntent.putExtra("order_id", orderId);
                    startActivity(mIntent);
                }
            }
        });
        return orderAdapter;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before the tab is handled.
        VdsAgent.onClick(this, view);
        int v = view.getId();
        // Every branch switches the tab state and then reloads. Clicking the tab that is already
        // selected also cancels and reloads.
        if (v == R.id.rl_order_all) {//全部

            getRequestBean(MALL);
            cancelRequestNewData();
        } else if (v == R.id.rl_order_pay) {//待付款

            getRequestBean(MPAY);
            cancelRequestNewData();
        } else if (v == R.id.rl_order_delivery) {//待发货

            getRequestBean(MSEND);
            cancelRequestNewData();
        } else if (v == R.id.rl_order_take) {//待收货

            getRequestBean(MTAKE);
            cancelRequestNewData();
        } else if (v == R.id.rl_order_finish) {

            getRequestBean(MFINISH);
            cancelRequestNewData();
        }
    }

    /**
     * Despite the name, this returns nothing: it restyles the tabs, sets current_status and
     * replaces mCurrentOrderRequestBean. An unknown code matches no case and leaves everything
     * unchanged.
     */
    private void getRequestBean(int i) {

        switch (i) {

            case MALL:
                // The selected label is drawn in #FF9E0B and the others in #333333, and only the
                // selected tab's underline is visible; each case repeats this pattern.
                tv_order_all.setTextColor(Color.parseColor("#FF9E0B"));
                tv_order_pay.setTextColor(Color.parseColor("#333333"));
                tv_order_delivery.setTextColor(Color.parseColor("#333333"));
                tv_order_take.setTextColor(Color.parseColor("#333333"));
                tv_order_finish.setTextColor(Color.parseColor("#333333"));

                view_order_all.setVisibility(View.VISIBLE);
                view_order_pay.setVisibility(View.GONE);
                view_order_delivery.setVisibility(View.GONE);
                view_order_take.setVisibility(View.GONE);
                view_order_finish.setVisibility(View.GONE);

                current_status = MALL;

                OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
                orderListRequestBean.setPay_status("");
                orderListRequestBean.setOrder_status("");
                orderListRequestBean.setIs_comment("");
                orderListRequestBean.setPage_size("10");
                // getCurrentPage still holds the previous tab's page at this point; the value is
                // only stored, because request reads the page again.
                orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
                orderListRequestBean.setUser_id(UserUtils.userId());
                mCurrentOrderRequestBean = orderListRequestBean;

                break;

            case MPAY:
                tv_order_all.setTextColor(Color.parseColor("#333333"));
                tv_order_pay.setTextColor(Color.parseColor("#FF9E0B"));
                tv_order_delivery.setTextColor(Color.parseColor("#333333"));
                tv_order_take.setTextColor(Color.parseColor("#333333"));
                tv_order_finish.setTextColor(Color.parseColor("#333333"));

                view_order_all.setVisibility(View.GONE);
                view_order_pay.setVisibility(View.VISIBLE);
                view_order_delivery.setVisibility(View.GONE);
                view_order_take.setVisibility(View.GONE);
                view_order_finish.setVisibility(View.GONE);

                current_status = MPAY;

                OrderListRequestBean orderListRequestBean1 = new OrderListRequestBean();
                // Filter table: MPAY sends pay "0"; MSEND sends pay "1" and order "0,1"; MTAKE
                // sends pay "1" and order "2"; MFINISH sends pay "1" and order "3". is_comment
                // stays empty in every case.
                orderListRequestBean1.setPay_status("0");
                orderListRequestBean1.setOrder_status("");
                orderListRequestBean1.setIs_comment("");
                orderListRequestBean1.setPage_size("10");
                orderListRequestBean1.setPage_no(String.valueOf(getCurrentPage()));
                orderListRequestBean1.setUser_id(UserUtils.userId());
                mCurrentOrderRequestBean = orderListRequestBean1;

                break;

            case MSEND:
                tv_order_all.setTextColor(Color.parseColor("#333333"));
                tv_order_pay.setTextColor(Color.parseColor("#333333"));
                tv_order_delivery.setTextColor(Color.parseColor("#FF9E0B"));
                tv_order_take.setTextColor(Color.parseColor("#333333"));
                tv_order_finish.setTextColor(Color.parseColor("#333333"));

                view_order_all.setVisibility(View.GONE);
                view_order_pay.setVisibility(View.GONE);
                view_order_delivery.setVisibility(View.VISIBLE);
                view_order_take.setVisibility(View.GONE);
                view_order_finish.setVisibility(View.GONE);

                current_status = MSEND;
                OrderListRequestBean orderListRequestBean2 = new OrderListRequestBean();
                // For example, the delivery tab keeps pay "1", order "0,1" and comment "" here,
                // and getOrderListSuccess later accepts only a response echoing those same three
                // strings.
                orderListRequestBean2.setPay_status("1");
                orderListRequestBean2.setOrder_status("0,1");
                orderListRequestBean2.setIs_comment("");
                orderListRequestBean2.setPage_size("10");
                orderListRequestBean2.setPage_no(String.valueOf(getCurrentPage()));
                orderListRequestBean2.setUser_id(UserUtils.userId());
                mCurrentOrderRequestBean = orderListRequestBean2;

                break;

            case MTAKE:
                tv_order_all.setTextColor(Color.parseColor("#333333"));
                tv_order_pay.setTextColor(Color.parseColor("#333333"));
                tv_order_delivery.setTextColor(Color.parseColor("#333333"));
                tv_order_take.setTextColor(Color.parseColor("#FF9E0B"));
                tv_order_finish.setTextColor(Color.parseColor("#333333"));

                view_order_all.setVisibility(View.GONE);
                view_order_pay.setVisibility(View.GONE);
                view_order_delivery.setVisibility(View.GONE);
                view_order_take.setVisibility(View.VISIBLE);
                view_order_finish.setVisibility(View.GONE);

                current_status = MTAKE;

                OrderListRequestBean orderListRequestBean3 = new OrderListRequestBean();
                orderListRequestBean3.setPay_status("1");
                orderListRequestBean3.setOrder_status("2");
                orderListRequestBean3.setIs_comment("");
                orderListRequestBean3.setPage_size("10");
                orderListRequestBean3.setPage_no(String.valueOf(getCurrentPage()));
                orderListRequestBean3.setUser_id(UserUtils.userId());
                mCurrentOrderRequestBean = orderListRequestBean3;

                break;

            case MFINISH:
                tv_order_all.setTextColor(Color.parseColor("#333333"));
                tv_order_pay.setTextColor(Color.parseColor("#333333"));
                tv_order_delivery.setTextColor(Color.parseColor("#333333"));
                tv_order_take.setTextColor(Color.parseColor("#333333"));
                tv_order_finish.setTextColor(Color.parseColor("#FF9E0B"));

                view_order_all.setVisibility(View.GONE);
                view_order_pay.setVisibility(View.GONE);
                view_order_delivery.setVisibility(View.GONE);
                view_order_take.setVisibility(View.GONE);
                view_order_finish.setVisibility(View.VISIBLE);

                current_status = MFINISH;

                OrderListRequestBean orderListRequestBean4 = new OrderListRequestBean();
                orderListRequestBean4.setPay_status("1");
                orderListRequestBean4.setOrder_status("3");
                orderListRequestBean4.setIs_comment("");
                orderListRequestBean4.setPage_size("10");
                orderListRequestBean4.setPage_no(String.valueOf(getCurrentPage()));
                orderListRequestBean4.setUser_id(UserUtils.userId());
                mCurrentOrderRequestBean = orderListRequestBean4;
                break;
        }
    }

    //联系卖家弹框
    private void contentDialog(String phone) {
        // A new dialog is built on each call with the seller's contact string; the field keeps
        // only the latest one.
        contentDialog = new ContactDialog(getContext(), phone);
        // Shows the dialog either directly or through VdsAgent.showDialog when it is a Dialog, so
        // the analytics agent sees it.
        if (!(contentDialog instanceof Dialog)) {
            contentDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) contentDialog);
        }
    }

    private void cancelRequestNewData() {
        // Cancels calls tagged with this fragment's identifier before reloading. This works
        // together with the filter match in getOrderListSuccess to keep answers for the old tab
        // out of the list.
        Http.cancel(getIdentifier());
        retry();
    }

    @Override
    public void getOrderListSuccess(OrderListResponse orderListResponse) {
        // All three echoed filters must be non-null and equal to the current bean's. Example: the
        // bean holds pay "0" and the user switches to the all tab; a late reply echoing pay "0"
        // fails the match and is ignored, and the empty view keeps its state.
        if (orderListResponse.getCurrent_order_status() != null
                && orderListResponse.getCurrent_pay_status() != null
                && orderListResponse.getCurrent_isComment_status() != null
                && mCurrentOrderRequestBean != null
                && orderListResponse.getCurrent_order_status().equals(mCurrentOrderRequestBean.getOrder_status())
                && orderListResponse.getCurrent_pay_status().equals(mCurrentOrderRequestBean.getPay_status())
                && orderListResponse.getCurrent_isComment_status().equals(mCurrentOrderRequestBean.getIs_comment())) {
            // The server's current page is adopted before onSuccess, so the base class continues
            // paging from the page the server reports; onSuccess gets the total page count to know
            // when paging ends.
            setCurrentPage(orderListResponse.getPage_info().getCurrent_page());
            empty_view.success();
            onSuccess(orderListResponse.getPage_info().getTotal_page(), orderListResponse.getOrder_list());
        }
    }

    @Override
    public void getOrderListFail(String message) {
        // Any list failure switches the empty view to its network-error state; the message is not
        // shown.
        empty_view.errorNet();
    }

    @Override
    public void getOrderListNull() {
        // Called when the list comes back with no orders; shows the no-data state.
        empty_view.nodata();
    }

    @Override
    public void retry() {
        // Serves the empty view's retry button, setup and every tab switch: it shows loading, then
        // asks the base class for page-one data.
        empty_view.loading();
        newData();
    }

    //确认收货、取消订单、删除订单公用一个dialog
    private void showMyDialog(String titleStr, int type, String tipStr, String wid, String orderId, int position) {

        // Only the title differs between actions; type, wid, orderId and position are captured by
        // the listener below.
        dialog = new MyOrderDialog(getContext(), titleStr);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The listener is attached after the dialog is shown; both buttons dismiss it.
        dialog.setClicklistener(new MyOrderDialog.ClickListenerInterface() {
            @Override
            public void doCancel() {
                dialog.dismiss();
            }

            @Override
            public void doSure() {

                // Sends the action to its presenter. The result comes back later through the
                // matching success or fail callback below, along with the same position.
                switch (type) {
                    case TAKE:
                        takeGoodsPresenter.takeGoods(orderId, position);//收货
                        break;
                    case DELETE:
                        orderDeletePresenter.deleteOrder(orderId, position);//删除订单
                        break;
                    case REFUNDS:
                        refundsPresenter.refunds(wid, orderId, position);//取消订单退款
                        break;
                    case CANCEL:
                        orderCanclePresenter.cancleOrder(orderId, UserUtils.userId(), position);//取消订单
                        break;
                }
                // Dismisses right after sending, without waiting for the result; the outcome is
                // shown later by a toast in the callback.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void cancleSuccess(int position) {
        // The toast text is fixed; the server's message is not shown.
        ToastUtil.showLong("取消订单成功！");

        if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() > 0) {
            // With exactly one row, the empty view switches to no-data and the adapter's list is
            // left as it is.
            if (getAdapter().getAll().size() == 1) {//如果只有一个，取消订单后刷新直接展示没有数据
                empty_view.nodata();
            } else {
                // Three empty filters mean the all-orders tab: the row stays and gets the
                // cancelled status code and text, redrawing only that item. On a filtered tab the
                // order no longer fits the filter, so it is removed and the whole list is
                // refreshed.
                if ("".equals(mCurrentOrderRequestBean.getOrder_status()) && "".equals(mCurrentOrderRequestBean.getPay_status()) && "".equals(mCurrentOrderRequestBean.getIs_comment())) {
                    getAdapter().getAll().get(position).setOrder_status_enum(7);
                    getAdapter().getAll().get(position).setOrder_status_desc("已取消");
                    getAdapter().notifyItemChanged(position);
                } else {
                    getAdapter().getAll().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            // Reached when the adapter or its list is null or empty; only a present but empty list
            // switches to no-data.
            if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
        }
    }

    @Override
    public void cancleFail(String message) {
        // Shows a fixed text and ignores the server's message, unlike the other fail handlers.
        ToastUtil.showLong("取消订单失败！");
    }

    @Override
    public void deleteSuccess(int position) {
        // Unlike cancel, refund and receive, a deleted row is removed on every tab, with no
        // in-place update.
        ToastUtil.showLong("删除成功！");
        if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() > 0) {
            if (getAdapter().getAll().size() == 1) {//如果只有一个，删除后刷新直接展示没有数据
                empty_view.nodata();
            } else {
                getAdapter().getAll().remove(position);
                getAdapter().notifyDataSetChanged();
            }
        } else {
            if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
        }
    }

    @Override
    public void deleteFail(String message) {
        // Shows the server's message as is.
        ToastUtil.showLong(message);
    }

    @Override
    public void refundsSuccess(RefundsResponse refundsResponse, int position) {
        // The toast text comes from the refund response, not a fixed string.
        ToastUtil.showLong(refundsResponse.getMessage());

        if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() > 0) {
            if (getAdapter().getAll().size() == 1) {//如果只有一个，取消订单后刷新直接展示没有数据
                empty_view.nodata();
            } else {
                // Same tab rule as cancleSuccess: on the all-orders tab the row takes status code
                // 8 and the refund notice as its text; on filtered tabs it is removed.
                if ("".equals(mCurrentOrderRequestBean.getOrder_status()) && "".equals(mCurrentOrderRequestBean.getPay_status()) && "".equals(mCurrentOrderRequestBean.getIs_comment())) {
                    getAdapter().getAll().get(position).setOrder_status_enum(8);
                    getAdapter().getAll().get(position).setOrder_status_desc("订单取消，退款将在1-7个工作日内返还您的支付账户");
                    getAdapter().notifyItemChanged(position);
                } else {
                    getAdapter().getAll().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
        }
    }

    @Override
    public void refundsFail(String message) {
        // Shows the server's message as is.
        ToastUtil.showLong(message);
    }

    @Override
    public void takeGoodsSuccess(int position) {
        // A fixed toast; the list is then patched with the same rules as cancel and refund.
        ToastUtil.showLong("收货成功！");

        if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() > 0) {
            if (getAdapter().getAll().size() == 1) {//如果只有一个，收货后刷新直接展示没有数据
                empty_view.nodata();
            } else {
                // On the all-orders tab the row takes status code 5 and the "待评价" text and stays;
                // on the other tabs it is removed.
                if ("".equals(mCurrentOrderRequestBean.getOrder_status()) && "".equals(mCurrentOrderRequestBean.getPay_status()) && "".equals(mCurrentOrderRequestBean.getIs_comment())) {
                    getAdapter().getAll().get(position).setOrder_status_enum(5);
                    getAdapter().getAll().get(position).setOrder_status_desc("待评价");
                    getAdapter().notifyItemChanged(position);
                } else {
                    getAdapter().getAll().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            if (getAdapter() != null && getAdapter().getAll() != null && getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
        }
    }

    @Override
    public void takeGoodsFail(String message) {
        // Shows the server's message as is; the list and the dialog state are not touched.
        ToastUtil.showLong(message);
    }
}
