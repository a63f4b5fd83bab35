package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import rx.functions.Func1;

final class DeleteFridgeFoodFunc implements Func1 {


    private static final DeleteFridgeFoodFunc instance = new DeleteFridgeFoodFunc();

    private DeleteFridgeFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // A UnilifeTotalResult (the LV overload) goes to handleDeleteFridgeFood. Anything else
        // throws ClassCastException unless it is a CookBookResult; null passes the cast.
        if (o instanceof UnilifeTotalResult) {
            return DataManager.handleDeleteFridgeFood((UnilifeTotalResult) o);
        }
        return DataManager.lambda$deleteFridgeFood$52((CookBookResult) o);
    }
}
