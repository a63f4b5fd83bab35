/*
 * Shows each coupon cluster as a short label of its whole-yuan amount. A tap on any label is
 * forwarded to a single OnOpenClickListener.
 */
package com.hs.shop.detail.adapter;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.shop.detail.R;

public class ShopDetailCouponAdapter extends RecyclerAdapter<GetCouponsInfo.ClustersBean> {
    private OnOpenClickListener onOpenClickListener;

    public ShopDetailCouponAdapter(OnOpenClickListener onOpenClickListener) {
        super(R.layout.detail_coupon);
        this.onOpenClickListener = onOpenClickListener;
    }


    @Override
    public void onBind(CommHolder commHolder, int i, int i1, GetCouponsInfo.ClustersBean dataListBean) {
        TextView tv_coupon = commHolder.getView(R.id.tv_detail_coupon);
        // The amount string is parsed and then truncated toward zero, so "9.9" shows as 9元优惠券. A
        // null amount throws NullPointerException and a non-numeric one throws
        // NumberFormatException.
        double amount = Double.parseDouble(dataListBean.getAmount());
        tv_coupon.setText((int) amount + "元优惠券");

        tv_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // No coupon data is passed, so the listener cannot tell which label was tapped.
                onOpenClickListener.onClick();
            }
        });

    }

    public interface OnOpenClickListener {
        void onClick();
    }
}
