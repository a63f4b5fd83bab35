/*
 * Declares the four requests as RxJava Observables of HomeResult, each taking a product id and a
 * BjDataBody. Login and phone binding share the LoginDataResultBody payload, the code request
 * yields a VerCodeBean, and the update result is untyped.
 */
package com.galdarix.uhome.appliance.newVersion.module.weixin.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.login.body.LoginDataResultBody;
import com.galdarix.uhome.appliance.newVersion.module.weixin.bean.VerCodeBean;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

import rx.Observable;

public interface IWXInfoModel {

    Observable<HomeResult<LoginDataResultBody>> wxLogin(String productId, BjDataBody body);

    Observable<HomeResult<LoginDataResultBody>> wxBindPhone(String productId, BjDataBody body);

    Observable<HomeResult<VerCodeBean>> wxGetCode(String productId, BjDataBody body);

    Observable<HomeResult> wxUpdateInfo(String productId, BjDataBody body);
}
