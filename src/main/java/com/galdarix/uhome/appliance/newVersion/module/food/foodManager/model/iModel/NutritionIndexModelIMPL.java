/*
 * Implements INutritionIndexModel as a lazily created singleton that forwards the nutrition index
 * request to the API RetrofitFactory builds for the given base URL.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.iModel;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.NutritionIndex;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body.NutritionIndexBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.model.INutritionIndexModel;
import com.galdarix.uhome.appliance.newVersion.result.NutritionIndexResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class NutritionIndexModelIMPL implements INutritionIndexModel {
    /**
     * Shared instance, null until getInstance first runs.
     */
    public static NutritionIndexModelIMPL INSTANCE = null;

    /**
     * Synchronized and double-checked, so concurrent first calls still create one instance; every
     * later call returns that same object.
     */
    public static synchronized NutritionIndexModelIMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (NutritionIndexModelIMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NutritionIndexModelIMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<NutritionIndexResult<List<NutritionIndex>>> getNutritionIndex(String url, NutritionIndexBody body) {
        // The body is passed through unchanged, and the returned Observable carries the server's
        // NutritionIndexResult.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getNutritionIndex(body);
    }
}
