/*
 * Maps a CookBookResult to an Observable that emits its getData() value once, using the one
 * stateless instance that create returns.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;
import rx.functions.Func1;

final class RecipesByCategoryFunc implements Func1 {

    private static final RecipesByCategoryFunc instance = new RecipesByCategoryFunc();

    private RecipesByCategoryFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return Observable.just(((CookBookResult) o).getData());
    }

}
