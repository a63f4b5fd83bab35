/*
 * Emits the message of a RegistResult as a single-item Observable. Each instance is created per
 * create call and holds its own DataManager.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;
import rx.functions.Func1;

final class ResetPwdFunc implements Func1 {

    /**
     * Assigned only in the constructor and final, so it is fixed for the object's life.
     */
    private final DataManager manager;

    private ResetPwdFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new ResetPwdFunc(manager);
    }

    /**
     * No caching happens: every call returns a separate function.
     */
    public static Func1 create(DataManager manager) {
        return new ResetPwdFunc(manager);
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((RegistResult) o).getMessage());
    }
}
