/*
 * Model contract for the two reset calls: each takes a base URL and a BjDataBody and returns an
 * RxJava Observable of RegistResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.reset.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;

public interface ResetPwdModel {
    Observable<RegistResult> resetPwd(String url, BjDataBody body);
    Observable<RegistResult> resetCode(String url, BjDataBody body);
}
