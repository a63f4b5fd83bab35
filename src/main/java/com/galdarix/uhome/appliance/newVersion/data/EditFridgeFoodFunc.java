/*
 * Maps a CookBookResult to a single-item Observable of its code. create always returns the same
 * stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class EditFridgeFoodFunc implements Func1 {


    private static final EditFridgeFoodFunc instance = new EditFridgeFoodFunc();

    private EditFridgeFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Any input other than a CookBookResult or null fails here with ClassCastException.
        return Observable.just(((CookBookResult) o).getCode());
    }
}
