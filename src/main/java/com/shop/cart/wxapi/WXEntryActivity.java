/*
 * Receives callbacks from the WeChat SDK. The activity hands both its launching intent and any
 * later intent to the IWXAPI handler, which calls back onReq or onResp. Both callbacks toast the
 * openid. onReq routes get-message and show-message requests to empty handlers. onResp also toasts
 * the auth code for login responses, and always toasts the error code.
 */
package com.shop.cart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id given must match the app's WeChat registration; false turns off signature
        // checking.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newly delivered intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(this, "openid = " + req.openId,
                Toast.LENGTH_SHORT).show();


        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The cast holds only because this branch is reached for show-message requests.
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Toast.makeText(this, "openid = " + resp.openId,
                Toast.LENGTH_SHORT).show();

        // Only send-auth responses are cast to SendAuth.Resp; any other type skips the code toast.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH)
            Toast.makeText(WXEntryActivity.this, "code = " + ((SendAuth.Resp) resp).code, Toast.LENGTH_SHORT).show();

        // The switch has only a default branch, so every error code, success included, is toasted.
        switch (resp.errCode) {
            default:
                Toast.makeText(WXEntryActivity.this, "errCode = " + resp.errCode, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void goToGetMsg() {
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }
}
