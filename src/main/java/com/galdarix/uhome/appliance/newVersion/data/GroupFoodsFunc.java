/*
 * Unwraps a CookBookResult into an Observable that emits its getData() value once; the private
 * constructor makes create's shared, stateless instance the only one.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class GroupFoodsFunc implements Func1 {

    private static final GroupFoodsFunc instance = new GroupFoodsFunc();

    private GroupFoodsFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Observable.just(((CookBookResult) o).getData());
    }

}
