/*
 * Shows the signed-in user's shop orders as a paged list, with five tabs that filter by order
 * state. A tab click swaps in a new request bean holding the filter, cancels pending HTTP work
 * tagged with this screen's identifier and reloads through retry(). request() reads that bean, and
 * getOrderListSuccess drops any response whose echoed statuses differ from it, so a late reply
 * from another tab cannot fill the list. Item actions go through a confirmation dialog that calls
 * one of the presenters by action code. Their success callbacks then change the item in place on
 * the unfiltered tab, or take it out of the list.
 */
package com.hs.shop.order;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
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
import com.hs.shop.order.adapter.OrderAdapter;
import com.hs.shop.order.widget.ContactDialog;
import com.hs.shop.order.widget.MyOrderDialog;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

/**
 * Implements the view callbacks of the five injected presenters and the empty view's retry hook,
 * so every network result for this screen arrives back here.
 */
public class OrderListActivity extends SupportRecyclerActivity<OrderListBean> implements
        View.OnClickListener,
        ICancleView,
        IDeleteView,
        IOrderListView,
        IRefundsView,
        ITakeGoodsView,
        EmptyView.RetryListener{
    /**
     * Tab codes passed to getRequestBean and stored in current_status; they are plain markers
     * compared by value.
     */
    public static final int MALL = 11;//全部
    public static final int MPAY = 22;//待付款
    public static final int MSEND = 33;//待发货
    public static final int MTAKE = 44;//待收货
    public static final int MFINISH = 55;//已完成

    private ImageView iv_search_back;
    /**
     * Static, so it is shared by every instance of this activity; setup resets it to MALL, and
     * refundsSuccess and takeGoodsSuccess read it to keep a sole remaining item on the All tab.
     */
    public static int current_status = MALL;

    private View rl_order_all, rl_order_pay, rl_order_delivery,
            rl_order_take,rl_order_finish,tv_service;
    private EmptyView empty_view;
    private TextView tv_order_all;
    private TextView tv_order_pay;
    private TextView tv_order_delivery;
    private TextView tv_order_take;
    private TextView tv_order_finish;
    private View view_order_all;
    private View view_order_pay;
    private View view_order_delivery;
    private View view_order_take;
    private View view_order_finish;


    private MyOrderDialog dialog;
    private ContactDialog contentDialog;
    /**
     * Action codes handed to showMyDialog and switched on in doSure to pick the presenter call
     * once the user confirms.
     */
    public static final int TAKE = 101;//收货
    public static final int CANCEL = 103;//取消
    public static final int DELETE = 104;//删除
    public static final int REFUNDS = 105;//退款

    /**
     * Filter of the active tab, replaced as a whole on each tab change; request() sends its status
     * fields, and getOrderListSuccess compares them to the response. Its page_no is only set when
     * the bean is built, because request() passes getCurrentPage() directly.
     */
    private OrderListRequestBean mCurrentOrderRequestBean;
    @Autowired
    private OrderCanclePresenter orderCanclePresenter;
    @Autowired
    private OrderDeletePresenter orderDeletePresenter;
    @Autowired
    private OrderListPresenter orderListPresenter;
    @Autowired
    private RefundsPresenter refundsPresenter;
    @Autowired
    private TakeGoodsPresenter takeGoodsPresenter;

    /**
     * Runs the annotation processor on this instance at construction, ahead of setup() and of any
     * presenter call made from request() or the dialogs.
     */
    public OrderListActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast throws ClassCastException if order_item_divider is ever changed to a drawable
        // that is not a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.order_item_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(gradientDrawable);
        return dividerItemDecoration;
    }

    @Override
    protected void setup(@Nullable Bundle args) {
        // Order matters: views must be found before listeners and the empty view are wired, and
        // the bean must exist before retry(), because request() does nothing while the bean is
        // null.
        super.setup(args);
        findViews();
        addListener();
        empty_view.bind(getRecyclerView()).setRetryListener(this);

        // Only the field is reset here; getRequestBean(MALL) is not called, so tab colours and
        // indicators keep whatever the layout declares.
        current_status = MALL;

        // Same All filter that getRequestBean(MALL) builds: all three status fields empty and ten
        // orders per page.
        OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
        orderListRequestBean.setPay_status("");
        orderListRequestBean.setOrder_status("");
        orderListRequestBean.setIs_comment("");
        orderListRequestBean.setPage_size("10");
        orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
        orderListRequestBean.setUser_id(UserUtils.userId());
        this.mCurrentOrderRequestBean = orderListRequestBean;
        retry();
    }

    private void findViews() {
        iv_search_back = findViewById(R.id.iv_search_back);
        rl_order_all = findViewById(R.id.rl_order_all);
        rl_order_pay = findViewById(R.id.rl_order_pay);
        rl_order_delivery = findViewById(R.id.rl_order_delivery);
        rl_order_take = findViewById(R.id.rl_order_take);
        rl_order_finish = findViewById(R.id.rl_order_finish);
        empty_view = findViewById(R.id.empty_view);
        tv_order_all = findViewById(R.id.tv_order_all);
        tv_order_pay = findViewById(R.id.tv_order_pay);
        tv_order_delivery = findViewById(R.id.tv_order_delivery);
        tv_order_take = findViewById(R.id.tv_order_take);
        tv_order_finish = findViewById(R.id.tv_order_finish);
        view_order_all = findViewById(R.id.view_order_all);
        view_order_pay = findViewById(R.id.view_order_pay);
        view_order_delivery = findViewById(R.id.view_order_delivery);
        view_order_take = findViewById(R.id.view_order_take);
        view_order_finish = findViewById(R.id.view_order_finish);
    }

    /**
     * 为view添加点击事件监听
     */
    private void addListener() {
        iv_search_back.setOnClickListener(this);
        rl_order_all.setOnClickListener(this);
        rl_order_pay.setOnClickListener(this);
        rl_order_delivery.setOnClickListener(this);
        rl_order_take.setOnClickListener(this);
        rl_order_finish.setOnClickListener(this);
    }

    @Override
    public void request() {
        // The user id is read again from UserUtils rather than from the bean, and the page comes
        // from getCurrentPage(), so one bean serves every page of a tab.
        if (mCurrentOrderRequestBean != null)
            orderListPresenter.getOrderListSource(UserUtils.userId(),
                    mCurrentOrderRequestBean.getOrder_status(),
                    mCurrentOrderRequestBean.getPay_status(),
                    mCurrentOrderRequestBean.getIs_comment(),
                    mCurrentOrderRequestBean.getPage_size(),
                    String.valueOf(getCurrentPage()),
                    "11");
    }

    @Override
    public RecyclerAdapter<OrderListBean> generateAdapter() {
        OrderAdapter orderAdapter = new OrderAdapter(this, R.layout.activity_order_list_item);
        // Adapter button hooks; each confirmable action opens showMyDialog with the order id and
        // the item's list position, which comes back in the presenter's success callback.
        orderAdapter.setOrderClickInterFace(new OrderAdapter.orderClickInterface(){
            @Override
            public void receive(final OrderListBean orderListBean, final int position) {
                showMyDialog("是否确认收货？",TAKE,"",null,orderListBean.getOrder_id(),position);
            }

            // Left empty; the cancel prompt of the list goes through refunds(), which asks to
            // cancel the order and sends the REFUNDS action with the merger id.
            @Override
            public void cancel(OrderListBean orderListBean, int position) {

            }

            @Override
            public void delete(final OrderListBean orderListBean, final int position) {
                showMyDialog("是否确认删除该订单？",DELETE,"",null,orderListBean.getOrder_id(),position);
            }

            @Override
            public void refunds(final OrderListBean orderListBean, final int position) {
                showMyDialog("是否确认取消该订单？",REFUNDS,"",orderListBean.getMerger_id(),orderListBean.getOrder_id(),position);
            }

            @Override
            public void orderDetail(String orderId, CreatOrderResp creatOrderResp, String wid, int position) {
                // Hands the order to a screen found by intent action, with CreatOrderResp
                // serialized by fastjson into a string extra, then finishes this list so Back does
                // not return to it.
                Intent intent = new Intent();
                intent.putExtra("creatOrderResp", JSON.toJSONString(creatOrderResp));
                intent.putExtra("mWid",wid);
                intent.setAction("com.shop.cart.pay");
                startActivity(intent);
                OrderListActivity.this.finish();
            }

            @Override
            public void contact(OrderListBean orderListBean) {
                contentDialog(orderListBean.getSeller_contact());
            }

            @Override
            public void toDetail(OrderListBean orderListBean,String order_id) {
                // Orders of type 7 never open the detail screen; any other type starts
                // OrderDetailActivity with the order id.
                if(orderListBean.getOrder_type() != 7) { // 订单类型为7时不跳转详情页
                    Intent intent1 = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                    intent1.putExtra("order_id", order_id);
                    startActivity(intent1);
                }
            }
        });
        return orderAdapter;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The analytics hook is called first so every click is recorded before the branch runs.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_search_back) {
            onBackPressed();
        } else if (id == R.id.rl_order_all) { // 全部
            // getRequestBean must run before cancelRequestNewData, because the reload it starts
            // reads mCurrentOrderRequestBean.
            getRequestBean(MALL);
            cancelRequestNewData();
        } else if (id == R.id.rl_order_pay) { // 待支付
            getRequestBean(MPAY);
            cancelRequestNewData();
        } else if (id == R.id.rl_order_delivery) { // 待发货
            getRequestBean(MSEND);
            cancelRequestNewData();
        } else if (id == R.id.rl_order_take) { // 待收货
            getRequestBean(MTAKE);
            cancelRequestNewData();
        } else if (id == R.id.rl_order_finish) { // 已完成
            getRequestBean(MFINISH);
            cancelRequestNewData();
        }
    }

    // 修改Tab状态
    private void getRequestBean(int mTab) {
        if (mTab == MALL) {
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
            orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
            orderListRequestBean.setUser_id(UserUtils.userId());
            this.mCurrentOrderRequestBean = orderListRequestBean;
        } else if (mTab == MPAY) {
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

            OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
            orderListRequestBean.setPay_status("0");
            orderListRequestBean.setOrder_status("");
            orderListRequestBean.setIs_comment("");
            orderListRequestBean.setPage_size("10");
            orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
            orderListRequestBean.setUser_id(UserUtils.userId());
            this.mCurrentOrderRequestBean = orderListRequestBean;
        } else if (mTab == MSEND) {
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

            OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
            orderListRequestBean.setPay_status("1");
            orderListRequestBean.setOrder_status("0,1");
            orderListRequestBean.setIs_comment("");
            orderListRequestBean.setPage_size("10");
            orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
            orderListRequestBean.setUser_id(UserUtils.userId());
            this.mCurrentOrderRequestBean = orderListRequestBean;
        } else if (mTab == MTAKE) {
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

            OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
            orderListRequestBean.setPay_status("1");
            orderListRequestBean.setOrder_status("2");
            orderListRequestBean.setIs_comment("");
            orderListRequestBean.setPage_size("10");
            orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
            orderListRequestBean.setUser_id(UserUtils.userId());
            this.mCurrentOrderRequestBean = orderListRequestBean;
        } else if (mTab == MFINISH) {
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

            OrderListRequestBean orderListRequestBean = new OrderListRequestBean();
            orderListRequestBean.setPay_status("1");
            orderListRequestBean.setOrder_status("3");
            orderListRequestBean.setIs_comment("");
            orderListRequestBean.setPage_size("10");
            orderListRequestBean.setPage_no(String.valueOf(getCurrentPage()));
            orderListRequestBean.setUser_id(UserUtils.userId());
            this.mCurrentOrderRequestBean = orderListRequestBean;
        }
    }

    /**
     * 联系卖家
     */
    private void contentDialog(String seller_contact){
        // A new ContactDialog is built on each call; when it is a Dialog it is shown through
        // VdsAgent.showDialog so the analytics agent sees it, otherwise through show().
        contentDialog = new ContactDialog(this,seller_contact);
        if(!(contentDialog instanceof Dialog)){
            contentDialog.show();
        }else{
            VdsAgent.showDialog(contentDialog);
        }
    }

    private void cancelRequestNewData() {
        // Cancels pending requests tagged with this screen's identifier before reloading, so an
        // older tab's reply is mostly stopped; getOrderListSuccess filters out any that still
        // arrive.
        Http.cancel(getIdentifier());
        retry();
    }

    @Override
    public void getOrderListSuccess(OrderListResponse orderListResponse) {
        // Any null echoed status, a null bean, or a mismatch with the current bean returns at once
        // and leaves the list and the loading view as they are. Example: after tapping Pay and
        // then Send, a reply echoing pay status "0" fails the comparison with "1" and is dropped.
        if (orderListResponse.getCurrent_order_status() == null
                || orderListResponse.getCurrent_pay_status() == null
                || orderListResponse.getCurrent_isComment_status() == null
                || mCurrentOrderRequestBean == null
                || !orderListResponse.getCurrent_order_status().equals(mCurrentOrderRequestBean.getOrder_status())
                || !orderListResponse.getCurrent_pay_status().equals(mCurrentOrderRequestBean.getPay_status())
                || !orderListResponse.getCurrent_isComment_status().equals(mCurrentOrderRequestBean.getIs_comment())
                ) return;
        // The page number comes from the server's page info before onSuccess receives the total
        // page count and the new orders.
        setCurrentPage(orderListResponse.getPage_info().getCurrent_page());
        empty_view.success();
        onSuccess(orderListResponse.getPage_info().getTotal_page(), orderListResponse.getOrder_list());
    }

    @Override
    public void getOrderListFail(String msg) {
        // Shows the network error state; the empty view's retry button then calls retry().
        empty_view.errorNet();
    }

    @Override
    public void getOrderListNull() {
        // The server reported no orders for this filter, so the no-data state is shown.
        empty_view.nodata();
    }

    /**
     * Also the empty view's RetryListener callback: it shows the loading state, then starts a
     * fresh load from the first page through newData().
     */
    @Override
    public void retry() {
        empty_view.loading();
        newData();
    }

    /**
     *
     * @param msg dialog提示信息
     * @param dialogType dialog的类型（确认收货、取消订单....）
     * @param unused 未使用
     * @param merger_id 退款时使用的合并订单id
     * @param mOrderId 订单id
     * @param position 订单在列表中的位置
     */
    private void showMyDialog(String msg, final int dialogType,
                              final String unused,final String merger_id,
                              final String mOrderId,final int position) {
        // The dialog is kept in a field so both listener methods can dismiss it; the listener is
        // attached after the dialog is shown, and the unused parameter is ignored.
        dialog = new MyOrderDialog(this, msg);
        if(!(dialog instanceof Dialog)){
            dialog.show();
        }else{
            VdsAgent.showDialog(dialog);
        }
        dialog.setClicklistener(new MyOrderDialog.ClickListenerInterface() {

            @Override
            public void doCancel() {
                dialog.dismiss();
            }

            @Override
            public void doSure() {
                // Only one presenter call is made per confirmation, and a code outside the four
                // cases just dismisses the dialog.
                switch (dialogType) {
                    case TAKE: // 收货
                        takeGoodsPresenter.takeGoods(mOrderId,position);
                        break;
                    case CANCEL: // 取消
                        orderCanclePresenter.cancleOrder(mOrderId, UserUtils.userId(),position);
                        break;
                    case DELETE: // 删除
                        orderDeletePresenter.deleteOrder(mOrderId,position);
                        break;
                    case REFUNDS: // 退款
                        refundsPresenter.refunds(merger_id,mOrderId,position);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /*----------------------取消订单接口回调-----------------------*/
    @Override
    public void cancleSuccess(int position) {
        ToastUtil.showLong("取消订单成功！");
        // With no adapter or list it returns silently; with an empty list it shows no data. Either
        // way, the position is never used on an empty list.
        if (getAdapter() == null || getAdapter().getAll() == null || getAdapter().getAll().size() <= 0) {
            if (getAdapter() != null &&
                    getAdapter().getAll() != null &&
                    getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
            return;
        }
        // With more than one item, the All tab (all three filters empty) keeps the order and
        // relabels it with status 7 and the text for cancelled, refreshing only that row. Any
        // other tab removes it and redraws the whole list. With exactly one item, no data is shown
        // without removing it from the list.
        if (getAdapter().getAll().size() != 1) { // 如果集合长度不为1，则表示删除后仍有数据
            if ("".equals(mCurrentOrderRequestBean.getOrder_status()) &&
                    "".equals(mCurrentOrderRequestBean.getPay_status()) &&
                    "".equals(mCurrentOrderRequestBean.getIs_comment())) {
                getAdapter().getAll().get(position).setOrder_status_enum(7);
                getAdapter().getAll().get(position).setOrder_status_desc("已取消");
                getAdapter().notifyItemChanged(position);
            } else {
                getAdapter().getAll().remove(position);
                getAdapter().notifyDataSetChanged();
            }
        }else {
            empty_view.nodata();
        }
    }

    @Override
    public void cancleFail(String msg) {
        ToastUtil.showLong("取消订单失败！");
    }

    /*----------------------取消订单接口回调结束-----------------------*/

    /*----------------------删除订单接口回调-----------------------*/
    @Override
    public void deleteSuccess(int position) {
        ToastUtil.showLong("删除成功！");
        // Same empty-list guard as the other success callbacks, so remove(position) never runs on
        // an empty list.
        if (getAdapter() == null || getAdapter().getAll() == null || getAdapter().getAll().size() <= 0) {
            if (getAdapter() != null &&
                    getAdapter().getAll() != null &&
                    getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
            return;
        }
        // A deleted order is removed on every tab, All included, when others remain; if it was the
        // last item, only the no-data state is shown.
        if (getAdapter().getAll().size() != 1) { // 如果集合长度不为1，则表示删除后仍有数据
            getAdapter().getAll().remove(position);
            getAdapter().notifyDataSetChanged();
        } else {
            empty_view.nodata();
        }

    }

    @Override
    public void deleteFail(String msg) {
        // The presenter's failure text is shown as is.
        ToastUtil.showLong(msg);
    }

    /*----------------------删除订单接口回调结束-----------------------*/

    /*----------------------申请退款接口回调-----------------------*/
    @Override
    public void refundsSuccess(RefundsResponse refundsResponse, int position) {
        // The toast text comes from the server's refund response rather than a fixed string.
        ToastUtil.showLong(refundsResponse.getMessage());
        if (getAdapter() == null || getAdapter().getAll() == null || getAdapter().getAll().size() <= 0) {
            if (getAdapter() != null &&
                    getAdapter().getAll() != null &&
                    getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
            return;
        }
        // On the All tab this branch runs even for a single item, so for example a one-order list
        // marks that order with status 8 and the refund message instead of showing no data. On a
        // filtered tab it removes the order, or shows no data if it was the last one.
        if (getAdapter().getAll().size() != 1 || current_status == MALL) { // 如果集合长度不为1，则表示删除后仍有数据
            if ("".equals(mCurrentOrderRequestBean.getOrder_status()) &&
                    "".equals(mCurrentOrderRequestBean.getPay_status()) &&
                    "".equals(mCurrentOrderRequestBean.getIs_comment())) {
                getAdapter().getAll().get(position).setOrder_status_enum(8);
                getAdapter().getAll().get(position).setOrder_status_desc("订单取消，退款将在1-7个工作日内返还您的支付账户");
                getAdapter().notifyItemChanged(position);
            } else {
                getAdapter().getAll().remove(position);
                getAdapter().notifyDataSetChanged();
            }
        }else {
            empty_view.nodata();
        }
    }

    @Override
    public void refundsFail(String msg) {
        ToastUtil.showLong(msg);
    }

    /*----------------------申请退款接口回调结束-----------------------*/

    /*----------------------确认收货接口回调-----------------------*/
    @Override
    public void takeGoodsSuccess(int position) {
        // Same flow as refundsSuccess, but the kept order gets status 5 and the awaiting-review
        // label.
        ToastUtil.showLong("收货成功！");
        if (getAdapter() == null || getAdapter().getAll() == null || getAdapter().getAll().size() <= 0) {
            if (getAdapter() != null &&
                    getAdapter().getAll() != null &&
                    getAdapter().getAll().size() == 0) {
                empty_view.nodata();
            }
            return;
        }
        // Example: one order on the Take tab shows no data, while one order on All stays and is
        // relabelled in place.
        if (getAdapter().getAll().size() != 1 || current_status == MALL) { // 如果集合长度不为1，则表示删除后仍有数据
            if ("".equals(mCurrentOrderRequestBean.getOrder_status()) &&
                    "".equals(mCurrentOrderRequestBean.getPay_status()) &&
                    "".equals(mCurrentOrderRequestBean.getIs_comment())) {
                getAdapter().getAll().get(position).setOrder_status_enum(5);
                getAdapter().getAll().get(position).setOrder_status_desc("待评价");
                getAdapter().notifyItemChanged(position);
            } else {
                getAdapter().getAll().remove(position);
                getAdapter().notifyDataSetChanged();
            }
        }else {
            empty_view.nodata();
        }
    }

    @Override
    public void takeGoodsFail(String msg) {
        // The presenter's failure text is shown as is.
        ToastUtil.showLong(msg);
    }

    /*----------------------确认收货接口回调结束-----------------------*/

}
