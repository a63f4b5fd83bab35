/*
 * Shows a bottom-anchored dialog that lists coupons and lets the user claim one. The constructor
 * only stores the coupon info; the real setup happens in init, run from onCreate, which creates
 * the presenter, builds the cluster ID list from the info's coupons, hands it to the list adapter
 * and sizes the window. A claim tapped in a row goes to the presenter with the current user ID,
 * and the presenter reports back through onReceiveSuccess or onReceiveError as a toast. Closing is
 * left to the listener set through setClicklistener; nothing here calls dismiss.
 */
package com.hs.shop.detail.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.biz.shop.bean.CouponsBean;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.biz.shop.presenter.ReceivePresenter;
import com.hs.biz.shop.view.IReceiveView;
import com.hs.mvp.PresenterHelper;
import com.hs.shop.detail.R;
import com.hs.shop.detail.adapter.PopCouponListAdapter;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog implements IReceiveView {
    private Context context;
    private ImageView iv_pop_del;
    private PopCouponListAdapter couponListAdapter;
    private ClickListenerInterface clickListenerInterface;
    private RecyclerView rl_list;
    /**
     * Created in init, so claims can only be sent once onCreate has run.
     */
    private ReceivePresenter receivePresenter;
    /**
     * Must be non-null with a non-null coupon list, because init iterates over it without checks.
     */
    private GetCouponsInfo info;

    /**
     * The close icon calls doClose on this listener with no null check, so set it before the
     * dialog is shown.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public CouponDialog(Context context, GetCouponsInfo info) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        // Binds the presenter to this dialog as its view, which is how results reach
        // onReceiveSuccess and onReceiveError.
        receivePresenter = PresenterHelper.create(ReceivePresenter.class, this);

        // Inflated without a parent and set as the whole content; the window size comes from the
        // layout params set below, not from the layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_coupon, null);
        setContentView(view);
        iv_pop_del = (ImageView) view.findViewById(R.id.iv_pop_del);
        rl_list = (RecyclerView) view.findViewById(R.id.rl_list);
        rl_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // Keeps the coupons' order, so index i of clusterList is the cluster ID of coupon i; three
        // coupons give a three-entry list.
        List<CouponsBean> coupons = info.getCoupons();
        List<String> clusterList = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            clusterList.add(coupons.get(i).getCluster_id());
            Log.d("coupon_debug", clusterList.get(i));
        }
        // The adapter calls receive with one of these cluster IDs, and it is forwarded with the
        // logged-in user's ID and a fixed source string.
        couponListAdapter = new PopCouponListAdapter(clusterList, new PopCouponListAdapter.OnReceiveListener() {
            @Override
            public void receive(String clusterId) {
                receivePresenter.receive(UserUtils.userId(), clusterId, "Xincook");

            }
        }, context);
        // Cluster data comes from the same info object but is passed separately from the ID list
        // given to the constructor.
        couponListAdapter.setData(info.getClusters());


        rl_list.setAdapter(couponListAdapter);
        // Set after setContentView so the window exists: anchored to the bottom, with width and
        // height taken from dimension resources.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = context.getResources().getDimensionPixelSize(R.dimen.x1080);
        lp.height = context.getResources().getDimensionPixelSize(R.dimen.y814);
        dialogWindow.setAttributes(lp);
        iv_pop_del.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clickListenerInterface.doClose();
            }
        });
    }

    public interface ClickListenerInterface {
        void doClose();
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    /**
     * Shows a fixed success message; the dialog stays open.
     */
    @Override
    public void onReceiveSuccess() {
        ToastUtil.showLong("领取成功");
    }

    /**
     * Shows the presenter's error text unchanged.
     */
    @Override
    public void onReceiveError(String msg) {
        ToastUtil.showLong(msg);
    }
}
