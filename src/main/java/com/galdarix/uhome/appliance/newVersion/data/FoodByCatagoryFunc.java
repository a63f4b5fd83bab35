/*
 * Maps a CookBookResult to a single-item Observable of its data, using one shared stateless
 * instance. An input of another type throws ClassCastException inside the stream.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class FoodByCatagoryFunc implements Func1 {


    private static final FoodByCatagoryFunc instance = new FoodByCatagoryFunc();

    private FoodByCatagoryFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getData());
    }
}
