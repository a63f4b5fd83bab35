/*
 * Implements the password-change model as a lazily created shared instance that forwards each
 * request to the API service RetrofitFactory provides for the given URL.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class IModifyPwdModelImpl implements IModifyPwdModel{
    private static IModifyPwdModelImpl INSTANCE = null;

    private IModifyPwdModelImpl() {
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards; the private
     * constructor makes this the only way to obtain one.
     */
    public synchronized static IModifyPwdModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (IModifyPwdModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IModifyPwdModelImpl();
                }
            }
        }
        return INSTANCE;
    }
    @Override
    public Observable<ModifyPwdBean> modifyPwd(String url, BjDataBody b) {
        // The service is looked up on each call with the URL passed in, so each request can target
        // its own URL.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).modifyPwd(b);
    }
}
