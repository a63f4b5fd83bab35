/*
 * Binds the coupon rows of a popup list: amount, minimum-spend condition, title, end time and a
 * claim button. The button starts in the claimed or unclaimed look depending on whether the
 * coupon's cluster id is in the list of already claimed ids passed to the constructor. A tap sends
 * a user who is not logged in to log in. For a logged-in user it greys the button and hands the
 * coupon key to OnReceiveListener.
 */
package com.hs.shop.detail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.shop.detail.R;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class PopCouponListAdapter extends RecyclerAdapter<GetCouponsInfo.ClustersBean> {
    private OnReceiveListener receiveListener;
    private Context activity;
    /**
     * Cluster ids the user already holds. The constructor replaces this empty initial list with
     * the caller's list, which may be null.
     */
    private List<String> hasClusterList = new ArrayList<>();

    public PopCouponListAdapter(List<String> list, OnReceiveListener receiveListener, Context context) {
        super(R.layout.item_poplist_coupon);
        this.hasClusterList = list;
        this.receiveListener = receiveListener;
        this.activity = context;
    }


    @Override
    public void onBind(CommHolder commHolder, int i, int i1, final GetCouponsInfo.ClustersBean dataListBean) {
        TextView tv_coupon_money = commHolder.getView(R.id.tv_pop_coupon_money);
        TextView tv_coupon_term = commHolder.getView(R.id.tv_pop_coupon_term);
        TextView tv_coupon_title = commHolder.getView(R.id.tv_pop_coupon_title);
        TextView tv_date = commHolder.getView(R.id.tv_pop_date);

        final TextView tv_coupon_use = commHolder.getView(R.id.tv_pop_coupon_use);
        tv_coupon_money.setText("¥" + dataListBean.getAmount());//金额
        // min_amount is divided by 100 before display, so "5000" shows as 满50.0元可用. A null or
        // non-numeric value makes parseDouble throw, which stops the bind.
        tv_coupon_term.setText("满" + (Double.parseDouble(dataListBean.getMin_amount()) / 100) + "元可用");//使用条件
        tv_coupon_title.setText(dataListBean.getTitle() + "");//优惠券名称
        tv_date.setText(dataListBean.getEnd_time() + ""); //日期
        // The button text and colours are set on every bind; an empty or null claimed list shows
        // the unclaimed state. contains compares the cluster id with equals.
        if (hasClusterList != null && hasClusterList.size() > 0) {
            if (hasClusterList.contains(dataListBean.getCluster_id())) {
                tv_coupon_use.setText("已领取");
                tv_coupon_use.setTextColor(Color.parseColor("#DDDDDD"));
                tv_coupon_use.setBackgroundResource(R.drawable.shape_use_gray);
            } else {
                tv_coupon_use.setText("立即领取");
                tv_coupon_use.setTextColor(Color.parseColor("#FF9E0B"));
                tv_coupon_use.setBackgroundResource(R.drawable.shape_use_orange);
            }
        } else {
            tv_coupon_use.setText("立即领取");
            tv_coupon_use.setTextColor(Color.parseColor("#FF9E0B"));
            tv_coupon_use.setBackgroundResource(R.drawable.shape_use_orange);
        }


        tv_coupon_use.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A logged-out user gets an implicit Intent with action
                // before.NewLoginMainActivity, and no coupon is requested.
                if (!UserUtils.isUserLogined()) {
                    //未登录
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    activity.startActivity(intent);
                } else {
                    // For a logged-in user, receive is always called with the coupon key, even
                    // when the id is already in the list, and the button ends up in the claimed
                    // look. The list itself is not updated here, so the next bind shows whatever
                    // state it reads from the list then.
                    if (hasClusterList != null && hasClusterList.size() > 0) {
                        if (!hasClusterList.contains(dataListBean.getCluster_id())) {
                            tv_coupon_use.setText("已领取");
                            tv_coupon_use.setTextColor(Color.parseColor("#DDDDDD"));
                            tv_coupon_use.setBackgroundResource(R.drawable.shape_use_gray);
                        }
                        receiveListener.receive(dataListBean.getCoupon_key());
                    } else {
                        tv_coupon_use.setText("已领取");
                        tv_coupon_use.setTextColor(Color.parseColor("#DDDDDD"));
                        tv_coupon_use.setBackgroundResource(R.drawable.shape_use_gray);
                        receiveListener.receive(dataListBean.getCoupon_key());
                    }
                }
            }
        });

    }

    /**
     * Receives the coupon_key of the coupon whose button a logged-in user tapped.
     */
    public interface OnReceiveListener {
        void receive(String couponKey);
    }
}
