/*
 * Receives WeChat Pay results. On creation and on each new intent, IWXAPI parses the intent and
 * calls onResp. onResp logs the error code and text and, for pay responses, opens PayStateActivity
 * with an isPayedSuccess extra. Requests from WeChat are ignored. PayResult pairs an int type with
 * FAILURE and SUCCESS constants.
 */
package com.shop.cart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.shop.cart.R;
import com.shop.cart.ui.activity.PayStateActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result_layout);
        Log.e("WXPayEntryActivity", "sss");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest delivery before the SDK parses it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.e("WXPayEntryActivity", "onResp->errCode:" + resp.errCode);
        Log.e("WXPayEntryActivity", "onResp->errStr:" + resp.errStr);

        // Responses of other types are only logged, and no screen opens.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero counts as paid; every nonzero code, user cancellation included, leads to the
            // failure state.
            if (resp.errCode == 0) {
                Intent gotoPayedSuccessPage = new Intent(this, PayStateActivity.class);
                gotoPayedSuccessPage.putExtra("isPayedSuccess", true);
                startActivity(gotoPayedSuccessPage);

            } else {
                Intent gotoPayedSuccessPage = new Intent(this, PayStateActivity.class);
                gotoPayedSuccessPage.putExtra("isPayedSuccess", false);
                startActivity(gotoPayedSuccessPage);
            }
        }


    }

    public static class PayResult
    {
        private int type;


        /**
         * Nothing checks that type is one of the Type constants.
         */
        public PayResult(final int type)
        {
            this.type = type;
        }

        public int getType()
        {
            return type;
        }

        /**
         * With SOURCE retention, the annotation is dropped after compilation; FAILURE 0 and
         * SUCCESS 1 remain plain ints.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type
        {
            /**
             * 交易失败
             */
            int FAILURE = 0;

            /**
             * 交易成功
             */
            int SUCCESS = 1;
        }
    }
}
