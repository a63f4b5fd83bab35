/*
 * Shows the wallet screen: a balance taken from the starting intent, plus three rows that each
 * open another screen through an intent action. initView reads the balance and finds the views.
 * initListener then attaches click handlers to those views. The back button calls finish.
 */
package com.hs.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.base.BaseActivity;

public class WalletActivity extends BaseActivity{
    private ImageButton img_back;
    private TextView title;
    private TextView text_balance;
    private RelativeLayout rl_coupon;
    private RelativeLayout rl_experience_card;
    private RelativeLayout rl_chargeable_card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // initView must run first, because initListener attaches handlers to the views it finds;
        // reversing the order throws NullPointerException.
        initView();
        initListener();
    }

    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rl_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row starts its screen only by action string, with no extras passed along.
                startActivity(new Intent("hs.shop.coupon"));
            }
        });
        rl_experience_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("com.hs.experiencecard"));
            }
        });
        rl_chargeable_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent("hs.shop.recharge"));
            }
        });
    }

    private void initView() {
        text_balance = (TextView) findViewById(R.id.text_balance);
        // A non-empty extra is shown as given plus the 元 suffix, for example "12.50" gives
        // "12.50元"; a missing or empty extra shows "0.00元". The value is not formatted or checked
        // as a number.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("balance"))){
            text_balance.setText(getIntent().getStringExtra("balance")+"元");
        }else{
            text_balance.setText("0.00元");
        }

        img_back = (ImageButton) findViewById(R.id.img_back);
        title = (TextView) findViewById(R.id.title);
        // The title is set in code, overriding any text in the layout.
        title.setText("我的钱包");
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        rl_experience_card = (RelativeLayout) findViewById(R.id.rl_experience_card);
        rl_chargeable_card = (RelativeLayout) findViewById(R.id.rl_chargeable_card);
    }
}
