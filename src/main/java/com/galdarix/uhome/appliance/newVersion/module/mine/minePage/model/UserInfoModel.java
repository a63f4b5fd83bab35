/*
 * Describes four profile calls, each taking a URL and a request body: fetching user info, updating
 * it, updating the head, and refreshing the token. Each result is emitted inside a LoginResult,
 * RegistResult or HomeResult wrapper, so callers must unwrap each result to suit its wrapper.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.body.BjDataRefreshBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.RefreshTokenBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UpdateHeadBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body.UserInfoResultBody;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.result.LoginResult;
import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;

public interface UserInfoModel {
    Observable<LoginResult<UserInfoResultBody>> getNewUserInfo(String url, BjDataBody b);
    Observable<RegistResult> updateNewUserInfo(String url, BjDataBody b);
    Observable<LoginResult<UpdateHeadBean>> updateHead(String url, BjDataBody b);
    /**
     * This is the only one of the four that takes a BjDataRefreshBody rather than a BjDataBody.
     */
    Observable<HomeResult<RefreshTokenBean>> refreshToken(String url, BjDataRefreshBody b);
}
