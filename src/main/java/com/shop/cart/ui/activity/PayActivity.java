/*
 * Shows the payment confirmation page for an order that arrives as JSON in the "creatOrderResp"
 * intent extra. It shows the order's amount, id and deadline, and it loads the wallet balance. The
 * user then picks Alipay, balance or WeChat. The confirm button sends the order to the presenter
 * matching payType. Presenter callbacks then start the Alipay or WeChat flow through AliPayHelper,
 * or open PayStateActivity directly for balance payment. WeChat outcomes come back as a sticky
 * EventBus PayResult. A PayActivityFinish event closes the page. Both back paths go through a
 * confirm dialog.
 */
package com.shop.cart.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.AliPayResp;
import com.hs.biz.shop.bean.CreatOrderResp;
import com.hs.biz.shop.bean.GetMyPurseResp;
import com.hs.biz.shop.bean.UserAccountResp;
import com.hs.biz.shop.bean.WxResult;
import com.hs.biz.shop.bean.YuePayResp;
import com.hs.biz.shop.presenter.GetMyPursePresenter;
import com.hs.biz.shop.presenter.GetUserAccountPresenter;
import com.hs.biz.shop.presenter.YuePayPresenter;
import com.hs.biz.shop.view.IGetAccountView;
import com.hs.biz.shop.view.IGetMyPurseView;
import com.hs.biz.shop.view.IMutilAlipayView;
import com.hs.biz.shop.view.IPayYueView;
import com.hs.biz.shop.view.MutilAlipayPresenter;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.zhenweilib.wxapi.WXPayEntryActivity;
import com.shop.cart.R;
import com.shop.cart.bean.PayActivityFinish;
import com.shop.cart.helper.AliPayHelper;
import com.shop.cart.utils.CommonShopUtil;
import com.shop.cart.utils.DialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 支付前确认页面
* */
public class PayActivity extends BaseActivity implements View.OnClickListener, IGetAccountView, IGetMyPurseView, IMutilAlipayView, IPayYueView {

    @Autowired
    private GetUserAccountPresenter mGetUserAccountPresenter;
    /**
     * Its success callback, onGetMyPurseSuccess, is the only place mAcountBanlance gets a value.
     */
    @Autowired
    private GetMyPursePresenter mGetMyPursePresenter;
    /**
     * Serves both Alipay (confirnMutilAliPay) and WeChat (confirnMutilWxPay); results return
     * through onAliPaySuccess and onWxPaySuccess.
     */
    @Autowired
    private MutilAlipayPresenter mMutilAlipayPresenter;//多货源支付

    @Autowired
    private YuePayPresenter mYuePayPresenter;//余额支付

    private TextView tv_pay_number;
    private TextView tv_order_id;
    private TextView tv_deadline_pay;
    private static final int ALI_PAY = 0;
    private static final int YUE_PAY = 1;
    private static final int WX_PAY = 2;
    /**
     * Starts at 0, which is ALI_PAY, matching the Alipay icon that initView preselects.
     */
    private int payType;
    private ImageView image_ali;
    private ImageView image_yue_pay;
    private ImageView image_wx_pay;
    /**
     * Null until the purse request answers; onClick parses it with Double.parseDouble, so it must
     * hold a number string when set.
     */
    private String mAcountBanlance;
    private TextView tv_yue_info;
    /**
     * Set once in initData and read by every confirm branch; total_money is divided by 100.0
     * before it is compared with the balance.
     */
    private CreatOrderResp mCreatOrderResp;

    public PayActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Registered here and unregistered in onDestroy(). A WeChat result stored before this page
        // opened is cleared first, so it cannot act on this order.
        EventBus.getDefault().removeStickyEvent(WXPayEntryActivity.PayResult.class);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("订单支付");
        tv_pay_number = (TextView) findViewById(R.id.tv_pay_number);
        tv_order_id = (TextView) findViewById(R.id.tv_order_id);
        tv_deadline_pay = (TextView) findViewById(R.id.tv_deadline_pay);
        findViewById(R.id.rl_ali_pay).setOnClickListener(this);
        findViewById(R.id.rl_yue_pay).setOnClickListener(this);
        findViewById(R.id.rl_wx_pay).setOnClickListener(this);
        image_ali = (ImageView) findViewById(R.id.image_alipay);
        // Keeps the visible selection in step with the default payType of ALI_PAY.
        image_ali.setSelected(true);
        image_yue_pay = (ImageView) findViewById(R.id.image_yue_pay);
        tv_yue_info = (TextView) findViewById(R.id.tv_yue_info);
        findViewById(R.id.bt_confirm_pay).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        image_wx_pay = (ImageView) findViewById(R.id.image_wx_pay);
    }


    private void initData() {
        // Precondition: the starting intent must carry the order JSON under this key, because the
        // lines below read its fields at once.
        String jsonObject = getIntent().getStringExtra("creatOrderResp");
        mCreatOrderResp = JSON.parseObject(jsonObject, CreatOrderResp.class);
        tv_pay_number.setText(CommonShopUtil.convertMoney(mCreatOrderResp.total_money));
        tv_order_id.setText("" + mCreatOrderResp.merge_id);
        // Values under 600000 ms (ten minutes) are treated as a remaining duration and added to
        // now; larger values are used as an absolute timestamp. Example: effectime 300000 shows
        // the time five minutes from now.
        if (mCreatOrderResp.effectime < 600000L) {
            long now = System.currentTimeMillis();
            tv_deadline_pay.setText(CommonShopUtil.timeConvert(now + mCreatOrderResp.effectime));
        } else {
            tv_deadline_pay.setText(CommonShopUtil.timeConvert(mCreatOrderResp.effectime));
        }
        // The balance arrives asynchronously, so tapping the balance option before it lands is
        // refused as insufficient.
        mGetMyPursePresenter.getMyPurse(UserUtils.userId());
        mGetUserAccountPresenter.getUserAccount(UserUtils.userId(), 0);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.rl_ali_pay) {
            payType = ALI_PAY;
            image_ali.setSelected(true);
            image_yue_pay.setSelected(false);
            image_wx_pay.setSelected(false);
        } else if (id == R.id.rl_yue_pay) {
            // Null is checked first so parseDouble never sees null. Example: balance "50.00" and
            // total_money 6000 give 50.0 < 60.0, so a toast shows and payType and the icons stay
            // as they were.
            if (mAcountBanlance == null || Double.parseDouble(mAcountBanlance) < mCreatOrderResp.total_money / 100.0) {
                ToastUtil.showShort("余额不足");
            } else {
                payType = YUE_PAY;
                image_ali.setSelected(false);
                image_yue_pay.setSelected(true);
                image_wx_pay.setSelected(false);
            }
        }else if(id == R.id.rl_wx_pay){
            payType = WX_PAY;
            image_ali.setSelected(false);
            image_yue_pay.setSelected(false);
            image_wx_pay.setSelected(true);
        } else if (id == R.id.bt_confirm_pay) {
            if (payType == ALI_PAY) {
                // Alipay and WeChat share the presenter and differ in the fourth argument (2 here,
                // 1 for WeChat).
                mMutilAlipayPresenter.confirnMutilAliPay(UserUtils.userId(), mCreatOrderResp.order_ids, mCreatOrderResp.merge_id, 2,
                        mCreatOrderResp.total_money, 11);
            } else if (payType == YUE_PAY) {
                // Balance payment sends merge_id as a string, unlike the other two calls.
                mYuePayPresenter.confirmYuePay("" + mCreatOrderResp.merge_id,
                        mCreatOrderResp.order_ids, 0, UserUtils.userId());
            } else if(payType == WX_PAY){
                mMutilAlipayPresenter.confirnMutilWxPay(UserUtils.userId(), mCreatOrderResp.order_ids, mCreatOrderResp.merge_id, 1,
                        mCreatOrderResp.total_money,11);
            }
        } else if (id == R.id.ll_back) {
            showCancleDialog();
        }
    }

    //支付方定类型
    private void selectPayType(int index) {
        image_ali.setSelected(false);
        image_yue_pay.setSelected(false);
        switch (index) {
            case 0:
                image_ali.setSelected(true);
                break;
            case 1:
                image_yue_pay.setSelected(true);
                break;
        }

    }

    @Override
    public void onPayYueSuccess(YuePayResp resp) {
        // The result page takes its success flag from the response, and finish() stops back from
        // returning to this page.
        Intent intent = new Intent(PayActivity.this, PayStateActivity.class);
        intent.putExtra("isPayedSuccess", resp.isPayStatus());
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayYueError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onPayNull() {

    }

    @Override
    public void onGetMyPurseSuccess(GetMyPurseResp resp) {
        // An empty balance becomes "0.00", so the later parseDouble gets a valid number.
        if (TextUtils.isEmpty(resp.getAccountBalance())) {
            mAcountBanlance = "0.00";
        } else {
            mAcountBanlance = resp.getAccountBalance();
        }
        tv_yue_info.setText("(" + getString(R.string.rmb) + mAcountBanlance + ")");
    }

    @Override
    public void onGetMyPurseError(String error) {

    }

    @Override
    public void onGetMyPurseNull() {

    }

    @Override
    public void onGetAccountSuccess(UserAccountResp userAccountResp) {

    }

    @Override
    public void onGetAccountError(String error) {

    }

    @Override
    public void onGetAccountNull() {

    }

    private void showCancleDialog() {
        // The same dialog serves the title-bar back button and the hardware back key.
        final Dialog dialog = DialogHelper.createSpecialDialog(R.layout.dialog_delete_cart, 100, 100, PayActivity.this, true);
        TextView tvSend = (TextView) dialog.findViewById(R.id.tv_reminder);
        tvSend.setText("支付尚未成功确认退出？");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel and the close icon only dismiss, so the user stays on the payment page.
                dialog.dismiss();
            }
        };
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(listener);
        dialog.findViewById(R.id.image_close_dialog).setOnClickListener(listener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                // Confirm opens the order screen through the implicit action "hs.shop.order.main"
                // and then closes this page.
                Intent intent = new Intent();
                intent.setAction("hs.shop.order.main");
                startActivity(intent);
                PayActivity.this.finish();
            }
        });
        // dialog is typed Dialog, so for any non-null value the instanceof test is true and
        // VdsAgent.showDialog is the branch that runs.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayActivityFinish event) {
        // Lets other screens close this page by posting PayActivityFinish.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancleDialog();
            // Returns true for back, so back never finishes the page directly. Leaving goes
            // through the confirm dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAliPaySuccess(AliPayResp resp) {
        // Hands the pay string from the server response to AliPayHelper to start Alipay.
        AliPayHelper.getInstance(PayActivity.this).gotoAilPay(resp.getPaystr());
    }

    @Override
    public void onAliPayError(String error) {
        ToastUtil.showShort(error);
    }

    @Override
    public void onAliPayNull() {
    }

    @Override
    public void onWxPaySuccess(WxResult wxBean) {
        // The WeChat outcome is not returned here; it arrives later through the PayResult event
        // below.
        AliPayHelper.getInstance(PayActivity.this).wechatpay(PayActivity.this, wxBean);
    }

    /**
     * Sticky, so a result posted while this page was not registered is still delivered once it
     * registers. Type 1 opens the success page and finishes. Type 0 opens the failure page but
     * keeps this one so the user can come back and pay again. Other types do nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.PayResult event) {
        if (event.getType() == 1) {
            Intent intent = new Intent(PayActivity.this, PayStateActivity.class);
            intent.putExtra("isPayedSuccess", true);
            startActivity(intent);
            finish();
        } else if (event.getType() == 0) {
            Intent intent = new Intent(PayActivity.this, PayStateActivity.class);
            intent.putExtra("isPayedSuccess", false);
            startActivity(intent);
        }


    }
}
