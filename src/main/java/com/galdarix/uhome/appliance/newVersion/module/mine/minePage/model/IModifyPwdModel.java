/*
 * Describes the model call that sends a password-change body to a URL and emits the parsed
 * ModifyPwdBean as an Observable.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.ModifyPwdBean;

import rx.Observable;

public interface IModifyPwdModel {
    Observable<ModifyPwdBean> modifyPwd(String url, BjDataBody b);
}
