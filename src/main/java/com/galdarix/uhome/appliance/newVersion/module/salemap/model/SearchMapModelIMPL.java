/*
 * Supplies sale-map search data from one lazily created instance. Each request goes to an API
 * object that RetrofitFactory builds for the given url, and that object's Observable is returned
 * unchanged.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap.model;

import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class SearchMapModelIMPL implements ISearchMapModel {

    private static SearchMapModelIMPL instance = null;

    private SearchMapModelIMPL() {

    }

    /**
     * The instance is created on the first call, and the whole method is synchronized, so
     * concurrent first calls cannot make two instances.
     */
    public static synchronized SearchMapModelIMPL getInstance() {
        if (instance == null) {
            synchronized (SearchMapModelIMPL.class) {
                if (instance == null) {
                    instance = new SearchMapModelIMPL();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<SearchMapResult<List<SearchMapBean>>> getSaleInfos(String url, SearchMapBody searchMapBody) {
        // No scheduler or error handling is added here; threading and failures are left to whoever
        // subscribes.
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getSaleInfos(searchMapBody);
    }
}
