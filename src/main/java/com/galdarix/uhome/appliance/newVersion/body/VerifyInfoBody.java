/*
 * Groups the app, device and TokenCheckBody parts of verification info; BjDataBody and
 * CookBookBody each carry one beside their payload.
 */
package com.galdarix.uhome.appliance.newVersion.body;

public class VerifyInfoBody {

    private AppBody app;
    private DeviceBody device;
    private TokenCheckBody token_check;

    /**
     * Leaves all three parts null until set.
     */
    public VerifyInfoBody() {

    }

    /**
     * Builds without a token check; token_check stays null until setToken_check is called.
     */
    public VerifyInfoBody(AppBody appBody, DeviceBody deviceBody) {
        setApp(appBody);
        setDevice(deviceBody);
    }

    public VerifyInfoBody(AppBody appBody, DeviceBody deviceBody, TokenCheckBody tokenCheckBody) {
        setApp(appBody);
        setDevice(deviceBody);
        setToken_check(tokenCheckBody);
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

    @Override
    public String toString() {
        // Nests each part's own toString output, so a TokenCheckBody here prints its tokens
        // inline.
        return "VerifyInfoBody{" +
                "app=" + app +
                ", device=" + device +
                ", token_check=" + token_check +
                '}';
    }
}
