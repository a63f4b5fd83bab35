/*
 * Re-emits a FoodDiyBean as a single-item Observable. The cast checks the type only, so other
 * inputs throw ClassCastException and null is emitted as is.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodDiyBean;

import rx.Observable;
import rx.functions.Func1;

final class DiyFoodlistFunc implements Func1 {


    private static final DiyFoodlistFunc instance = new DiyFoodlistFunc();

    private DiyFoodlistFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        return Observable.just((FoodDiyBean) o);
    }
}
