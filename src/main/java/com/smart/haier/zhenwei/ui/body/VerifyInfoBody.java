/*
 * Verify block sent next to request data: app section, device section and an optional token_check.
 * getVerifyInfoBody and getVerifyInfoBodyForWx build it with the empty constructor and setters,
 * adding token_check only when token checking is asked for, so token_check is null otherwise.
 */
package com.smart.haier.zhenwei.ui.body;

public class VerifyInfoBody {

    private AppBody app;
    private DeviceBody device;
    private TokenCheckBody token_check;

    public VerifyInfoBody() {
    }

    public VerifyInfoBody(AppBody app, DeviceBody device) {
        this.setApp(app);
        this.setDevice(device);
    }

    /**
     * Sets all three parts through the setters.
     */
    public VerifyInfoBody(AppBody app, DeviceBody device, TokenCheckBody token_check) {
        this.setApp(app);
        this.setDevice(device);
        this.setToken_check(token_check);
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
        return "VerifyInfoBody{" +
                "app=" + app +
                ", device=" + device +
                ", token_check=" + token_check +
                '}';
    }

}
