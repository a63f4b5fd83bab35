/*
 * Opens the detail screen for one order. startActivity puts the order id into the intent as the
 * "oid" extra. onCreate reuses the details fragment already in the content frame, or adds a new
 * one, and then builds a presenter from that id and that fragment.
 */
package com.smart.haier.zhenwei.order;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class OrderDetailsActivity extends ToolbarBaseActivity {

    public static void startActivity(Context context, String oid) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("oid", oid);
        // An application context has no task to start the activity in, so the new-task flag is
        // added only in that case.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("订单详情");

        OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After a configuration change the fragment manager has already restored the fragment, so
        // a second copy is added only when none exists.
        if (orderDetailsFragment == null) {
            orderDetailsFragment = new OrderDetailsFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), orderDetailsFragment, R.id.content_frame);
        }
        // The presenter is not kept in a field. A new one is built on every onCreate, also when
        // the fragment was found rather than created.
        new OrderDetailsPresenter(getIntent().getStringExtra("oid"), orderDetailsFragment);
    }
}
