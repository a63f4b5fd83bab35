package com.galdarix.uhome.appliance.newVersion.module.regist.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistBody;
import com.galdarix.uhome.appliance.newVersion.module.regist.body.RegistCodeBody;
import com.galdarix.uhome.appliance.newVersion.result.PhoneVerifyResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;

/**
 * Network operations of the registration flow. Each takes a base url and a request body and
 * returns an rx Observable of the reply: a RegistResult for the code and register requests, and a
 * PhoneVerifyResult for the phone check.
 */
public interface NewRegistModel {

    Observable<RegistResult> getRegistCode(String url, RegistCodeBody registCodeBody);

    Observable<RegistResult> regist(String url, RegistBody registBody);

    Observable<PhoneVerifyResult> verifyPhone(String url, BjDataBody data);

}
