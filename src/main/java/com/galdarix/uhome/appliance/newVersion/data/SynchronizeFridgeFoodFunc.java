/*
 * Copies the FoodInfo list out of a UnilifeTotalResult into a new ArrayList and returns that list
 * itself, not wrapped in an Observable. One shared stateless instance is used.
 */
package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.functions.Func1;

final class SynchronizeFridgeFoodFunc implements Func1 {


    private static final SynchronizeFridgeFoodFunc instance = new SynchronizeFridgeFoodFunc();

    private SynchronizeFridgeFoodFunc() {
    }

    public static Func1 create() {
        return instance;
    }

    @Override
    public Object call(Object o) {

        // Starting from a fresh list means a null or empty payload yields an empty list rather
        // than null. For example, a payload of three items gives a new three-item list.
        List<FoodInfo> list = new ArrayList<>();
        List<FoodInfo> data = ((UnilifeTotalResult<List<FoodInfo>>) o).getData();
        if (data != null && data.size() > 0) {
            // Because the items are copied into a new list, changes to the returned list do not
            // touch the result's own list.
            list.addAll(data);
        }
        return list;
    }
}
