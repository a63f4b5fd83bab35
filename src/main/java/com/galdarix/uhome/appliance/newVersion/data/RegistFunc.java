/*
 * Maps a RegistResult to a single-item Observable of its message text. Each function keeps a
 * reference to the DataManager passed to create.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;
import rx.functions.Func1;

final class RegistFunc implements Func1 {

    private final DataManager manager;

    private RegistFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new RegistFunc(manager);
    }

    /**
     * Each call allocates a new function bound to this manager.
     */
    public static Func1 create(DataManager manager) {
        return new RegistFunc(manager);
    }

    @Override
    public Object call(Object o) {

        // An input that is not a RegistResult throws ClassCastException, while a null message is
        // emitted as a null item.
        return Observable.just(((RegistResult) o).getMessage());
    }
}
