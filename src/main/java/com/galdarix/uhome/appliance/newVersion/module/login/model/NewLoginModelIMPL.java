/*
 * Implements the login model as a lazily created single instance that turns each call into a
 * Retrofit request. Every method asks RetrofitFactory for an API built for the given path or URL
 * and forwards the body to the matching endpoint. The endpoint's Observable is returned unchanged,
 * so subscribing to it is left to the caller.
 */
package com.galdarix.uhome.appliance.newVersion.module.login.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.bean.RegisterBean;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class NewLoginModelIMPL implements NewLoginModel{
    /**
     * Holds the single shared instance; it stays null until the first getInstance call.
     */
    private static NewLoginModelIMPL INSTANCE;

    /**
     * Creates the instance on the first call and returns the same object afterwards. The
     * method-level lock already serialises callers, and the inner null check runs under a second
     * lock on the class object.
     */
    public static synchronized NewLoginModelIMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (NewLoginModelIMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NewLoginModelIMPL();
                }
            }
        }
        return INSTANCE;
    }
    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private NewLoginModelIMPL() {}
    @Override
    public Observable<LoginResult<LoginDataResultBody>> login(String path, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(path).login(bjDataBody);
    }


    @Override
    public Observable<LoginResult> codemessage(String url, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).codemessage(bjDataBody);
    }

    @Override
    public Observable<LoginResult<LoginDataResultBody>> codelogin(String url, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).codelogin(bjDataBody);
    }

    @Override
    public Observable<LoginResult<CheckTokenResultBody>> checkToken(String path, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(path).checkToken(bjDataBody);
    }

    @Override
    public Observable<LoginResult<GetImgCodeResultBody>> getImgCode(String path, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(path).getImgCode(bjDataBody);
    }

    @Override
    public Observable<LoginResult<LoginDataResultBody>> vercodeLogin(String path, BjDataBody bjDataBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(path).vercodeLogin(bjDataBody);
    }

    @Override
    public Observable<RegisterBean> txfRegister(String path, RegisterBody body) {
        // The model method name differs from the API method: txfRegister forwards to registerTXF.
        return RetrofitFactory.getInstance().getCustomHaierAPi(path).registerTXF(body);
    }
}
