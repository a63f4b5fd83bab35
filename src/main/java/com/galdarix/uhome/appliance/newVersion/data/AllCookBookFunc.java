/*
 * Maps a CookBookResult to an Observable that emits its getData() value once; create hands out one
 * shared, stateless instance, and input of another type fails the cast.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class AllCookBookFunc implements Func1 {

    private static final AllCookBookFunc instance = new AllCookBookFunc();

    private AllCookBookFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Observable.just(((CookBookResult) o).getData());
    }

}
