/*
 * Defines the contract for the code-based login screen: the presenter takes a path and body to
 * request a code message or log in with a code, and the view gets each result through its matching
 * callback.
 */
package com.galdarix.uhome.appliance.newVersion.module.login.constract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

public class CodeConstract {
    public interface CodePresenter {
        void getcodemessage(String path, BjDataBody body);

        void codelogin(String path, BjDataBody body);
    }

    public interface CodeView extends IBaseView {
        void codeSuccess(LoginResult baseBean);

        void codelogin(LoginDataResultBody loginDataResultBody);
    }
}
