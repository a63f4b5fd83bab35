/*
 * Declares the data source for the sale-map search as an RxJava Observable, so callers get the
 * typed result list by subscribing to it.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap.model;

import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;

import java.util.List;

import rx.Observable;

public interface ISearchMapModel {
    Observable<SearchMapResult<List<SearchMapBean>>> getSaleInfos(String url, SearchMapBody searchMapBody);

}
