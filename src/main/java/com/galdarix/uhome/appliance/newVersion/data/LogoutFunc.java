/*
 * Maps a LoginResult to a single-item Observable of its code.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.LoginResult;

import rx.Observable;
import rx.functions.Func1;

final class LogoutFunc implements Func1 {

    /**
     * Set once at construction and held for the life of the function.
     */
    private final DataManager manager;

    private LogoutFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new LogoutFunc(manager);
    }

    /**
     * Unlike the singleton maps, each call builds a new function bound to the given manager.
     */
    public static Func1 create(DataManager manager) {
        return new LogoutFunc(manager);
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((LoginResult) o).getCode());
    }
}
