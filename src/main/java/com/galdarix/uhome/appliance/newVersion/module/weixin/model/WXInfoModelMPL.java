/*
 * Implements the model as a lazily created singleton. Each of its four methods passes the body to
 * the method of the same name on the API object that RetrofitFactory returns for the given product
 * id. It returns that Observable unchanged. This class adds no scheduling, error mapping or
 * caching, so those are left to whoever subscribes.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.weixin.bean.VerCodeBean;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class WXInfoModelMPL implements IWXInfoModel {
    private static WXInfoModelMPL instance;

    /**
     * The constructor is private, so the only way to get an instance is getInstance.
     */
    private WXInfoModelMPL() {
    }

    /**
     * Both the synchronized modifier and the inner class lock guard creation, so concurrent first
     * calls build at most one instance. Later calls return the stored one.
     */
    public static synchronized WXInfoModelMPL getInstance() {
        if (instance == null) {
            synchronized (WXInfoModelMPL.class) {
                if (instance == null) {
                    instance = new WXInfoModelMPL();
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<HomeResult<LoginDataResultBody>> wxLogin(String productId, BjDataBody body) {
        // The factory lookup runs on every call, so the API object for productId is fetched per
        // request rather than held in this class.
        return RetrofitFactory.getInstance().getCustomHaierAPi(productId).wxLogin(body);
    }

    @Override
    public Observable<HomeResult<LoginDataResultBody>> wxBindPhone(String productId, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(productId).wxBindPhone(body);
    }

    @Override
    public Observable<HomeResult<VerCodeBean>> wxGetCode(String productId, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(productId).wxGetCode(body);
    }

    @Override
    public Observable<HomeResult> wxUpdateInfo(String productId, BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(productId).wxUpdateInfo(body);
    }

}
