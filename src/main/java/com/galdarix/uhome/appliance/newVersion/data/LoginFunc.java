package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.functions.Func1;

final class LoginFunc implements Func1 {

    private static final LoginFunc instance = new LoginFunc();

    private LoginFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Input must be a LoginResult; other types throw ClassCastException before DataManager is
        // reached.
        return DataManager.lambda$login$57((LoginResult) o);
    }
}
