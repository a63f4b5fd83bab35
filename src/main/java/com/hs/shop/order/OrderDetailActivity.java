/*
 * Shows one shop order's detail screen: it loads the order through the detail presenter, maps its
 * status onto panels and two button labels, lists its items in the inherited recycler list, and
 * runs a payment countdown for unpaid orders. setup reads the order id, binds views and calls
 * retry, which shows loading and calls newData; request asks the presenter, whose result arrives
 * in getDetailSuccess. That callback stores mData, fills the views through setData and passes the
 * item list to the list as page 1. For an unpaid order with time left, dealTime starts a
 * CountDownHandler chain that ticks once a second through decrTime until the limit runs out and
 * the detail is reloaded. The main button opens the pay screen or the seller contact dialog,
 * depending on the static CURRENT value that setData leaves.
 */
package com.hs.shop.order;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.OrderDetailResponse;
import com.hs.biz.shop.bean.RefundsResponse;
import com.hs.biz.shop.bean.SkuListBean;
import com.hs.biz.shop.presenter.OrderCanclePresenter;
import com.hs.biz.shop.presenter.OrderDeletePresenter;
import com.hs.biz.shop.presenter.OrderDetailPresenter;
import com.hs.biz.shop.presenter.RefundsPresenter;
import com.hs.biz.shop.presenter.TakeGoodsPresenter;
import com.hs.biz.shop.view.ICancleView;
import com.hs.biz.shop.view.IDeleteView;
import com.hs.biz.shop.view.IOrderDetailView;
import com.hs.biz.shop.view.IRefundsView;
import com.hs.biz.shop.view.ITakeGoodsView;
import com.hs.image.GlideUtil;
import com.hs.libres.EmptyView;
import com.hs.libres.ViewHelper;
import com.hs.shop.order.widget.ContactDialog;
import com.hs.shop.order.widget.TimeUtil;
import com.hs.utils.UserUtils;

import java.lang.ref.WeakReference;

/**
 * 订单详情
 */
public class OrderDetailActivity extends SupportRecyclerActivity<SkuListBean>
        implements View.OnClickListener, ICancleView, IDeleteView, IOrderDetailView, IRefundsView, ITakeGoodsView, EmptyView.RetryListener {

    @Autowired
    private OrderDetailPresenter orderDetailPresenter;

    @Autowired
    private OrderCanclePresenter orderCanclePresenter;

    @Autowired
    private OrderDeletePresenter orderDeletePresenter;

    @Autowired
    private RefundsPresenter refundsPresenter;

    @Autowired
    private TakeGoodsPresenter takeGoodsPresenter;

    private static final int DELAY_MILLIS = 1000;

    /**
     * Order id read from the "order_id" intent extra in setup and sent with every detail request;
     * it stays null if the extra is absent.
     */
    private String mOrderId;

    private long timeLimit;

    /**
     * Latest loaded detail, or null until the first getDetailSuccess. setData, decrTime and the
     * pay branch of onClick all read it, so they must not run before a load succeeds.
     */
    private OrderDetailResponse mData;

    /**
     * Seller contact copied from mData in setData and handed to the contact dialog; it is null
     * until data has loaded.
     */
    private String phone;

    private EmptyView empty_view;

    private View rl_detail_container;

    //返回
    private View iv_search_back;
    private TextView tv_detail_do;
    private TextView tv_detail_cancle;
    //支付计时
    private View rl_about_count_down;
    private TextView mHour, mMinute, mSecond;

    //物流信息
    private View rl_logistics_info;
    private TextView tv_logistics_information;
    private TextView tv_logistics_time;
    private View iv_logistics_go;

    //待发货
    private View rl_wait;

    private View rl_finish;

    //收货人
    private TextView tv_detail_name;
    //手机号
    private TextView tv_detail_phone;
    //收货地址
    private TextView tv_detail_address;
    //店铺名称
    private TextView tv_shop_store;
    //付款方式
    private TextView tv_detail_pay_mode;
    //下单时间
    private TextView tv_detail_time;
    //商品总额
    private TextView tv_detail_money;
    //运费
    private TextView tv_detail_freight;
    //优惠折扣
    private TextView tv_detail_discount;
    //合计
    private TextView tv_detail_all;

    /**
     * Static, so every instance of this activity reads and writes the same value. setData writes
     * only 0, 11, 22, 33 or 44 here, matching PAY, DELIVERY, WAIT and FINISH, and onClick checks
     * for 11 to choose the pay action.
     */
    public static int CURRENT = 0;
    public static int PAY = 11;
    public static int DELIVERY = 22;
    public static int WAIT = 33;
    public static int FINISH = 44;

    private String sku_count;
    private String sku_image;
    private String order_id;
    private ContactDialog contentDialog;
    public OrderDetailActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast throws ClassCastException if the divider resource is not a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.order_detail_item_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        return dividerItemDecoration;
    }

    @Override
    public void retry() {
        empty_view.loading();
        newData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // The order id is read before retry so that request has it. findViews must run before
        // addListener and retry, which use the views it binds.
        super.setup(savedInstanceState);
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra("order_id");
        }
        findViews();
        addListener();
        retry();
    }

    private void findViews() {
        empty_view = (EmptyView) findViewById(R.id.empty_view);
        rl_detail_container = findViewById(R.id.rl_detail_container);
        // Links the empty view to the detail container, so that loading() and success() switch
        // between the placeholder and the content, and makes retry the placeholder's retry action.
        empty_view.bind(rl_detail_container).setRetryListener(this);
        iv_search_back = findViewById(R.id.iv_search_back);
        tv_detail_do = (TextView) findViewById(R.id.tv_detail_do);
        tv_detail_cancle = (TextView) findViewById(R.id.tv_detail_cancle);

        rl_about_count_down = findViewById(R.id.rl_about_count_down);

        rl_logistics_info = findViewById(R.id.rl_logistics_info);
        rl_wait = findViewById(R.id.rl_wait);
        rl_finish = findViewById(R.id.rl_finish);

        mHour = (TextView) findViewById(R.id.tv_hour);
        mMinute = (TextView) findViewById(R.id.tv_minute);
        mSecond = (TextView) findViewById(R.id.tv_second);

        tv_logistics_information = (TextView) findViewById(R.id.tv_logistics_information);
        tv_logistics_time = (TextView) findViewById(R.id.tv_logistics_time);
        iv_logistics_go = findViewById(R.id.iv_logistics_go);

        tv_detail_name = (TextView) findViewById(R.id.tv_detail_name);

        tv_detail_phone = (TextView) findViewById(R.id.tv_detail_phone);

        tv_detail_address = (TextView) findViewById(R.id.tv_detail_address);

        tv_shop_store = (TextView) findViewById(R.id.tv_shop_store);

        tv_detail_pay_mode = (TextView) findViewById(R.id.tv_detail_pay_mode);

        tv_detail_time = (TextView) findViewById(R.id.tv_detail_time);

        tv_detail_money = (TextView) findViewById(R.id.tv_detail_money);

        tv_detail_freight = (TextView) findViewById(R.id.tv_detail_freight);

        tv_detail_discount = (TextView) findViewById(R.id.tv_detail_discount);

        tv_detail_all = (TextView) findViewById(R.id.tv_detail_all);
    }

    private void addListener() {
        iv_search_back.setOnClickListener(this);
        tv_detail_do.setOnClickListener(this);
        tv_detail_cancle.setOnClickListener(this);
        rl_logistics_info.setOnClickListener(this);
    }

    /**
     * A new ContactDialog is built on each call, so every tap shows a fresh dialog and the field
     * holds only the latest one.
     */
    private void contentDialog(String phone) {
        contentDialog = new ContactDialog(this, phone);
        contentDialog.show();
    }


    @Override
    public RecyclerAdapter<SkuListBean> generateAdapter() {
        return new RecyclerAdapter<SkuListBean>(R.layout.item_order_goods) {
            @Override
            public void onBind(CommHolder holder, int position, int viewType, SkuListBean data) {
                TextView item_price = holder.getView(R.id.tv_item_price);
                ImageView item_image = holder.getView(R.id.iv_item_icon);
                TextView item_num = holder.getView(R.id.tv_item_num);
                TextView item_title = holder.getView(R.id.tv_item_title);
                // A null or empty original price marks the item as a gift and shows the gift
                // label. Otherwise the value is parsed as a double and formatted, so a non-numeric
                // string throws NumberFormatException.
                if (data.getOrigin_price() == null || data.getOrigin_price().equals("")) {
                    item_price.setText("赠品");
                } else {
                    item_price.setText("¥" + DataFormatUtil.formatPrice2(Double.parseDouble(String.valueOf(data.getOrigin_price()))));
                }
                GlideUtil.display(OrderDetailActivity.this, item_image, data.getSku_image());
                // With a title, the title and name are joined with no separator, for example "Tea"
                // + "500g" gives "Tea500g". Without a title only the name is shown.
                if (data.getSku_title() != null){
                    item_title.setText(data.getSku_title() + data.getSku_name());
                } else {
                    item_title.setText(data.getSku_name());
                }

            }
        };
    }


    @Override
    public void request() {
        // The detail presenter reports back through IOrderDetailView, and a success lands in
        // getDetailSuccess.
        orderDetailPresenter.getOrderDetail(mOrderId, UserUtils.userId(), false, "", 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search_back) {
            onBackPressed();
        } else if (id == R.id.tv_detail_do) {
            // CURRENT is 11 only when setData saw status 1 with time left, which requires mData to
            // be loaded.
            if (CURRENT == 11) {//去付款
                CreatOrderResp data = new CreatOrderResp();
                // The order money string is scaled to an int of hundredths and rounded to the
                // nearest one, so "12.50" becomes 1250. Null or empty money counts as zero.
                String money = mData.getOrder_money();
                data.total_money = TextUtils.isEmpty(money) ? 0 : (int) Math.round(Double.parseDouble(money) * 100);
                // Long.parseLong throws NumberFormatException if the merger id is null, empty or
                // not numeric.
                data.merge_id = Long.parseLong(mData.getMerger_id());
                data.effectime = mData.getPay_time_limit() * 1000;
                data.order_ids = mData.getOrder_id();
                Intent intent = new Intent();
                intent.putExtra("creatOrderResp", JSON.toJSONString(data));
                intent.putExtra("mWid", mData.getWid());
                // The pay screen is reached by an implicit action. startActivity throws
                // ActivityNotFoundException if no activity handles it.
                intent.setAction("com.shop.cart.pay");
                this.startActivity(intent);
            } else {
                // Every other CURRENT value, including 0 before a status is mapped, opens the
                // seller contact dialog.
                contentDialog(phone);
            }
        }
    }

    /**
     * Each tick passes the uptime elapsed since the previous tick to decrTime, then reschedules
     * itself, so the chain continues only while decrTime returns true.
     */
    private class CountDownHandler extends Handler {
        private WeakReference<OrderDetailActivity> activity;
        private long mNextTime;

        public CountDownHandler(OrderDetailActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RUN) {
                long now = SystemClock.uptimeMillis();
                // Example: with mNextTime at 5000 and the message handled at 6003, decrTime
                // receives 1003. The baseline is reset only after decrTime runs, and the next tick
                // is queued DELAY_MILLIS later.
                if (decrTime(now - mNextTime)) {
                    mNextTime = SystemClock.uptimeMillis();
                    sendEmptyMessageDelayed(MSG_RUN, DELAY_MILLIS);
                }
            }
        }
    }

    private static final int MSG_RUN = 0xB0;
    private CountDownHandler mHandler = new CountDownHandler(this);

    private void dealTime() {
        // Pending ticks are removed first so that calling dealTime again, after a reload, does not
        // run two chains. The baseline is then set to now, so the first tick passes about 0 and
        // updates the display at once.
        mHandler.removeMessages(MSG_RUN);
        mHandler.mNextTime = SystemClock.uptimeMillis();
        mHandler.sendEmptyMessage(MSG_RUN);
    }

    @Override
    protected void onDestroy() {
        // Clearing every queued message stops the countdown chain, so decrTime cannot touch views
        // or call retry after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private boolean decrTime(long seconds) {
        mData.decrTime(seconds);
        // At zero or below, ticking stops and the detail is reloaded. Returning false tells the
        // handler not to reschedule.
        if (mData.getPay_time_limit() <= 0) {
            mHandler.removeMessages(MSG_RUN);
            retry();
            return false;
        } else {
            // Elements 1, 2 and 3 of the computed array feed the hour, minute and second views.
            long[] delta = TimeUtil.compute(mData.getPay_time_limit());
            // Single-digit values gain a leading zero through int-plus-String concatenation: 7
            // becomes "0" + "7" = "07", while 12 stays "12".
            mHour.setText(String.valueOf(delta[1]).length() == 1 ? 0 + String.valueOf(delta[1]) : String.valueOf(delta[1]));
            mMinute.setText(String.valueOf(delta[2]).length() == 1 ? 0 + String.valueOf(delta[2]) : String.valueOf(delta[2]));
            mSecond.setText(String.valueOf(delta[3]).length() == 1 ? 0 + String.valueOf(delta[3]) : String.valueOf(delta[3]));
            return true;
        }
    }


    @Override
    public void cancleSuccess(int cancle) {

    }

    @Override
    public void cancleFail(String message) {

    }

    @Override
    public void deleteSuccess(int delete) {

    }

    @Override
    public void deleteFail(String message) {

    }

    @Override
    public void getDetailSuccess(OrderDetailResponse data, boolean isParse, String errorInfo, int status) {
        // mData is replaced on every success, and setData then rebuilds the labels and CURRENT
        // from the new status.
        empty_view.success();
        if (mData != null) {
            mData = null;
        }
        mData = data;
        timeLimit = mData.getPay_time_limit();
        order_id = data.getOrder_id();
        // The count is the item list size as a string, or "0" when the list is null. The image is
        // the first item's image, or null when there are no items.
        sku_count = "" + (data.getSku_list() == null ? 0 : data.getSku_list().size());
        sku_image = data.getSku_list() == null || data.getSku_list().isEmpty() ? null : data.getSku_list().get(0).getSku_image();

        setData();
        // Only a non-empty item list is handed to the list as page 1. An empty or null list leaves
        // the list as it was.
        if (mData != null && mData.getSku_list() != null && mData.getSku_list().size() != 0) {
            setCurrentPage(1);
            onSuccess(1, mData.getSku_list());
        }
    }

    @Override
    public void getDetailFail(String message) {

    }

    @Override
    public void getDetailNull() {

    }

    /**
     * Maps order status 1 to 8 onto the panels and the two button labels. Only status 1 with a
     * positive time limit starts the countdown and sets CURRENT to 11, which turns the main button
     * into pay. Status 1 with no time left leaves the labels as they were and CURRENT at 0.
     */
    private void setData() {
        //订单状态
        int detail = mData.getOrder_status_enum();
        // CURRENT is reset before mapping, so a status outside 1 to 8 leaves it at 0, with panels
        // and labels unchanged from before.
        CURRENT = 0;
        if (detail == 1) {//待付款
            rl_about_count_down.setVisibility(View.VISIBLE);
            // The countdown panel is shown for any status 1, but the timer and labels start only
            // when time is left.
            ViewHelper.setVisable(false, rl_logistics_info, rl_wait, rl_finish);
            if (mData.getPay_time_limit() > 0) {
                tv_detail_do.setText("去付款");
                tv_detail_cancle.setText("取消订单");
                dealTime();
                CURRENT = 11;
            }
        }
        // Statuses 2 and 3 share one mapping: the waiting panel, the contact label and CURRENT 33.
        if (detail == 2 || detail == 3) {
            ViewHelper.setVisable(true, rl_wait);
            ViewHelper.setVisable(false, rl_about_count_down, rl_logistics_info, rl_finish);
            tv_detail_do.setText("联系卖家");
            tv_detail_cancle.setText("取消订单");
            CURRENT = 33;
        }
        if (detail == 4) {
            ViewHelper.setVisable(true, rl_logistics_info);
            ViewHelper.setVisable(false, rl_about_count_down, rl_wait, rl_finish);
            tv_detail_do.setText("联系卖家");
            tv_detail_cancle.setText("取消订单");
            CURRENT = 22;
            // The first entry of the newest express info is shown only when both its content and
            // its time are non-null. Otherwise a placeholder replaces the content and the time
            // view keeps its previous text.
            if (mData.getDelivery_detail() != null && mData.getDelivery_detail().getNewest_express_info() != null
                    && mData.getDelivery_detail().getNewest_express_info().size() != 0 && mData.getDelivery_detail().getNewest_express_info().get(0).getContent() != null
                    && mData.getDelivery_detail().getNewest_express_info().get(0).getDeliver_time() != null) {
                tv_logistics_information.setText(mData.getDelivery_detail().getNewest_express_info().get(0).getContent());
                tv_logistics_time.setText(mData.getDelivery_detail().getNewest_express_info().get(0).getDeliver_time());
            } else {
                tv_logistics_information.setText("暂无物流信息");
            }
        }
        // Statuses 5, 6, 7 and 8 all show the finished panel, the contact and delete labels, and
        // CURRENT 44.
        if (detail == 5) {
            ViewHelper.setVisable(true, rl_finish);
            ViewHelper.setVisable(false, rl_about_count_down, rl_wait, rl_logistics_info);
            tv_detail_do.setText("联系卖家");
            tv_detail_cancle.setText("删除订单");
            CURRENT = 44;
        }
        if (detail == 6) {
            ViewHelper.setVisable(true, rl_finish);
            ViewHelper.setVisable(false, rl_about_count_down, rl_wait, rl_logistics_info);
            tv_detail_do.setText("联系卖家");
            tv_detail_cancle.setText("删除订单");
            CURRENT = 44;
        }
        if (detail == 7 || detail == 8) {
            ViewHelper.setVisable(true, rl_finish);
            ViewHelper.setVisable(false, rl_about_count_down, rl_wait, rl_logistics_info);
            tv_detail_do.setText("联系卖家");
            tv_detail_cancle.setText("删除订单");
            CURRENT = 44;
        }
        // The seller contact is read on every load, so the contact dialog always uses the latest
        // value.
        phone = mData.getSeller_contact();
        //收货人姓名
        tv_detail_name.setText(mData.getReceiver_name());
        //收货人手机号
        tv_detail_phone.setText(mData.getReceiver_mobile());
        //收货人地址
        tv_detail_address.setText(mData.getReceiver_address_detail());
        //店铺名称
        tv_shop_store.setText(mData.getMname());
        //付款方式
        tv_detail_pay_mode.setText("付款方式: " + mData.getPay_type_desc());
        //下单时间

        if (!TextUtils.isEmpty(mData.getOrder_create_time())) {
            // An empty or null creation time shows a placeholder instead of the word null.
            tv_detail_time.setText("下单时间: " + mData.getOrder_create_time());
        } else {
            tv_detail_time.setText("下单时间: 暂无");
        }
        //商品总额
        tv_detail_money.setText("商品总额: ¥ " + mData.getOrder_origin_money());
        //运费
        tv_detail_freight.setText("运费: ¥ " + mData.getDelivery_money());
        //合计
        tv_detail_all.setText(Html.fromHtml("<font color='#333333'>合计: </font>" + "<font color='#FF0000'>¥ " + mData.getOrder_money() + "</font>"));

        //优惠折扣
        if (mData.getCoupon_list() != null && mData.getCoupon_list().size() != 0 && mData.getCoupon_list().get(0) != null && mData.getCoupon_list().get(0).getCoupon_amount() != null) {
            // Only the first coupon's amount is shown, as is. An empty amount displays ¥ 0.00.
            tv_detail_discount.setText(mData.getCoupon_list().get(0).getCoupon_amount().equals("") ? Html.fromHtml("<font color='#333333'>优惠折扣: </font>" + "<font color='#FF0000'>¥ 0.00</font>") : Html.fromHtml("<font color='#333333'>优惠折扣: </font>" + "<font color='#FF0000'>¥ " + mData.getCoupon_list().get(0).getCoupon_amount() + "</font>"));
        } else {
            // With no usable coupon, the discount is derived from the three money strings, each
            // counting as 0 when null or empty.
            double fromOderMoney = 0.00;
            double deliveryMoney = 0.00;
            double orderMoney = 0.00;
            if (mData.getOrder_origin_money() != null && !mData.getOrder_origin_money().equals("")) {
                fromOderMoney = Double.parseDouble(mData.getOrder_origin_money());
            }
            if (mData.getDelivery_money() != null && !mData.getDelivery_money().equals("")) {
                deliveryMoney = Double.parseDouble(mData.getDelivery_money());
            }
            if (mData.getOrder_money() != null && !mData.getOrder_money().equals("")) {
                orderMoney = Double.parseDouble(mData.getOrder_money());
            }
            // Example: original 100.00 plus delivery 10.00 minus order 95.00 gives a discount of
            // 15.00. A negative result is formatted and shown as it is.
            double discount = fromOderMoney + deliveryMoney - orderMoney;
            tv_detail_discount.setText(Html.fromHtml("<font color='#333333'>优惠折扣: </font>" + "<font color='#FF0000'>¥ " + DataFormatUtil.formatPrice2(discount) + "</font>"));
        }
    }

    @Override
    public void refundsSuccess(RefundsResponse data, int status) {

    }

    @Override
    public void refundsFail(String errorinfo) {

    }

    @Override
    public void takeGoodsSuccess(int status) {

    }

    @Override
    public void takeGoodsFail(String message) {

    }
}
