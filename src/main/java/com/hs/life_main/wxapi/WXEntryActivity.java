/*
 * Activity that WeChat opens to deliver requests and responses to this app. onCreate and
 * onNewIntent pass each incoming Intent to the IWXAPI, which calls back onReq or onResp. Both
 * callbacks only show toasts: the openid, the auth code for login responses, and the error code.
 */
package com.hs.life_main.wxapi;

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

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument, false, turns off the SDK's app-signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls return the newest one instead of the
        // one from onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT).show();
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The cast holds because the command type was checked to be
                // COMMAND_SHOWMESSAGE_FROM_WX.
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Toast.makeText(this, "openid = " + resp.openId, Toast.LENGTH_SHORT).show();

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only COMMAND_SENDAUTH responses are cast to SendAuth.Resp, so other response types
            // never reach this cast.
            Toast.makeText(this, "code = " + ((SendAuth.Resp) resp).code, Toast.LENGTH_SHORT).show();
        }

        // With only a default branch, every errCode, success included, is shown as a long toast.
        switch (resp.errCode) {
            default:
                Toast.makeText(this, "errCode = " + resp.errCode, Toast.LENGTH_LONG).show();
                break;
        }
    }

    // 微信请求获取消息时调用
    private void goToGetMsg() {
    }

    // 微信请求展示消息时调用
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }
}
