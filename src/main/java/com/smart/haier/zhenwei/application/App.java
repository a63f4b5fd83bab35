/*
 * Application entry point that hands itself and the login screen's class name to
 * AppZhenWei.initialize, which keeps the context that getContext returns.
 */
package com.smart.haier.zhenwei.application;

import android.app.Application;
import android.content.Context;

import com.smart.haier.zhenwei.login.LoginActivity;

public class App extends Application {

    public static Context getContext() {
        return AppZhenWei.getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppZhenWei.initialize(this, LoginActivity.class.getName());
    }
}
