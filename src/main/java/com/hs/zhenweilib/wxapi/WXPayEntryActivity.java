/*
 * Shows the pay result layout and turns a WeChat pay response into a PayResult event on the
 * default EventBus. onCreate and onNewIntent pass intents to the SDK, which calls onResp; requests
 * are ignored. The response is logged, mapped to SUCCESS or FAILURE and posted. The activity then
 * finishes, so subscribers elsewhere get the outcome while this screen closes.
 */
package com.hs.zhenweilib.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.util.Log;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.zhenweilib.Constants;
import com.hs.zhenweilib.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.pay_result_zhenwei);

        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        setIntent(intent);
        // getIntent now returns this newer intent, and the SDK dispatches it to the same
        // callbacks.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntry", "onResp->errCode:" + resp.errCode);
        Log.e("WXPayEntry", "onResp->errStr:" + resp.errStr);
        // SUCCESS needs both a pay-type response and errCode 0; a nonzero code, or any other
        // response type, posts FAILURE.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PayResult(PayResult.Type.SUCCESS));
            }else {
                EventBus.getDefault().post(new PayResult(PayResult.Type.FAILURE));
            }
        }else {
            EventBus.getDefault().post(new PayResult(PayResult.Type.FAILURE));
        }
        // Closes the screen once the event has been posted.
        finish();
    }

    /**
     * Event posted to EventBus; type holds one of the Type constants.
     */
    public static class PayResult {
        private int type;

        public int getType() {
            return type;
        }

        public PayResult(@Type int type) {
            this.type = type;
        }

        /**
         * Source-only IntDef: lint limits constructor arguments to 0 or 1, with no runtime check.
         */
        @IntDef({Type.FAILURE, Type.SUCCESS})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
            int FAILURE = 0;
            int SUCCESS = 1;
        }
    }
}
