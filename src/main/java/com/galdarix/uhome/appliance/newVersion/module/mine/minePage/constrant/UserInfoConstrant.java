/*
 * Declares the user-profile contract: the presenter has three request methods, each taking a URL
 * and a BjDataBody, and the view has one success callback for each of them.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

public class UserInfoConstrant {
    public interface IUserInfoPresenter{
        void getNewUserInfo(String url, BjDataBody b);
        void updateNewUserInfo(String url, BjDataBody b);
        void updateHead(String url, BjDataBody b);
    }

    public interface IUserInfoView extends IBaseView{
        void getNewUserInfoSuccess(LoginResult<UserInfoResultBody> p);
        void updateNewUserInfoSuccess(RegistResult p);
        /**
         * Receives a plain string, unlike the other two callbacks, which get result wrappers.
         */
        void updateHeadSuccess(String str);
    }

}
