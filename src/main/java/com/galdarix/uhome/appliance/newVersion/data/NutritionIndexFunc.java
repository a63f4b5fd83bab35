package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.NutritionIndexResult;

import rx.functions.Func1;

/**
 * One stateless instance for all callers; input other than NutritionIndexResult throws
 * ClassCastException.
 */
final class NutritionIndexFunc implements Func1 {

    private static final NutritionIndexFunc instance = new NutritionIndexFunc();

    private NutritionIndexFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        return DataManager.handleGetNutritionIndex((NutritionIndexResult) o);
    }

}
