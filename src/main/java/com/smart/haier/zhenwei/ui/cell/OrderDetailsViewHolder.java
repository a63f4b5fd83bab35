/*
 * Caches the views of an order-details summary: nine value TextViews, each looked up next to a
 * LinearLayout row of similar name, and five action buttons. The fields are package-private, so a
 * cell in this package can fill the texts and show or hide rows and buttons per order without
 * repeated findViewById calls.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class OrderDetailsViewHolder extends ViewHolderCreator.ViewHolder {

    /**
     * The fields come in value/row pairs; both the rl_ and the ll_ prefixes are LinearLayouts, so
     * the prefix says nothing about the type.
     */
    TextView text_price;
    LinearLayout rl_price;
    TextView text_shipping_fee;
    LinearLayout rl_shipping_fee;
    TextView text_coupon_price;
    LinearLayout rl_coupon;
    TextView text_actual_payment;
    LinearLayout rl_actual_payment;
    TextView text_shipping_company;
    LinearLayout ll_shipping_company;
    TextView text_shipping_id;
    LinearLayout ll_shipping_id;
    TextView text_pay_type;
    LinearLayout rl_pay_type;
    TextView text_oid;
    LinearLayout rl_oid;
    TextView text_create_time;
    LinearLayout rl_create_time;
    /**
     * The five buttons are only looked up here, and their click handlers and visibility are left
     * to whoever binds this holder.
     */
    Button check_shipping;
    Button service_number;
    Button order_once_more;
    Button confirm_order;
    Button btn_pay;

    public OrderDetailsViewHolder(Context context) {
        super(context);
    }


    @Override
    protected void onRootViewCreated(View rootView) {
        // Tangram runs these lookups once when it creates the root view, so a recycled holder
        // keeps the same references across binds.
        text_price = (TextView) rootView.findViewById(R.id.text_price);
        rl_price = (LinearLayout) rootView.findViewById(R.id.rl_price);
        text_shipping_fee = (TextView) rootView.findViewById(R.id.text_shipping_fee);
        rl_shipping_fee = (LinearLayout) rootView.findViewById(R.id.rl_shipping_fee);
        text_coupon_price = (TextView) rootView.findViewById(R.id.text_coupon_price);
        rl_coupon = (LinearLayout) rootView.findViewById(R.id.rl_coupon);
        text_actual_payment = (TextView) rootView.findViewById(R.id.text_actual_payment);
        rl_actual_payment = (LinearLayout) rootView.findViewById(R.id.rl_actual_payment);
        text_shipping_company = (TextView) rootView.findViewById(R.id.text_shipping_company);
        ll_shipping_company = (LinearLayout) rootView.findViewById(R.id.ll_shipping_company);
        text_shipping_id = (TextView) rootView.findViewById(R.id.text_shipping_id);
        ll_shipping_id = (LinearLayout) rootView.findViewById(R.id.ll_shipping_id);
        text_pay_type = (TextView) rootView.findViewById(R.id.text_pay_type);
        rl_pay_type = (LinearLayout) rootView.findViewById(R.id.rl_pay_type);
        text_oid = (TextView) rootView.findViewById(R.id.text_oid);
        rl_oid = (LinearLayout) rootView.findViewById(R.id.rl_oid);
        text_create_time = (TextView) rootView.findViewById(R.id.text_create_time);
        rl_create_time = (LinearLayout) rootView.findViewById(R.id.rl_create_time);
        // A button id absent from the inflated layout yields null for its field, since
        // findViewById returns null when nothing matches.
        check_shipping = (Button) rootView.findViewById(R.id.check_shipping);
        service_number = (Button) rootView.findViewById(R.id.service_number);
        order_once_more = (Button) rootView.findViewById(R.id.order_once_more);
        confirm_order = (Button) rootView.findViewById(R.id.confirm_order);
        btn_pay = (Button) rootView.findViewById(R.id.btn_pay);
    }
}
