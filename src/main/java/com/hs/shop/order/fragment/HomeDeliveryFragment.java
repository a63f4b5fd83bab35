/*
 * Shows a vertical list of home-delivery entries. setup looks up the RecyclerView, then fills
 * twenty entries with a fixed title and binds them through HomeDeliveryAdapter. Clicking a child
 * view in any row toggles one shared flag, which switches the adapter's isShow state and shows the
 * row position in a toast.
 */
package com.hs.shop.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.hs.base.BaseFragment;
import com.hs.shop.order.R;
import com.hs.shop.order.adapter.HomeDeliveryAdapter;
import com.hs.shop.order.view.HomeDeliveryBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDeliveryFragment extends BaseFragment {

    private List<HomeDeliveryBean> deliveryBeans;
    private HomeDeliveryAdapter homeDeliveryAdapter;
    private RecyclerView rv_home_delivery;
    private HomeDeliveryBean homeDeliveryBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_delivery_layout;
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        // init must run before initData, because initData uses the RecyclerView that init looks
        // up.
        init(v);
        initData();
    }

    private void init(View v) {
        rv_home_delivery = v.findViewById(R.id.rv_home_delivery);
    }

    private void initData() {
        homeDeliveryBean = new HomeDeliveryBean();
        deliveryBeans = new ArrayList<>();
        // Adds twenty entries, each one the single bean created above, so every row carries the
        // same title.
        for (int i = 0; i < 20; i++) {
            homeDeliveryBean.setTitle("黑本生活月卡-1500套餐");
            deliveryBeans.add(homeDeliveryBean);
        }
        rv_home_delivery.setLayoutManager(new LinearLayoutManager(getContext()));
        homeDeliveryAdapter = new HomeDeliveryAdapter(getContext(), R.layout.item_home_delivery_layout, deliveryBeans);
        rv_home_delivery.setAdapter(homeDeliveryAdapter);
        homeDeliveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag is shared by all rows, so clicks still alternate whatever the position:
                // the first click sets true, the second false.
                flag = !flag;
                if (flag) {
                    homeDeliveryAdapter.isShow(true);
                } else {
                    homeDeliveryAdapter.isShow(false);
                }
                // Position is zero-based, so a click in the first row shows 0. The toast is passed
                // to VdsAgent.showToast instead of toast.show().
                Toast toast = Toast.makeText(getContext(), position + "", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Starts false, so the first click turns isShow on.
     */
    private boolean flag = false;

}
