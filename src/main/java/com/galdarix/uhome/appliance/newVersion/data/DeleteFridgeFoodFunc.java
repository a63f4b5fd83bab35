package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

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

        // Throws ClassCastException unless the emitted item is a CookBookResult; null passes the
        // cast.
        return DataManager.lambda$deleteFridgeFood$52((CookBookResult) o);
    }
}
