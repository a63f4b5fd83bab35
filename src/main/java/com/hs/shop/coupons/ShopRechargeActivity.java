/*
 * Lets the user enter a recharge code and submit it through RechargePresenter together with their
 * user id. On success it shows a MyRechargeDialog for the returned amount. The dialog's two
 * buttons either close this screen or open another screen by intent action. On error the
 * presenter's message is shown. setup finds the views before attaching listeners, since the
 * listeners use those fields.
 */
package com.hs.shop.coupons;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.RechargeInfo;
import com.hs.biz.shop.presenter.RechargePresenter;
import com.hs.biz.shop.view.IRechargeView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

public class ShopRechargeActivity extends BaseActivity implements IRechargeView {
    private View iv_recharge_back;
    private EditText et_recharge;
    private TextView tv_recharge;
    /**
     * Replaced by a new dialog on each successful recharge.
     */
    private MyRechargeDialog rechargeDialog;
    @Autowired
    private RechargePresenter rechargePresenter;

    public ShopRechargeActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_recharge;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        findViews();//查找控件
        addListener();//添加监听器
    }

    private void addListener() {
        iv_recharge_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });
        //充值
        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Empty input only shows a toast. Otherwise the typed text is sent as-is, so a
                // code made only of spaces still reaches the presenter.
                if(TextUtils.isEmpty(et_recharge.getText().toString())){
                    ToastUtil.showLong("请输入兑换码!");
                }else{
                    rechargePresenter.rechage(et_recharge.getText().toString(), UserUtils.userId());
                }
            }
        });
    }

    /**
     * 查找控件
     **/
    private void findViews() {
        iv_recharge_back = findViewById(R.id.iv_recharge_back);
        et_recharge = (EditText) findViewById(R.id.et_recharge);
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
    }

    @Override
    public void onRechargeSuccess(RechargeInfo rechargeInfo) {
        // getRechange supplies the amount string shown in the dialog's money label and in its
        // message.
        rechargeDialog = new MyRechargeDialog(ShopRechargeActivity.this, rechargeInfo.getRechange());
        MyRechargeDialog dialog = rechargeDialog;
        // MyRechargeDialog extends Dialog and was just created, so this test is always false and
        // the dialog is shown through VdsAgent.showDialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
        // The listener is attached after the dialog is shown. This is enough because the dialog
        // reads the listener only when a button is tapped, not while its view is built.
        rechargeDialog.setClicklistener(new MyRechargeDialog.ClickListenerInterface() {

            @Override
            public void doBack() {
                // Closes the recharge screen; the dialog is not dismissed here first.
                finish();
            }

            @Override
            public void doSure() {
                // Starts an activity by implicit action and leaves both this screen and the dialog
                // open.
                Intent intent = new Intent();
                intent.setAction("com.shop.cart.defaul");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRechargeError(String msg) {
        ToastUtil.showLong(msg);
    }
}
