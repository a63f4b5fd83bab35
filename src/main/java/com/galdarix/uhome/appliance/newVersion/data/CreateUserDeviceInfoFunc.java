package com.galdarix.uhome.appliance.newVersion.data;

import rx.Observable;
import rx.functions.Func1;

final class CreateUserDeviceInfoFunc implements Func1 {

    private final DataManager manager;

    private CreateUserDeviceInfoFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new CreateUserDeviceInfoFunc(manager);
    }

    public static Func1 create(DataManager manager) {
        return new CreateUserDeviceInfoFunc(manager);
    }

    @Override
    public Object call(Object o) {

        // Passes the item through uncast, so any type, including null, is emitted without
        // a ClassCastException here.
        return Observable.just(o);
    }
}
