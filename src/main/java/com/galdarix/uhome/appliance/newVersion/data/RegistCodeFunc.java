/*
 * Maps a RegistResult to a single-item Observable of its message. Each function is built per call
 * to create and keeps the DataManager it was given.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;
import rx.functions.Func1;

final class RegistCodeFunc implements Func1 {


    /**
     * Final, so the manager bound at construction never changes.
     */
    private final DataManager manager;

    private RegistCodeFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new RegistCodeFunc(manager);
    }

    /**
     * Two calls with the same manager still give two distinct objects.
     */
    public static Func1 create(DataManager manager) {
        return new RegistCodeFunc(manager);
    }

    @Override
    public Object call(Object o) {

        // Input must be a RegistResult or the
        // cast throws ClassCastException.
        return Observable.just(((RegistResult) o).getMessage());
    }
}
