/*
 * Receives WeChat SDK requests and responses. onCreate creates the API object with the app id and
 * passes the launching intent to handleIntent, which calls back onReq or onResp on this activity.
 * onNewIntent does the same for later intents. Both callbacks show toasts with the openid, and
 * responses also show the auth code for login results and the error code. The activity does not
 * finish itself.
 */
package com.hs.zhenweilib.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.zhenweilib.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check for this API object.
        api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);

        api.handleIntent(getIntent(), this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        VdsAgent.showToast(Toast.makeText(this, "openid = " + req.openId, Toast.LENGTH_SHORT));

        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                // The cast relies on the SDK sending ShowMessageFromWX.Req for this command type.
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        VdsAgent.showToast(Toast.makeText(this, "openid = " + resp.openId, Toast.LENGTH_SHORT));
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only a SENDAUTH response carries the authorization code, so the cast is limited to
            // that type.
            SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
            VdsAgent.showToast(Toast.makeText(this, "code = " + sendAuthResp.code, Toast.LENGTH_SHORT));
        }

        // With only a default branch, every error code, including 0, is shown as a long toast.
        switch (resp.errCode) {
            default:
                VdsAgent.showToast(Toast.makeText(this, "errCode = " + resp.errCode, Toast.LENGTH_LONG));
                break;
        }

    }

    private void goToGetMsg() {
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }

}
