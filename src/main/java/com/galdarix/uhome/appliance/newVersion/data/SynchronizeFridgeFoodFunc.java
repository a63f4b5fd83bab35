package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import rx.functions.Func1;

final class SynchronizeFridgeFoodFunc implements Func1 {


    private static final SynchronizeFridgeFoodFunc instance = new SynchronizeFridgeFoodFunc();

    private SynchronizeFridgeFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Expects a UnilifeTotalResult rather than a CookBookResult; other item types throw
        // ClassCastException here.
        return DataManager.lambda$synchronizeFridgeFood$5((UnilifeTotalResult) o);
    }
}
