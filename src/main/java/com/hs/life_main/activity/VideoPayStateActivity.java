/*
 * Shows the outcome of a video payment, chosen by the boolean extra "isPayedSuccess". initData
 * sets the result image's selected state and the result and button labels to either the success or
 * the failure wording. A click on either the back area or the bottom button closes the page,
 * whatever the outcome was.
 */
package com.hs.life_main.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.base.BaseActivity;
import com.hs.life_main.R;

/**
 * 视频支付状态页面
 */
public class VideoPayStateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView img_result;
    private TextView text_result;
    private TextView text_title;
    private TextView text_price;
    private TextView text_btn;

    public VideoPayStateActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        img_result = (ImageView) findViewById(R.id.img_result);
        text_result = (TextView) findViewById(R.id.text_result);
        text_title = (TextView) findViewById(R.id.text_title);
        text_price = (TextView) findViewById(R.id.text_price);
        text_btn = (TextView) findViewById(R.id.text_btn);
        findViewById(R.id.ll_back).setOnClickListener(this);
        // text_btn was already found above. This second lookup returns the same view and sets the
        // same listener.
        findViewById(R.id.text_btn).setOnClickListener(this);
    }

    private void initData() {
        // The extra defaults to false, so an Intent without it shows the failure state.
        boolean payedSuccess = getIntent().getBooleanExtra("isPayedSuccess",false);
        if(payedSuccess){
            // Only the image's selected flag changes between the two states. The labels carry the
            // wording.
            img_result.setSelected(true);
            text_result.setText("支付成功");
            text_btn.setText("支付完成");
        }else {
            img_result.setSelected(false);
            text_result.setText("支付失败");
            text_btn.setText("重新支付");
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Both ids lead to finish(), so the "重新支付" button also just closes the page.
        if (id == R.id.text_btn) {
            finish();
        } else if (id == R.id.ll_back) {
            finish();
        }
    }
}
