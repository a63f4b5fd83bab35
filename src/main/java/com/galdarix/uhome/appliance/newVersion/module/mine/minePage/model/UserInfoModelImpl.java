/*
 * Forwards four profile requests to the API service that RetrofitFactory supplies for each call's
 * URL and returns the resulting Observables unchanged. The lazily created shared instance has no
 * instance fields, so the calls share no state here.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.BjDataRefreshBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.RefreshTokenBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UpdateHeadBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class UserInfoModelImpl implements UserInfoModel {

    public static UserInfoModelImpl INSTANCE = null;

    public UserInfoModelImpl() {
    }

    /**
     * Returns the shared instance and creates it under the class lock on the first call.
     */
    public synchronized static UserInfoModelImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (UserInfoModelImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new UserInfoModelImpl();
                }
            }
        }
        return INSTANCE;
    }
    @Override
    public Observable<LoginResult<UserInfoResultBody>> getNewUserInfo(String url,BjDataBody body) {
        // The body is not checked here; it is passed straight to the service.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getNewUserInfo(body);
    }
    @Override
    public Observable<RegistResult> updateNewUserInfo(String url,BjDataBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).updateNewUserInfo(body);
    }
    @Override
    public Observable<LoginResult<UpdateHeadBean>> updateHead(String url,BjDataBody body) {
        // Responses arrive as LoginResult<UpdateHeadBean>, while the view contract's
        // updateHeadSuccess takes a String, so a presenter has to extract that value before
        // calling the view.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).updateHead(body);
    }
    @Override
    public Observable<HomeResult<RefreshTokenBean>> refreshToken(String url,BjDataRefreshBody body) {
        // Uses BjDataRefreshBody and HomeResult, which match the refresh contract's presenter and
        // view signatures.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).refreshToken(body);
    }
}
