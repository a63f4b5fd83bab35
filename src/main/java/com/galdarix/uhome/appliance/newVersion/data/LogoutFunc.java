package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.functions.Func1;

final class LogoutFunc implements Func1 {

    private final DataManager manager;

    private LogoutFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new LogoutFunc(manager);
    }

    public static Func1 create(DataManager manager) {
        return new LogoutFunc(manager);
    }

    @Override
    public Object call(Object o) {

        // Runs against the manager captured at creation; a null manager throws
        // NullPointerException here, not in create.
        return manager.lambda$logout$62((LoginResult) o);
    }
}
