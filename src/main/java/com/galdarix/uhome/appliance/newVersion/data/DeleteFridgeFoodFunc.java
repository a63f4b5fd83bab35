package com.galdarix.uhome.appliance.newVersion.data;

import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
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

        // A UnilifeTotalResult (the LV overload) gives a copy of its data list. Anything else
        // throws ClassCastException unless it is a CookBookResult; null passes the cast.
        if (o instanceof UnilifeTotalResult) {
            List<FoodInfo> foodInfoList = new ArrayList<>();
            List<FoodInfo> data = ((UnilifeTotalResult<List<FoodInfo>>) o).getData();
            if (data != null && data.size() > 0) {
                foodInfoList.addAll(data);
            }
            return foodInfoList;
        }
        return Observable.just(((CookBookResult) o).getCode());
    }
}
