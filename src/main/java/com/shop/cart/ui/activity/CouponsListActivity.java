/*
 * Screen that gives BaseActivity activity_coupons_list as its layout and, in setup, calls the base
 * setup and then initView followed by initData.
 */
package com.shop.cart.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hs.base.BaseActivity;
import com.shop.cart.R;

/**
 * 优惠券列表
 */
public class CouponsListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_list;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
        initData();
    }

    private void initView(){

    }
    private void initData(){

    }
}
