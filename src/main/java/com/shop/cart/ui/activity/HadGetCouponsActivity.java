/*
 * Lists the coupons the user can apply, fetched once at setup through the presenter with the user
 * id, mToid, mid and the current location, and returns the user's choice to the caller. The
 * adapter shares totalList with this activity, so the success callback appends to that list and
 * notifies the adapter. Picking a coupon through SelecCouponListener returns its id under
 * "coupon_id" with result code 2, and the "don't use" button returns the same code with an empty
 * id.
 */
package com.shop.cart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.AvailableCouponsResp;
import com.hs.biz.shop.bean.CouponsBean;
import com.hs.biz.shop.presenter.GetAvaiableCouponsPresenter;
import com.hs.biz.shop.view.IGetAvailableCouponsView;
import com.hs.utils.UserUtils;
import com.shop.cart.R;
import com.shop.cart.ui.adapter.AvailableCouponsAdapter;
import com.shop.cart.ui.interfaces.SelecCouponListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 已领取优惠券分页
 */

public class HadGetCouponsActivity extends BaseActivity implements View.OnClickListener, IGetAvailableCouponsView, SelecCouponListener {
    /**
     * Owned here and handed to the adapter; the shown code only ever appends to it.
     */
    private List<CouponsBean> totalList;
    private AvailableCouponsAdapter adapter;

    @Autowired
    private GetAvaiableCouponsPresenter mGetAvaiableCouponsPresenter;

    private ListView lv_counpons;
    /**
     * Both ids come from intent extras in initView and go unchanged into the coupon request.
     */
    private String mToid;
    private String mid;

    public HadGetCouponsActivity() {
        // Runs at construction, before setup calls the @Autowired presenter in initData.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_had_get_coupons;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        initView();
        initData();//初始化数据并请求服务器
    }

    private void initView() {
        // Extras must be read here, before initData sends them.
        mToid = getIntent().getStringExtra("mToid");
        mid = getIntent().getStringExtra("mid");
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_dont_use).setOnClickListener(this);
        lv_counpons = (ListView) findViewById(R.id.lv_counpons);
    }

    private void initData() {
        // The request below parses UserUtils.userId() with Long.parseLong, so it needs a numeric
        // id.
        totalList = new ArrayList<>();
        adapter = new AvailableCouponsAdapter(totalList, this);
        adapter.setSelecCouponListener(this);
        lv_counpons.setAdapter(adapter);

        //拿有效的
        mGetAvaiableCouponsPresenter.getAvaiableCoupons(Long.parseLong(UserUtils.userId()), "Xincook", null, mToid,
                LocationUtils.getLongitude(), LocationUtils.getLatitude(), "1", mid, "");
    }

    @Override
    public void onGetAvailableCouponsSuccess(AvailableCouponsResp availableCouponsResp) {
        // Appends the response's coupons to the list the adapter shows, then refreshes the list
        // view.
        totalList.addAll(availableCouponsResp.getCoupons());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAvailableError(String err) {

    }

    @Override
    public void onGetAvaiableNull() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_dont_use){
            Intent intent = new Intent();
            intent.putExtra("coupon_id", "");
            // Shares result code 2 with onCouponSelect; the caller tells the two cases apart by
            // whether coupon_id is empty.
            setResult(2, intent);
            finish();
        }
    }

    @Override
    public void onCouponSelect(CouponsBean couponsBean) {
        Intent intent = new Intent();
        // The selected coupon's id is the only value returned to the caller.
        intent.putExtra("coupon_id", couponsBean.getCoupon_id());
        setResult(2, intent);
        finish();
    }
}
