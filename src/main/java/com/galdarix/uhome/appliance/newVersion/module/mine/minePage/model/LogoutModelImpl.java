/*
 * Implements logout from a lazily created shared instance by forwarding the URL and body to the
 * API service that RetrofitFactory provides for that URL.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class LogoutModelImpl implements LogoutModel {
    public static LogoutModelImpl INSTANCE = null;

    public LogoutModelImpl() {
    }

    /**
     * Returns the shared instance and creates it on first use; the constructor is public, so other
     * code can still build separate instances, and these hold no instance state.
     */
    public synchronized static LogoutModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LogoutModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LogoutModelImpl();
                }
            }
        }
        return INSTANCE;
    }
    @Override
    public Observable<LoginResult> logout(String url, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).logout(body);
    }

}
