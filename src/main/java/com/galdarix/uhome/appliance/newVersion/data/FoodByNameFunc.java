/*
 * Emits the data of a CookBookResult as a single-item Observable. create gives back the same
 * stateless object on every call, and any other input type fails the cast.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class FoodByNameFunc implements Func1 {

    private static final FoodByNameFunc instance = new FoodByNameFunc();

    private FoodByNameFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getData());
    }
}
