/*
 * Lets the user pick how to pay one order and starts that payment. newInstance stores the order
 * data as fragment arguments, and onCreate copies them into fields. onCreateView binds the
 * options, wires their clicks and asks IPayTask for the user balance to show on the balance
 * option. Each click sets payType, posts an OrderListFragment.EventPay carrying the same code,
 * calls pay() to hand the order to IPayTask, then finishes the host activity. The WeChat option is
 * hidden, so only Alipay and balance can be tapped.
 */
package com.smart.haier.zhenwei.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.new_.utils.IPayTask;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.smart.haier.zhenwei.utils.DensityUtil;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderPaySelectedFragment extends BaseFragment {

    TextView mTextAlipay;
    TextView mTextWxpay;
    SpanTextView mTextBalance;

    /**
     * Payment code read by pay(); it stays 0 until an option is clicked, and 0 matches no case
     * there.
     */
    int payType;
    private String oid;
    private double price;
    private String orderTitle;
    private String wid;
    private String merge_id;

    public static OrderPaySelectedFragment newInstance(String oid, String wid, String merge_id, double price, String title) {
        OrderPaySelectedFragment fragment = new OrderPaySelectedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putString("wid", wid);
        bundle.putString("merge_id", merge_id);
        bundle.putDouble("price", price);
        bundle.putString("orderTitle", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the bundle written by newInstance, with all five keys under the same names.
        Bundle bundle = getArguments();
        oid = bundle.getString("oid");
        wid = bundle.getString("wid");
        merge_id = bundle.getString("merge_id");
        price = bundle.getDouble("price");
        orderTitle = bundle.getString("orderTitle");
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_pay_selected_zhenwei, container, false);
        findViewById(view);
        initView();
        // Runs each time the view is created, after findViewById, because its callback writes into
        // mTextBalance.
        requestUserBalance();
        return view;
    }

    private void findViewById(View view) {
        this.mTextAlipay = (TextView) view.findViewById(R.id.text_alipay);
        this.mTextWxpay = (TextView) view.findViewById(R.id.text_wxpay);
        this.mTextBalance = (SpanTextView) view.findViewById(R.id.text_balance);
    }

    private void initView() {
        // A GONE view receives no touches, so the WeChat click binding below cannot fire while
        // this line holds.
        mTextWxpay.setVisibility(View.GONE);
        mTextAlipay.setVisibility(View.VISIBLE);
        mTextBalance.setVisibility(View.VISIBLE);
        RxViewUtils.click(mTextAlipay, aVoid -> clickAlipay());
        RxViewUtils.click(mTextWxpay, aVoid -> clickWxpay());
        RxViewUtils.click(mTextBalance, aVoid -> clickBalance());
    }

    /**
     * 余额支付
     */
    private void clickBalance() {
        payType = 2;
        // The event carries the order id, method code 2, price and title, and is posted before
        // pay() and before the activity closes.
        EventBus.getDefault().post(new OrderListFragment.EventPay(oid, 2, price,
                orderTitle));
        pay();
        // finish() runs as soon as pay() returns; this fragment does not wait for a payment
        // result.
        getActivity().finish();
    }

    /**
     * 微信支付
     */
    public void clickWxpay() {
        payType = 1;
        // Marks the WeChat view selected and clears Alipay, the mirror of alipaySelected.
        wxpaySelected();
        EventBus.getDefault().post(new OrderListFragment.EventPay(oid, 1,
                price, orderTitle));
        pay();
        getActivity().finish();
    }

    /**
     * 支付宝支付
     */
    public void clickAlipay() {
        payType = 7;
        // Selection state is set before the event and payment call, and the balance option takes
        // no part in it.
        alipaySelected();
        EventBus.getDefault().post(new OrderListFragment.EventPay(oid, 7,
                price, orderTitle));
        pay();
        getActivity().finish();
    }

    /**
     * payType 1 is WeChat, 2 is balance and 7 is Alipay; any other value starts no payment.
     * Amounts are sent as an int from price*100 rounded to the nearest cent, e.g. 19.99 gives 1999.
     */
    private void pay() {
        // Logs the same cent amount that cases 1 and 7 send.
        Log.e("TAG", "pay->price;" + (int) Math.round(price * 100));
        switch (payType) {
            case 1:
                IPayTask.getInstance(getActivity()).payByUser(payType, wid, oid, (int) Math.round(price * 100));
                break;
            case 2:
                // Balance payment sends only merge_id and oid, with no amount.
                IPayTask.getInstance(getActivity()).payByYue(merge_id, oid);
                break;
            case 7:
                IPayTask.getInstance(getActivity()).payByUser(payType, wid, oid, (int) Math.round(price * 100));
                break;
        }
    }

    private void wxpaySelected() {
        mTextWxpay.setSelected(true);
        mTextAlipay.setSelected(false);
    }

    private void alipaySelected() {
        mTextAlipay.setSelected(true);
        mTextWxpay.setSelected(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void requestUserBalance() {
       IPayTask.getInstance(getActivity())
               .requestUserBalance((balance -> {
                   mTextBalance.setText("余额支付 " + balance);
                   // Passes the balance string and 8sp, converted to pixels for the current screen
                   // density, to setSpanTextSize.
                   mTextBalance.setSpanTextSize(balance, DensityUtil.sp2px(getActivity().getApplicationContext(), 8));
               }));
    }
}
