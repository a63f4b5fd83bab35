/*
 * Describes the logout model call, which posts a BjDataBody to a URL and emits a LoginResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.Observable;

public interface LogoutModel {
    Observable<LoginResult> logout(String url, BjDataBody body);
}
