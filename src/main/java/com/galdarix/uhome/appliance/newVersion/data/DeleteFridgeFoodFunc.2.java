package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import rx.functions.Func1;

/**
 * Stateless mapper shared as one instance; input must be a UnilifeTotalResult or the cast throws.
 */
final class DeleteFridgeFoodFunc implements Func1 {

    private static final DeleteFridgeFoodFunc instance = new DeleteFridgeFoodFunc();

    private DeleteFridgeFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DataManager.handleDeleteFridgeFood((UnilifeTotalResult) o);
    }

}
