/*
 * Turns a CookBookResult into a single-item Observable of its data payload. Being stateless, one
 * shared instance serves every create call.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class AllFoodFunc implements Func1 {


    private static final AllFoodFunc instance = new AllFoodFunc();

    private AllFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just(((CookBookResult) o).getData());
    }
}
