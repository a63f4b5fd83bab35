/*
 * Wraps the data payload of a CookBookResult in a single-item Observable. One stateless instance
 * is shared by all create callers, and inputs of other types throw ClassCastException.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class FridgeFoodFunc implements Func1 {


    private static final FridgeFoodFunc instance = new FridgeFoodFunc();

    private FridgeFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getData());
    }
}
