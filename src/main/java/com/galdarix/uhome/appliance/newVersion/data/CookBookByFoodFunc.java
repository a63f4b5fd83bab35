/*
 * Maps a CookBookResult to a single-item Observable of its data. The instance returned by create
 * carries no state, so every stream that reuses it shares nothing.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class CookBookByFoodFunc implements Func1 {


    private static final CookBookByFoodFunc instance = new CookBookByFoodFunc();

    private CookBookByFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getData());
    }
}
