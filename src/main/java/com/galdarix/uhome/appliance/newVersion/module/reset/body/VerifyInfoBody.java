/*
 * Groups the app, device and token-check descriptions from the regist module into one verification
 * block, which the reset envelopes carry. It stores the references it is given, and neither
 * constructor validates its arguments.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.body;

import com.galdarix.uhome.appliance.newVersion.module.regist.body.AppBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.DeviceBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.TokenCheckBody;

public class VerifyInfoBody {

    /**
     * The three fields are package-private, so classes in this package can read them directly as
     * well as through the getters.
     */
    AppBody app;
    DeviceBody device;
    TokenCheckBody token_check;

    @Override
    public String toString() {
        return "VerifyInfoBody{" +
                "app=" + app +
                ", device=" + device +
                ", token_check=" + token_check +
                '}';
    }

    public AppBody getApp() {
        return app;
    }

    public void setApp(AppBody app) {
        this.app = app;
    }

    public DeviceBody getDevice() {
        return device;
    }

    public void setDevice(DeviceBody device) {
        this.device = device;
    }

    public TokenCheckBody getToken_check() {
        return token_check;
    }

    public void setToken_check(TokenCheckBody token_check) {
        this.token_check = token_check;
    }
    public VerifyInfoBody() {
    }

    /**
     * Takes app, device and token check in field order, and nothing rejects a null argument.
     */
    public VerifyInfoBody(AppBody app, DeviceBody device, TokenCheckBody token_check) {
        this.app = app;
        this.device = device;
        this.token_check = token_check;
    }
}
