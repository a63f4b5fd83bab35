/*
 * Describes two model calls: one changes a single profile entry, given as a type and value, for a
 * user; the other fetches a user's info for a device type and id.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.model;

import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.UserInfo;
import com.galdarix.uhome.appliance.newVersion.result.UserEditResult;
import com.galdarix.uhome.appliance.newVersion.result.UserInfoResult;

import rx.Observable;

public interface UserEditModel{
    Observable<UserEditResult> getEditUserInfo(String uri, String userId, String type, String value);
    Observable<UserInfoResult<UserInfo>> getUserInfo(String uri, String userId, String deviceType, int deviceId);
}
