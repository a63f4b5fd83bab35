/*
 * Lazily created singleton that implements NewRegistModel by handing each request body to the API
 * that RetrofitFactory returns for the given url. It keeps no state apart from the instance
 * itself.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.result.PhoneVerifyResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class NewRegistModelIMPL implements NewRegistModel {

    /**
     * Assigned once by getInstance and never reset afterwards.
     */
    private static NewRegistModelIMPL INSTANCE;

    private NewRegistModelIMPL() {
    }

    /**
     * The static synchronized method already locks NewRegistModelIMPL.class, and the inner block
     * takes the same reentrant lock. Callers are serialized and at most one instance is made.
     */
    public static synchronized NewRegistModelIMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (NewRegistModelIMPL.class){
                if (INSTANCE==null){
                    INSTANCE = new NewRegistModelIMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<RegistResult> getRegistCode(String url, RegistCodeBody registCodeBody) {
        // The API lookup runs on every call with the url passed in, so each request can target a
        // different base address.
        return RetrofitFactory.getInstance()
                .getCustomHaierAPi(url)
                .getRegistCode(registCodeBody);
    }

    @Override
    public Observable<RegistResult> regist(String url, RegistBody registBody) {
        return RetrofitFactory.getInstance()
                .getCustomHaierAPi(url)
                .Regist(registBody);
    }

    @Override
    public Observable<PhoneVerifyResult> verifyPhone(String url, BjDataBody data) {
        return RetrofitFactory.getInstance()
                .getCustomHaierAPi(url)
                .verifyPhone(data);
    }
}
