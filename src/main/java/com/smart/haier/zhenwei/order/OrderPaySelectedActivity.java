/*
 * Opens the payment-method screen for one order. startActivity packs the order id, wid, merge_id,
 * price and title into the Intent, and onCreate reads them back through handleIntent. It then
 * passes them to an OrderPaySelectedFragment shown in content_frame. An order id that is empty or
 * "0" closes the screen.
 */
package com.smart.haier.zhenwei.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.BottomActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

/**
 * 选择支付方式
 */

public class OrderPaySelectedActivity extends BottomActivity {

    private String orderTitle;
    private String oid;
    private String merge_id;
    private double price;
    private String wid;

    public static void startActivity(Context context, String oid, String wid, String merge_id, double price, String title) {
        Intent intent = new Intent(context, OrderPaySelectedActivity.class);
        intent.putExtra("oid", oid);
        intent.putExtra("price", price);
        intent.putExtra("orderTitle", title);
        intent.putExtra("wid", wid);
        intent.putExtra("merge_id", merge_id);
        context.startActivity(intent);
        // Passing 0, 0 turns off the opening animation, but only when the caller is an Activity,
        // because a plain Context has no transition to override.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is built and added only when none is found, which keeps two copies from stacking
        // in content_frame.
        OrderPaySelectedFragment frag = (OrderPaySelectedFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (frag == null) {
            frag = OrderPaySelectedFragment.newInstance(oid, wid, merge_id, price, orderTitle);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), frag, R.id.content_frame);
        }
    }

    private void handleIntent(Intent intent) {
        oid = intent.getStringExtra("oid");
        // The string "0" counts as a missing id, and the screen finishes before the other extras
        // are read.
        if (TextUtils.isEmpty(oid) || oid.equals("0")) {
            finish();
            return;
        }
        wid = intent.getStringExtra("wid");
        merge_id = intent.getStringExtra("merge_id");
        // A missing price extra reads as 0.
        price = intent.getDoubleExtra("price", 0);
        orderTitle = intent.getStringExtra("orderTitle");
    }
}
