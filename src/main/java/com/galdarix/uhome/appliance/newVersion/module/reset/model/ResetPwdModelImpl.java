/*
 * Lazily created singleton that implements ResetPwdModel by forwarding each call to the API object
 * that RetrofitFactory returns for the given URL. It keeps no state besides the instance itself.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class ResetPwdModelImpl implements ResetPwdModel {
    private static ResetPwdModelImpl INSTANCE;

    /**
     * The whole method is synchronized, so the inner check under the class lock runs while that
     * monitor is already held.
     */
    public static synchronized ResetPwdModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (ResetPwdModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ResetPwdModelImpl();
                }
            }
        }
        return INSTANCE;
    }
    @Override
    public Observable<RegistResult> resetCode(String url ,BjDataBody body) {
        // The URL is passed to the factory on every call and the body is handed over unchanged.
        // The Observable is returned without being subscribed here, so the caller decides when to
        // subscribe.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).resetCode( body);
    }

    @Override
    public Observable<RegistResult> resetPwd(String url ,BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).resetPwd(body);
    }


}
