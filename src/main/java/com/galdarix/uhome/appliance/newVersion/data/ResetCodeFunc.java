/*
 * Maps a RegistResult to a single-item Observable of its message. Each function is bound to the
 * DataManager handed to create.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.RegistResult;

import rx.Observable;
import rx.functions.Func1;

final class ResetCodeFunc implements Func1 {

    /**
     * Kept from the instance-method original; final, so set once and never
     * reassigned.
     */
    private final DataManager manager;

    private ResetCodeFunc(DataManager manager) {
        this.manager = manager;
    }

    private static Func1 getLambda(DataManager manager) {
        return new ResetCodeFunc(manager);
    }

    /**
     * Returns a new function on each call, each one tied to the manager it was given.
     */
    public static Func1 create(DataManager manager) {
        return new ResetCodeFunc(manager);
    }

    @Override
    public Object call(Object o) {

        // Anything other than a RegistResult or null throws ClassCastException at this cast.
        return Observable.just(((RegistResult) o).getMessage());
    }
}
