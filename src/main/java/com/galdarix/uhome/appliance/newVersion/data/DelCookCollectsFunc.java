/*
 * Maps a CookCollectResult to a single-item Observable of its code in string form, using one
 * shared stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;

import rx.Observable;
import rx.functions.Func1;

final class DelCookCollectsFunc implements Func1 {


    private static final DelCookCollectsFunc instance = new DelCookCollectsFunc();

    private DelCookCollectsFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // String.valueOf makes the emitted item a String, whatever type getCode returns.
        return Observable.just(String.valueOf(((CookCollectResult) o).getCode()));
    }
}
