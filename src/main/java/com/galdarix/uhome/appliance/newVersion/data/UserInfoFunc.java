package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.UserInfoResult;

import rx.Observable;
import rx.functions.Func1;

final class UserInfoFunc implements Func1 {

    private static final UserInfoFunc instance = new UserInfoFunc();

    private UserInfoFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Input must be a UserInfoResult, otherwise the cast throws ClassCastException before
        // the profile is read.
        return Observable.just(((UserInfoResult) o).getUserProfileList());
    }
}
