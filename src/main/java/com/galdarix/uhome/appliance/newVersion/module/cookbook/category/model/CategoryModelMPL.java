/*
 * Supplies cookbook category data by delegating each request to a Retrofit API obtained for the
 * given name, and keeps one shared instance of itself.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class CategoryModelMPL implements ICategoryModel {

    private static CategoryModelMPL INSTANCE;

    private CategoryModelMPL() {
    }

    /**
     * Creates the single instance lazily on the first call; the method-level lock already
     * serializes callers, so the inner checks never meet a competing thread.
     */
    public static synchronized CategoryModelMPL getInstance() {
        if (INSTANCE == null) {
            synchronized (CategoryModelMPL.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CategoryModelMPL();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<CookBookResult<CateData>> getCate(String customName, BjDataBody bjDataBody) {
        // Passes the body through unchanged and returns the API call's Observable of the wrapped
        // result.
        return RetrofitFactory.getInstance().getCustomHaierAPi(customName).getCate(bjDataBody);
    }
}
