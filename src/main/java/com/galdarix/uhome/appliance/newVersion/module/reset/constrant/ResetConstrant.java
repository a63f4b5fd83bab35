/*
 * Pairs the presenter and view contracts for the password-reset screen. The presenter takes a
 * target URL and a BjDataBody for each of its two actions, and the view receives the result string
 * on success.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.constrant;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public class ResetConstrant {
    public interface IResetPwdPresenter {
        void resetPwd(String url, BjDataBody body);
        void resetCode(String url, BjDataBody body);
    }

    public interface IResetPwdView extends IBaseView {
        void resetPwdSuccess(String result);
        void resetCodeSuccess(String result);
    }
}
