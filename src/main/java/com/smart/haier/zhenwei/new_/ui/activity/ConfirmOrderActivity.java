/*
 * Builds the order confirmation screen for an existing temporary order, given by the "toid" extra.
 * It lets the user choose delivery or self pickup, an address, a coupon and a payment type, then
 * creates the real order and starts payment. getData is the central request: it is re-run whenever
 * the delivery mode, the address or the coupon changes, and its response refills the product list,
 * the discount, the shipping fee, the payable total and the coupon label. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, and receives address picks, coupon picks
 * and payment results as events. The shared fields POST_METHOD, addressId, couponsId and payType
 * are read when the order is committed.
 */
package com.smart.haier.zhenwei.new_.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.coupon.CouponsActivity;
import com.smart.haier.zhenwei.model.CouponsListModel;
import com.smart.haier.zhenwei.model.UserAddressBean;
import com.smart.haier.zhenwei.new_.adapter.ConfirmOrderProduceAdapter;
import com.smart.haier.zhenwei.new_.bean.AvailableCouponsResponse;
import com.smart.haier.zhenwei.new_.bean.CouponBean;
import com.smart.haier.zhenwei.new_.bean.DefaultAddressResponse;
import com.smart.haier.zhenwei.new_.bean.MidBean;
import com.smart.haier.zhenwei.new_.bean.OrderCreateResponse;
import com.smart.haier.zhenwei.new_.bean.ProduceBean;
import com.smart.haier.zhenwei.new_.bean.TorderDetailsResponse;
import com.smart.haier.zhenwei.new_.body.AvailableCouponsBody;
import com.smart.haier.zhenwei.new_.body.BaseUIDBody;
import com.smart.haier.zhenwei.new_.body.OrderCreateBody;
import com.smart.haier.zhenwei.new_.body.TOrderDetailBody;
import com.smart.haier.zhenwei.new_.utils.AddressUtils;
import com.smart.haier.zhenwei.new_.utils.BJDataBodyUtil;
import com.smart.haier.zhenwei.new_.utils.CartUtils;
import com.smart.haier.zhenwei.new_.utils.CouponsUtils;
import com.smart.haier.zhenwei.new_.utils.IPayTask;
import com.smart.haier.zhenwei.order.PayResultActivity;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.ui.activity.AddressListActivity;
import com.smart.haier.zhenwei.ui.activity.BaseActivity;
import com.smart.haier.zhenwei.ui.view.MyListView;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;
import com.smart.haier.zhenwei.utils.OkHttpResultCallbackDialog;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.SPUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Temporary order id from the launching intent; getData sends no request while it is empty or
     * "0".
     */
    private String mToid;
    ImageButton buttonPost;
    ImageButton buttonPick;
    private ConfirmOrderProduceAdapter mAdapter;
    private List<ProduceBean> mProductList;
    /**
     * Base time for the three pickup day labels; it falls back to the current time when the "time"
     * extra is absent.
     */
    private long mCreatTime;
    private String mMid;
    /**
     * Only read when handing a non-balance payment to IPayTask in userPay.
     */
    private String mWid;
    private CouponsListModel.DataBean.CouponsBean mCoupon;
    LinearLayout mBottomContainer;
    TextView mTvCommit;
    TextView mTvPayWx;
    TextView mTvPayAli;
    SpanTextView mTvPayBalance;
    MyListView mLvProduce;
    TextView mTvPayMoney;
    RelativeLayout mToolBar;
    ImageView mTvBack;
    RelativeLayout rlCoupons;
    RelativeLayout mRlSelfPick;
    RelativeLayout mRlPost;
    RelativeLayout mRlAddress;
    TextView mTvNoneAddress;
    TextView mTvUserAddress;
    TextView mTvShopDetailsAddress;
    TextView mTvShopAddress;
    TextView mTvPhoneNum;
    TextView mTvUserName;
    TextView mTvCouponsNum;
    ImageView mImgLocation;
    LinearLayout mLlPost;
    LinearLayout mLlPick;
    TextView mTvPostTime;
    TextView mTvPickTime1;
    TextView mTvPickTime2;
    TextView mTvPickTime3;
    private LinearLayout ll_time_tip;

    /**
     * Source-retained holder of the int codes stored in payType; they are plain ints, so nothing
     * checks that payType holds one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayType {
        int WEIXIN_PAY = 1;
        int BALANCE_PAY = 2;
        int ALIPAY = 7;
    }

    /**
     * Delivery mode: 1 is home delivery and 2 is self pickup; requests send POST_METHOD - 1, so
     * delivery goes out as self_get 0 and pickup as 1.
     */
    private int POST_METHOD = 1;
    View mView1;
    View mView2;
    View mSelfTakeLine1;
    View mSelfTakeLine2;
    EditText mEtPickName;
    EditText mEtPickPhone;
    EditText mEtExtend;
    TextView mUserName;
    TextView mUserAddress;
    /**
     * Empty means no usable address; clickCommit refuses to create an order while it is empty, in
     * either delivery mode.
     */
    private String addressId = "";
    /**
     * Empty means no coupon chosen; filled either by a coupon event or by the coupon that the
     * detail response reports.
     */
    private String couponsId = "";
    /**
     * Payable total as a string from the detail response; calcPrice parses it with Double.valueOf.
     */
    private String totalFee;
    /**
     * Discount text shown by calcPrice, derived in getData from d_total and coupon_fee.
     */
    private String d_total;
    /**
     * Default matches the setPayAli call in onCreate, so the Ali option starts selected and the
     * stored code agrees with it.
     */
    int payType = PayType.ALIPAY;

    /**
     * Only this overload passes a creation time. The other overloads leave the time extra unset,
     * and the pickup day labels are then built from the current time.
     */
    public static void startActivity(Context context, String toid, long creatTime) {

        Intent intent = new Intent(context, ConfirmOrderActivity.class);

        intent.putExtra("toid", toid);
        intent.putExtra("time", creatTime);

        context.startActivity(intent);

    }

    TextView tv_reduce_money;
    TextView shpping_fee_label;
    TextView tv_shipping_money;

    /**
     * Passes the merchant id used in every detail and create request; wid stays unset, so userPay
     * receives null for it.
     */
    public static void startActivity(Context context, String toid, String mid) {

        Intent intent = new Intent(context, ConfirmOrderActivity.class);

        intent.putExtra("toid", toid);

        intent.putExtra("mid", mid);

        context.startActivity(intent);

    }

    /**
     * Same as the two-id overload, and also passes the wid later handed to IPayTask for
     * non-balance payments.
     */
    public static void startActivity(Context context, String toid, String mid, String wid) {

        Intent intent = new Intent(context, ConfirmOrderActivity.class);

        intent.putExtra("toid", toid);

        intent.putExtra("mid", mid);

        intent.putExtra("wid", wid);

        context.startActivity(intent);

    }

    /**
     * Order matters here: views are bound first, the intent extras are read before initPickTime
     * uses mCreatTime, and the first requests go out only after the listeners and layout state are
     * set up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_zhenwei);

        findViewById();

        mTvBack.setSelected(true);

        // The tip strip stays visible only while the current time lies strictly inside the window
        // passed to compare_date; a parse failure hides it.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm");
        if (compare_date(simpleDateFormat.format(date), "2018-01-30 00:00", "2018-02-26 00:00")) {
            ll_time_tip.setVisibility(View.VISIBLE);
        } else {
            ll_time_tip.setVisibility(View.GONE);
        }

        // Registering before any request keeps the address, coupon and payment result events from
        // being missed.
        EventBus.getDefault().register(this);
        mToid = getIntent().getStringExtra("toid");
        mCreatTime = getIntent().getLongExtra("time", System.currentTimeMillis());
        mMid = getIntent().getStringExtra("mid");
        mWid = getIntent().getStringExtra("wid");

        // Toggles the soft keyboard with the HIDE_NOT_ALWAYS flag when the screen opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        initPickTime();
        changePickTime();

        // Selects the Ali option so the highlighted view matches the default payType.
        setPayAli();

        // initPostMethod shows the address row, and the next lines hide it again, so the "no
        // address" prompt shows until getDefaultAddress or an address event supplies one.
        mTvPostTime.setVisibility(View.GONE);
        initPostMethod();
        mRlSelfPick.setVisibility(View.GONE);
        mRlAddress.setVisibility(View.GONE);
        mTvNoneAddress.setVisibility(View.VISIBLE);

        // Opens the address list; a chosen address comes back as a UserAddressBean event handled
        // in onEventMainThread.
        RxViewUtils.click(mRlPost, aVoid -> {
            EventBus.getDefault().post(new StatisticalEvent("UM_HOME_079"));
            Intent intent = new Intent(ConfirmOrderActivity.this, AddressListActivity.class);
            startActivity(intent);
        });

        // Hands the current coupon id to the coupon list so it can mark the selection; the pick
        // returns through onEventCoupon.
        RxViewUtils.click(rlCoupons, aVoid -> {
            EventBus.getDefault().post(new StatisticalEvent("UM_HOME_081"));
            CouponsActivity.startActivity(ConfirmOrderActivity.this, mToid, String.valueOf(couponsId));
        });

        RxViewUtils.click(mTvBack, aVoid -> {
            EventBus.getDefault().post(new StatisticalEvent("UM_HOME_084"));
            finish();
        });
        // The first getData runs in delivery mode with an empty coupon id; the default address and
        // the balance are requested in parallel with it.
        ChangeTab();
        getData();
        getDefaultAddress();
        requestUserBalance();
        RxViewUtils.click(mTvCommit, aVoid -> {
            EventBus.getDefault().post(new StatisticalEvent("UM_HOME_082", "UM_HOME_083"));
            // The extra statistics event is posted only when the store supports self pickup,
            // whichever mode is selected.
            if (AppZhenWei.storageMode.getSelfGet() == 1) {
                EventBus.getDefault().post(new StatisticalEvent("UM_HOME_080"));
            }
            clickCommit();
        });

    }

    /**
     * Re-checks self pickup support on each resume, because the store state in
     * AppZhenWei.storageMode can change while the address list is open; when pickup is supported
     * the shop address is refreshed too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppZhenWei.storageMode.getSelfGet() == 1) {
            mLlPick.setVisibility(View.VISIBLE);
            setAddressPick();
        } else {
            mLlPick.setVisibility(View.GONE);
        }
    }

    /**
     * Binds every view, wires the three payment options, and prefills the pickup name and phone
     * from the values saved by the last pickup commit, index 0 being the name and index 1 the
     * phone.
     */
    private void findViewById() {
        tv_reduce_money = (TextView) findViewById(R.id.tv_reduce_money);

        shpping_fee_label = (TextView) findViewById(R.id.shpping_fee_label);

        tv_shipping_money = (TextView) findViewById(R.id.tv_shipping_money);

        mTvBack = (ImageView) findViewById(R.id.tv_back);
        mToolBar = (RelativeLayout) findViewById(R.id.tool_bar);
        rlCoupons = (RelativeLayout) findViewById(R.id.rl_coupons);
        mImgLocation = (ImageView) findViewById(R.id.img_location);
        mUserName = (TextView) findViewById(R.id.user_name);
        mUserAddress = (TextView) findViewById(R.id.user_address);
        mTvUserName = (TextView) findViewById(R.id.tv_user_name);
        mTvPhoneNum = (TextView) findViewById(R.id.tv_phone_num);
        mTvUserAddress = (TextView) findViewById(R.id.tv_user_address);
        mTvShopAddress = (TextView) findViewById(R.id.tv_shop_address);
        mTvShopDetailsAddress = (TextView) findViewById(R.id.tv_shop_details_address);
        mTvPayWx = (TextView) findViewById(R.id.tv_pay_wx);
        mTvPayAli = (TextView) findViewById(R.id.tv_pay_ali);
        mTvPayBalance = (SpanTextView) findViewById(R.id.tv_pay_balance);
        mLvProduce = (MyListView) findViewById(R.id.lv_produce);
        mTvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        mBottomContainer = (LinearLayout) findViewById(R.id.bottom_container);
        mTvCommit = (TextView) findViewById(R.id.tv_commit);
        mRlSelfPick = (RelativeLayout) findViewById(R.id.rl_self_pick);
        mTvNoneAddress = (TextView) findViewById(R.id.tv_none_address);
        mRlAddress = (RelativeLayout) findViewById(R.id.rl_address);
        mRlPost = (RelativeLayout) findViewById(R.id.rl_post);
        mTvCouponsNum = (TextView) findViewById(R.id.tv_coupons_num);
        mLlPost = (LinearLayout) findViewById(R.id.ll_post);
        mLlPick = (LinearLayout) findViewById(R.id.ll_pick);
        buttonPost = (ImageButton) findViewById(R.id.img_post);
        buttonPick = (ImageButton) findViewById(R.id.img_pick);
        mView1 = findViewById(R.id.view_1);
        mView2 = findViewById(R.id.view_2);
        mSelfTakeLine1 = findViewById(R.id.self_take_line1);
        mSelfTakeLine2 = findViewById(R.id.self_take_line2);
        mEtExtend = (EditText) findViewById(R.id.tv_extend);
        mTvPostTime = (TextView) findViewById(R.id.tv_post_time);
        mEtPickName = (EditText) findViewById(R.id.et_pick_name);
        mEtPickPhone = (EditText) findViewById(R.id.et_pick_phone);
        mTvPickTime1 = (TextView) findViewById(R.id.tv_pick_time_1);
        mTvPickTime2 = (TextView) findViewById(R.id.tv_pick_time_2);
        mTvPickTime3 = (TextView) findViewById(R.id.tv_pick_time_3);
        ll_time_tip = (LinearLayout) findViewById(R.id.ll_time_tip);
        mTvPayWx.setOnClickListener(v -> clickWx());
        mTvPayAli.setOnClickListener(v -> clickAli());
        mTvPayBalance.setOnClickListener(v -> clickBalance());

        ll_time_tip.setOnClickListener(v -> clickTimeTip());

        // Runs after the payment views are bound, which this method needs.
        showPaymentType();

        String[] strs = SPUtils.getSelfGetInfo(getApplicationContext());

        mEtPickName.setText(strs[0]);

        mEtPickPhone.setText(strs[1]);

    }

    /**
     * A tap dismisses the tip for the life of this screen only; onCreate decides again the next
     * time.
     */
    private void clickTimeTip() {
        ll_time_tip.setVisibility(View.GONE);
    }

    /**
     * The WX option is hidden, so by touch only the Ali and balance options can set payType.
     */
    private void showPaymentType() {
        mTvPayWx.setVisibility(View.GONE);
        mTvPayAli.setVisibility(View.VISIBLE);
        mTvPayBalance.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the three pickup day labels act as a single choice: tapping an unselected one selects
     * it and clears the other two, and tapping the selected one does nothing.
     */
    private void changePickTime() {
        RxViewUtils.click(mTvPickTime1, aVoid -> {
            if (!mTvPickTime1.isSelected()) {
                mTvPickTime1.setSelected(true);
                mTvPickTime2.setSelected(false);
                mTvPickTime3.setSelected(false);
            }
        });
        RxViewUtils.click(mTvPickTime2, aVoid -> {
            if (!mTvPickTime2.isSelected()) {
                mTvPickTime2.setSelected(true);
                mTvPickTime1.setSelected(false);
                mTvPickTime3.setSelected(false);
            }
        });
        RxViewUtils.click(mTvPickTime3, aVoid -> {
            if (!mTvPickTime3.isSelected()) {
                mTvPickTime3.setSelected(true);
                mTvPickTime2.setSelected(false);
                mTvPickTime1.setSelected(false);
            }
        });
    }

    /**
     * Labels the creation day, the next day and the day after, with the first day selected; for
     * example a creation time today gives today, tomorrow and the day after.
     */
    private void initPickTime() {
        mTvPickTime1.setSelected(true);
        mTvPickTime2.setSelected(false);
        mTvPickTime3.setSelected(false);
        mTvPickTime1.setText(Utils.dateFormatDay(mCreatTime));
        mTvPickTime2.setText(Utils.getDayAdd(mCreatTime, 1));
        mTvPickTime3.setText(Utils.getDayAdd(mCreatTime, 2));
    }

    /**
     * Both tabs call getData only on a real change of mode, so repeated taps on the current tab do
     * not send requests again.
     */
    private void ChangeTab() {
        RxViewUtils.click(mLlPost, aVoid -> {
            if (POST_METHOD != 1) {
                initPostMethod();
                getData();
            }
        });
        // When self pickup is unsupported the buttons are put back to the delivery state and a
        // toast explains it, so POST_METHOD stays 1.
        RxViewUtils.click(mLlPick, aVoid -> {
            if (AppZhenWei.storageMode.getSelfGet() == 0) {
                buttonPost.setEnabled(true);
                buttonPick.setEnabled(false);
                com.smart.haier.zhenwei.utils.T.showShort(ConfirmOrderActivity.this, "对不起，当前地址不支持自提");
            } else {
                if (POST_METHOD != 2) {
                    POST_METHOD = 2;
                    buttonPick.setEnabled(true);
                    buttonPost.setEnabled(false);
                    mView1.setVisibility(View.GONE);
                    mView2.setVisibility(View.GONE);
                    mRlAddress.setVisibility(View.GONE);
                    mRlPost.setVisibility(View.GONE);
                    mRlSelfPick.setVisibility(View.VISIBLE);
                    mSelfTakeLine1.setVisibility(View.VISIBLE);
                    mSelfTakeLine2.setVisibility(View.VISIBLE);
                    getData();
                }
            }
        });
    }

    /**
     * Puts the layout in delivery mode and sets POST_METHOD to 1; it does not refetch, so callers
     * that change mode call getData themselves.
     */
    private void initPostMethod() {
        POST_METHOD = 1;
        mRlSelfPick.setVisibility(View.GONE);
        mSelfTakeLine1.setVisibility(View.GONE);
        mSelfTakeLine2.setVisibility(View.GONE);
        buttonPick.setEnabled(false);
        buttonPost.setEnabled(true);
        mView1.setVisibility(View.VISIBLE);
        mView2.setVisibility(View.VISIBLE);
        mRlAddress.setVisibility(View.VISIBLE);
        mRlPost.setVisibility(View.VISIBLE);
        // With no address chosen, the name and address labels stay invisible but keep their space.
        if (TextUtils.isEmpty(addressId)) {
            mUserAddress.setVisibility(View.INVISIBLE);
            mUserName.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the pickup shop name and its address, built by concatenating city, area and street
     * from the store state with no separators.
     */
    private void setAddressPick() {
        mTvShopAddress.setText(AppZhenWei.storageMode.getwName());
        mTvShopDetailsAddress.setText(AppZhenWei.storageMode.getCityName() + AppZhenWei.storageMode.getAreaName() + AppZhenWei.storageMode.getAddress());

    }

    /**
     * Runs on the main thread when the address list posts a chosen address; it stores the id,
     * refreshes the pickup row, and refetches so the prices match the new address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserAddressBean bean) {
        addressId = bean.getAddress_id();
        mUserName.setVisibility(View.VISIBLE);
        mUserAddress.setVisibility(View.VISIBLE);
        if (AppZhenWei.storageMode.getSelfGet() == 1) {
            setAddressPick();
            mLlPick.setVisibility(View.VISIBLE);
        } else {
            mLlPick.setVisibility(View.GONE);
        }
        setAddressBeanInfo(bean);
        getData();
    }

    /**
     * Requests the order detail for the current merchant, coupon and mode, then rebuilds the
     * product list and every price field from the response.
     */
    private void getData() {
        // The guard is needed because a missing or zero temporary order has nothing to price.
        if (TextUtils.isEmpty(mToid) || mToid.equals("0")) return;
        List<TOrderDetailBody.MidTOrderBean> midList = new ArrayList<>();
        TOrderDetailBody.MidTOrderBean bean = new TOrderDetailBody.MidTOrderBean();
        bean.setMid(mMid);
        bean.setCoupon_id(couponsId);
        // Maps the mode to the server flag: delivery (1) becomes 0 and pickup (2) becomes 1.
        bean.setSelf_get(POST_METHOD - 1);
        midList.add(bean);
        TOrderDetailBody body = new TOrderDetailBody(mToid, midList);
        // Wraps the body in the request envelope built by BJDataBodyUtil before posting it.
        String requestParams = BJDataBodyUtil.getBJDataBodyByInvoke(body, true);
        Log.e("TAG", "OrderUtils->requestParams:" + requestParams);
        HttpUtils.uploadJson("https://shop.example/v1/order/torder.detail", requestParams, new OkHttpResultCallbackDialog<TorderDetailsResponse>(this) {
            @Override
            public void response(TorderDetailsResponse response, int id) {
                // Only codes 200 and 500 are handled; for 500 the server message is shown, and any
                // other code leaves the screen as it was.
                if (response.getCode() == 200) {
                    totalFee = response.getData().getTotal_fee();
                    List<MidBean> mids = response.getData().getMids();
                    List<ProduceBean> productList = new ArrayList<>();
                    // Flattens every merchant group into one list, regular items first and then
                    // that group's gifts; each item is stamped with its group's mid and wid, and
                    // gifts are also flagged so the adapter can tell them apart.
                    for (MidBean midBean : mids) {
                        List<ProduceBean> list = midBean.getList();
                        List<ProduceBean> giftList = midBean.getGift_list();
                        if (list != null && !list.isEmpty()) {
                            for (ProduceBean produceBean : list) {
                                produceBean.setMid(midBean.getMid());
                                produceBean.setWid(midBean.getWid());
                            }
                        }
                        if (giftList != null && !giftList.isEmpty()) {
                            for (ProduceBean produceBean : giftList) {
                                produceBean.setGift(true);
                                produceBean.setMid(midBean.getMid());
                                produceBean.setWid(midBean.getWid());
                            }
                        }
                        if (list != null) {
                            productList.addAll(list);
                        }
                        if (giftList != null) {
                            productList.addAll(giftList);
                        }
                    }

                    // The first response creates the adapter; later responses replace the contents
                    // of mProductList and pass the new list to the adapter.
                    if (mAdapter == null) {
                        mProductList = productList;
                        mAdapter = new ConfirmOrderProduceAdapter(ConfirmOrderActivity.this, mProductList);
                        mLvProduce.setAdapter(mAdapter);
                    } else {
                        if (mProductList == null) {
                            mProductList = new ArrayList<>();
                        }
                        mProductList.clear();
                        mProductList.addAll(productList);
                        mAdapter.addAll(productList);
                    }

                    // The discount shown is d_total alone when there is no coupon fee, coupon_fee
                    // alone when d_total is zero, and otherwise their sum as a double; for example
                    // d_total "5" with coupon_fee "3" gives "8.0".
                    d_total = "0.00";


                    // The coupon tip is shown only when the server reports a nonzero d_total.
                    if (Double.valueOf(response.getData().getD_total()) == 0.0) {
                        findViewById(R.id.coupon_tips).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.coupon_tips).setVisibility(View.VISIBLE);
                    }
                    if (Double.valueOf(response.getData().getD_total()) > 0.0 && Double.valueOf(response.getData().getCoupon_fee()) == 0.0) {
                        d_total = response.getData().getD_total();
                    } else if (Double.valueOf(response.getData().getD_total()) == 0.0 && Double.valueOf(response.getData().getCoupon_fee()) > 0.0) {
                        d_total = response.getData().getCoupon_fee();
                    } else {
                        d_total = Double.valueOf(response.getData().getD_total()) + Double.valueOf(response.getData().getCoupon_fee()) + "";
                    }
                    calcPrice();

                    // An empty shipping fee hides both the label and the amount instead of showing
                    // an empty price.
                    if (TextUtils.isEmpty(response.getData().getShipping_fee())) {
                        shpping_fee_label.setVisibility(View.GONE);
                        tv_shipping_money.setVisibility(View.GONE);
                    } else {
                        shpping_fee_label.setVisibility(View.VISIBLE);
                        tv_shipping_money.setVisibility(View.VISIBLE);
                        tv_shipping_money.setText("￥" + response.getData().getShipping_fee());
                    }

                    // Coupon text and coupon choice come from the first merchant group only; a
                    // coupon title overrides the plain message with "title amount".
                    mTvCouponsNum.setText(response.getData().getMids().get(0).getCoupon_message());
                    CouponBean couponBean = response.getData().getMids().get(0).getCoupon();
                    if (couponBean != null) {
                        if (!TextUtils.isEmpty(couponBean.getCoupon_title())) {
                            mTvCouponsNum.setText(couponBean.getCoupon_title() + " " + couponBean.getAmount());
                        }
                        // Adopting the coupon that the server applied keeps the next getData and
                        // clickCommit consistent with what was priced.
                        if (!TextUtils.isEmpty(couponBean.getCoupon_id())) {
                            couponsId = couponBean.getCoupon_id();
                        }
                    }
                } else if (response.getCode() == 500) {
                    com.smart.haier.zhenwei.utils.T.showShort(AppZhenWei.getContext(), response.getMessage());
                }
            }

            // A network or parse failure only shows a toast; the fields from the previous
            // successful response stay on screen.
            @Override
            public void error(Call call, Exception e, int id) {
                com.smart.haier.zhenwei.utils.T.showShort(AppZhenWei.getContext(), "订单数据获取出错");
            }

            @Override
            public void cancelDialog() {
            }
        }, this);
    }

    private void getAvailableCoupons() {
        if (TextUtils.isEmpty(mToid)) return;
        if (!AppZhenWei.isLogin()) return;
        CouponsUtils.getAvailableCoupons(new AvailableCouponsBody(mToid, mMid), new OkHttpResultCallback<AvailableCouponsResponse>() {
            @Override
            public void onResponse(AvailableCouponsResponse response, int id) {
                if (response.getCode() == 200) {
                    List<?> coupons = response.getData().getCoupons();
                    if (coupons == null || coupons.size() == 0) {
                        mTvCouponsNum.setText("没有可用优惠券");
                    } else {
                        mTvCouponsNum.setText("您有" + coupons.size() + "张可用优惠券");
                    }
                } else {
                    mTvCouponsNum.setText("没有可用优惠券");
                }
            }
        }, this);
    }

    /**
     * Requested only when logged in; the result goes through setAddressBeanInfo, which also
     * handles a null address.
     */
    private void getDefaultAddress() {
        if (!AppZhenWei.isLogin()) return;
        AddressUtils.getDefaultAddress(new BaseUIDBody(), new OkHttpResultCallback<DefaultAddressResponse>() {
            @Override
            public void onResponse(DefaultAddressResponse response, int id) {
                UserAddressBean bean = response.getData().getAddress_info();
                setAddressBeanInfo(bean);

            }
        }, this);
    }

    /**
     * The single place that decides whether a usable address exists: a null bean or an empty
     * address id clears addressId and shows the "no address" prompt, otherwise the receiver fields
     * are filled in.
     */
    private void setAddressBeanInfo(UserAddressBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getAddress_id())) {
            addressId = "";
            mRlAddress.setVisibility(View.GONE);
            mSelfTakeLine1.setVisibility(View.GONE);
            mSelfTakeLine2.setVisibility(View.GONE);
            mUserName.setVisibility(View.INVISIBLE);
            mUserAddress.setVisibility(View.INVISIBLE);
            mTvNoneAddress.setVisibility(View.VISIBLE);
        } else {
            mRlAddress.setVisibility(View.VISIBLE);
            mSelfTakeLine1.setVisibility(View.VISIBLE);
            mSelfTakeLine2.setVisibility(View.VISIBLE);
            mUserName.setVisibility(View.VISIBLE);
            mUserAddress.setVisibility(View.VISIBLE);
            mTvNoneAddress.setVisibility(View.GONE);
            mTvUserName.setText(bean.getReceiver_name());
            mTvPhoneNum.setText(bean.getPhone());
            // The address line is the concatenation of city, area, community and detail with no
            // separators.
            mTvUserAddress.setText(bean.getCity_name() + bean.getArea_name() + bean.getCommunity_name() + bean.getDetail());
            addressId = bean.getAddress_id();
        }
    }

    /**
     * In self pickup mode both the name and the phone must be filled in. In delivery mode they
     * stay empty, and the saved values are left as they are.
     */
    private void clickCommit() {
        String name = "";
        String phone = "";
        // POST_METHOD - 1 == 1 holds only in pickup mode; there both fields are required after
        // trimming, and they are saved so the next screen can prefill them.
        if (POST_METHOD - 1 == 1) {
            name = mEtPickName.getText().toString().trim();
            phone = mEtPickPhone.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                com.smart.haier.zhenwei.utils.T.showShort(AppZhenWei.getContext(), "请输入自提信息");
                return;
            }
            SPUtils.putSelfGetInfo(getApplicationContext(), name, phone);
        }
        // Builds one create entry for the single merchant, with the coupon (empty when none), the
        // mode flag and the trimmed remark.
        List<OrderCreateBody.MidTOrderBean> createbeans = new ArrayList<>();
        OrderCreateBody.MidTOrderBean bean = new OrderCreateBody.MidTOrderBean();
        bean.setMid(mMid);

        if (TextUtils.isEmpty(couponsId)) {
            bean.setCoupon_id("");
        } else {
            bean.setCoupon_id(String.valueOf(couponsId));
        }

        bean.setSelf_get(POST_METHOD - 1);
        bean.setRemark(mEtExtend.getText().toString().trim());
        createbeans.add(bean);
        // The address check comes after the pickup validation, so a pickup order with no saved
        // address still stops here with a toast and no request.
        if (TextUtils.isEmpty(addressId)) {
            com.smart.haier.zhenwei.utils.T.showLong(this, "请添加收货地址");
        } else {
            OrderCreateBody orderCreateBody = new OrderCreateBody(mToid, addressId, createbeans);
            String json = BJDataBodyUtil.getBJDataBodyByInvoke(orderCreateBody, true);
            Log.e("TAG", "orderCreateBody:" + json);
            // Sends the create request; the response decides between a free order, a failure and
            // one of the two payment paths.
            HttpUtils.uploadJson("https://shop.example/v1/order/order.create", json, new OkHttpResultCallbackDialog<OrderCreateResponse>(ConfirmOrderActivity.this) {
                @Override
                public void response(OrderCreateResponse res, int id) {
                    Log.e("TAG", "Commit->res:" + res);
                    try {
                        if (res.getCode() == 200) {
                            // A zero total with order ids means nothing is payable, so the result
                            // screen opens directly as a success.
                            if (res.getData().getTotal_money() == 0 && !TextUtils.isEmpty(res.getData().getOrder_ids())) {//免费送
                                PayResultActivity.startActivity(ConfirmOrderActivity.this, 1, "", "", 0.00, true);
                            } else if (TextUtils.isEmpty(res.getData().getOrder_ids())) {
                                com.smart.haier.zhenwei.utils.T.showLong(AppZhenWei.getContext(),"提交订单失败，请稍后重试");
                            } else {
                                // The balance path needs the merge id; every other payType goes
                                // through userPay with mWid and the amount.
                                if (payType == PayType.BALANCE_PAY) {
                                    yuePay(res);
                                } else {
                                    userPay(res);
                                }
                            }
                        }else {
                            com.smart.haier.zhenwei.utils.T.showLong(AppZhenWei.getContext(),res.getMessage());
                        }

                    } catch (Exception e) {
                        com.smart.haier.zhenwei.utils.T.showShort(AppZhenWei.getContext(), "提交订单失败，请稍后重试");
                        return;
                    } finally {
                        // Runs on success, server error and exception alike, and the error
                        // callback posts the same event, so the cart is told to refresh after
                        // every commit attempt.
                        EventBus.getDefault().post(new CartUtils.ChangeShoppingCartEvent(null, -1));
                    }
                }
                @Override
                public void error(Call call, Exception e, int id) {
                    Log.e("TAG", "Commit->error:提交订单失败");
                    com.smart.haier.zhenwei.utils.T.showShort(AppZhenWei.getContext(), "提交订单失败，请稍后重试");
                    EventBus.getDefault().post(new CartUtils.ChangeShoppingCartEvent(null, -1));
                }

                @Override
                public void cancelDialog() {
                }
            });
        }
    }

    /**
     * Hands the order ids and total to IPayTask for the selected payType, then closes this screen
     * from a background thread about four seconds later.
     */
    private void userPay(OrderCreateResponse res) {
        IPayTask.getInstance(ConfirmOrderActivity.this).payByUser(payType, mWid, res.getData().getOrder_ids(), res.getData().getTotal_money());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(4000);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Balance payment uses the merge id plus the order ids; this screen stays open until a pay
     * result event arrives.
     */
    private void yuePay(OrderCreateResponse res) {
        IPayTask.getInstance(ConfirmOrderActivity.this).payByYue(res.getData().getMerge_id(), res.getData().getOrder_ids());
    }

    /**
     * Each setter updates payType and the three option highlights together, so exactly one option
     * looks selected and it matches the stored code.
     */
    private void setPayWx() {
        payType = PayType.WEIXIN_PAY;
        mTvPayWx.setSelected(true);
        mTvPayAli.setSelected(false);
        mTvPayBalance.setSelected(false);
    }

    private void setPayAli() {
        payType = PayType.ALIPAY;
        mTvPayAli.setSelected(true);
        mTvPayWx.setSelected(false);
        mTvPayBalance.setSelected(false);
    }

    private void setPayBalance() {
        payType = PayType.BALANCE_PAY;
        mTvPayBalance.setSelected(true);
        mTvPayAli.setSelected(false);
        mTvPayWx.setSelected(false);
    }

    public void clickWx() {
        setPayWx();

    }

    public void clickAli() {
        setPayAli();

    }

    public void clickBalance() {
        setPayBalance();
    }

    /**
     * Unregistering here pairs with the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the discount text and the payable total; with no product list yet nothing is changed
     * and 0.00 is returned. For example totalFee "12.50" yields 12.5, which is returned and
     * displayed through Utils.add$.
     */
    private double calcPrice() {
        double total = 0.00;
        if (mProductList != null) {
            if (!TextUtils.isEmpty(d_total)) {
                tv_reduce_money.setText("优惠：￥" + d_total);
            } else {
                tv_reduce_money.setText("");
            }
            total = Double.valueOf(totalFee);
            mTvPayMoney.setText(Utils.add$(total));
        }
        return total;
    }


    /**
     * 优惠券选择返回
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCoupon(CouponsListModel.DataBean.CouponsBean coupon) {
        // Stores the picked coupon and refetches, so the prices and the coupon label reflect it;
        // the response may still replace couponsId with the coupon the server applied.
        Log.e("TAG", "onEventCoupon:" + coupon.toString());
        mCoupon = coupon;
        couponsId = mCoupon.getCoupon_id();
        getData();
    }

    /**
     * A payment result event opens the result screen with the reported type and closes this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayResult(WXPayEntryActivity.PayResult result) {
        PayResultActivity.startActivity(this, result.getType(), "", "", 0.0, true);

        finish();
    }

    /**
     * Fetches the balance asynchronously and appends it to the balance option label, with the
     * balance part drawn at 8sp through the span helper.
     */
    private void requestUserBalance() {
        IPayTask.getInstance(this).requestUserBalance(balance -> {
            mTvPayBalance.setText("余额支付" + balance);
            mTvPayBalance.setSpanTextSize(balance, DensityUtil.sp2px(getApplicationContext(), 8));
        });
    }

    /**
     * Returns true only when DATE1 lies strictly after DATE2 and strictly before DATE3, all parsed
     * with the same pattern; equal times or any parse failure give false.
     */
    public boolean compare_date(String DATE1, String DATE2, String DATE3) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm");

        try {

            Date dt1 = df.parse(DATE1);

            Date dt2 = df.parse(DATE2);

            Date dt3 = df.parse(DATE3);

            if (dt1.getTime() > dt2.getTime() && dt1.getTime() < dt3.getTime()) {

                return true;
            }

        } catch (Exception exception) {

            exception.printStackTrace();
        }

        return false;

    }
}
