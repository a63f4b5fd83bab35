/*
 * Declares the contract between the main login view and its presenter. The presenter takes a
 * request path plus a body for login, token check, image code fetch, code login and registration.
 * The view is told of login success, token check success or failure, and image code success or
 * failure, and inherits further callbacks from its base view interface.
 */
package com.galdarix.uhome.appliance.newVersion.module.login.constract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.CheckTokenResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.GetImgCodeResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.RegisterBody;

public class NewLoginConstract {

    public interface ILoginView extends IBaseView {
        public void loginSuccess(LoginDataResultBody loginDataResultBody);

        void checkTokenSuccess(CheckTokenResultBody checkTokenBody);
        void checkTokenFail();
        void getImgCodeSuccess(GetImgCodeResultBody getImgCodeResultBody);
        void getImgCodeFail();
    }

    public interface ILoginPresenter {
        public void login(String path, BjDataBody BjData);

        void checkToken(String path, BjDataBody bjDataBody);

        void getVerificationCode(String path, BjDataBody bjDataBody);

        void loginWithCode(String path, BjDataBody bjDataBody);

        void registerTXF(String path, RegisterBody body);

    }
}
