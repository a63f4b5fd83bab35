/*
 * Shows a payment outcome chosen by the boolean extra "isPayedSuccess" (missing means failure),
 * and offers one button that opens the order screen through the "hs.shop.order.main" action.
 */
package com.shop.cart.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.base.BaseActivity;
import com.shop.cart.R;

/*
* 支付后的结果页面
* */
public class PayStateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView img_result;
    private TextView text_result;
    private TextView text_title;
    private TextView text_price;
    private TextView text_btn;

    public PayStateActivity() {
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
        findViewById(R.id.text_btn).setOnClickListener(this);
    }

    private void initData() {
        // Defaults to false, so a caller that omits the extra gets the failure layout.
        if (getIntent().getBooleanExtra("isPayedSuccess", false)) {
            // The selected state picks the success or failure look of the result image.
            img_result.setSelected(true);
            text_result.setText("支付成功");
            text_btn.setText("查看订单");
        } else {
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
        // Both labels, "查看订单" and "重新支付", launch the same order screen action and then close this
        // page.
        if (id == R.id.text_btn) {
            Intent intent = new Intent();
            intent.setAction("hs.shop.order.main");
            startActivity(intent);
            finish();
        } else if (id == R.id.ll_back) {
            // Back only closes this page, returning to whatever lies beneath it.
            finish();
        }
    }
}
