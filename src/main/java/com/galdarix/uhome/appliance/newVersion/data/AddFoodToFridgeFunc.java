/*
 * Maps a CookBookResult to a single-item Observable of its code, for use as an RxJava Func1. The
 * instance holds no state, so create returns the same object on every call.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class AddFoodToFridgeFunc implements Func1 {

    private static final AddFoodToFridgeFunc instance = new AddFoodToFridgeFunc();

    private AddFoodToFridgeFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getCode());
    }
}
