/*
 * Hosts the order list screen with the title shown in the toolbar. It reuses or adds an
 * OrderListFragment in the content frame and pairs it with a new OrderListPresenter on every
 * onCreate.
 */
package com.smart.haier.zhenwei.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class OrderListActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTextTitle("我的订单");

        OrderListFragment orderListFragment = (OrderListFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (orderListFragment == null) {
            orderListFragment = new OrderListFragment();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), orderListFragment, R.id.content_frame);
        }
        // Only the fragment is passed; the presenter is not kept by the activity.
        new OrderListPresenter(orderListFragment);
    }
}
