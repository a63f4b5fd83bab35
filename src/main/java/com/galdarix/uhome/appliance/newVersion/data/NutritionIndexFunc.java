/*
 * Turns a NutritionIndexResult into a one-item Observable of a new list holding its getRetList()
 * entries, through one shared, stateless instance.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.NutritionIndexResult;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

final class NutritionIndexFunc implements Func1 {

    private static final NutritionIndexFunc instance = new NutritionIndexFunc();

    private NutritionIndexFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // A null or empty retList gives an empty list rather than null, so subscribers can iterate
        // the emitted list without a null check.
        List<NutritionIndex> list = new ArrayList<>();
        List<NutritionIndex> data = ((NutritionIndexResult<List<NutritionIndex>>) o).getRetList();
        if (data != null && data.size() > 0) {
            list.addAll(data);
        }
        return Observable.just(list);
    }

}
