/*
 * Verify block for refresh requests, with the same app, device and token_check layout as
 * VerifyInfoBody, except token_check holds a RefreshTokenBody. getVerifyInfoBodyForRefresh builds
 * it with the empty constructor plus setters and sets token_check only when token checking is
 * requested, so it may stay null.
 */
package com.smart.haier.zhenwei.ui.body;

public class RefreshVerifyInfoBody {

    private AppBody app;
    private DeviceBody device;
    private RefreshTokenBody token_check;

    public RefreshVerifyInfoBody() {
    }

    /**
     * Leaves token_check null, matching a request without token checking.
     */
    public RefreshVerifyInfoBody(AppBody app, DeviceBody device) {
        this.setApp(app);
        this.setDevice(device);
    }

    public RefreshVerifyInfoBody(AppBody app, DeviceBody device, RefreshTokenBody token_check) {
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

    public RefreshTokenBody getToken_check() {
        return token_check;
    }

    public void setToken_check(RefreshTokenBody token_check) {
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
