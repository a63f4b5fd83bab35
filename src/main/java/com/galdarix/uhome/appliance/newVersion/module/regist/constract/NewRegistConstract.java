/*
 * Contract pairing views with presenters for two flows: requesting a verification code and then
 * registering, and verifying a phone number. Presenters take a base url and a request body. They
 * answer through the view's success callbacks, or through onFailure, which the views get from
 * IBaseView.
 */
package com.galdarix.uhome.appliance.newVersion.module.regist.constract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.result.PhoneVerifyResult;

public class NewRegistConstract {
    /**
     * view
     */
    public interface INewRegistView extends IBaseView {
        /**
         * Receives the raw reply text of the code request, not a decoded object.
         */
        void getRegistCodeSuccess(String result);

        void registSuccess(String result);
    }

    /**
     * presenter
     */
    public interface INewRegistPresenter {
        void getRegistCode(String url, RegistCodeBody registCodeBody);

        void regist(String url, RegistBody registBody);
    }

    public interface IPhoneVerifyView extends IBaseView {
        void phoneVerifySuccess(PhoneVerifyResult result);
    }

    public interface IPhoneVerifyPresenter {
        /**
         * BjDataBody is the same envelope type that ResetCodeActivity builds with
         * BJServerBodyUtils.
         */
        void registPhoneVerify(String url, BjDataBody data);
    }

}
