/*
 * Maps a CookBookResult to a single-item Observable of its data. create always yields the same
 * stateless instance, and other input types fail the cast.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class SearchByFridgeFunc implements Func1 {

    private static final SearchByFridgeFunc instance = new SearchByFridgeFunc();

    private SearchByFridgeFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getData());
    }
}
