/*
 * Groups the app, device and refresh-token parts of a refresh request's verification info;
 * BjDataRefreshBody carries it beside the payload.
 */
package com.galdarix.uhome.appliance.newVersion.body;

public class RefreshVerifyInfoBody {

    private AppBody app;
    private DeviceBody device;
    private RefreshTokenBody token_check;

    /**
     * All three parts stay null until set.
     */
    public RefreshVerifyInfoBody() {

    }

    /**
     * Leaves token_check null until setToken_check is called.
     */
    public RefreshVerifyInfoBody(AppBody appBody, DeviceBody deviceBody) {
        setApp(appBody);
        setDevice(deviceBody);
    }

    public RefreshVerifyInfoBody(AppBody appBody, DeviceBody deviceBody, RefreshTokenBody refreshTokenBody) {
        setApp(appBody);
        setDevice(deviceBody);
        setToken_check(refreshTokenBody);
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
        // Prints with the label VerifyInfoBody, so its text reads like a VerifyInfoBody's except
        // for the token_check contents.
        return "VerifyInfoBody{" +
                "app=" + app +
                ", device=" + device +
                ", token_check=" + token_check +
                '}';
    }
}
