package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.functions.Func1;

final class CodeLoginFunc implements Func1 {

    /**
     * Stateless, so one shared instance is returned by every create call.
     */
    private static final CodeLoginFunc instance = new CodeLoginFunc();

    private CodeLoginFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return DataManager.lambda$codelogin$58((LoginResult) o);
    }
}
