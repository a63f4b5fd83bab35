package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.functions.Func1;

final class LoginWithCodeFunc implements Func1 {

    /**
     * Only one instance exists; the private constructor blocks others, and create always returns
     * this.
     */
    private static final LoginWithCodeFunc instance = new LoginWithCodeFunc();

    private LoginWithCodeFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return DataManager.lambda$loginWithCode$59((LoginResult) o);
    }
}
