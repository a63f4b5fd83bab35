/*
 * Declares the password-change contract: the presenter posts a BjDataBody to a given URL, and the
 * view's onModifySuccess receives the parsed ModifyPwdBean.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;

public class ModifyPwdConstrant {
    public interface IModifyPwdPresenter {
        void modifyPwd(String url, BjDataBody body);
    }

    public interface IModifyPwdView extends IBaseView {
        void onModifySuccess(ModifyPwdBean bean);
    }
}
