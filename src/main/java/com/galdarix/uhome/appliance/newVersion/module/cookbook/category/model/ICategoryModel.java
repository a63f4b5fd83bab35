/*
 * Declares the category data source: given a name and a request body, it returns an Observable
 * that emits category data wrapped in a CookBookResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;

public interface ICategoryModel {
    Observable<CookBookResult<CateData>> getCate(String customName, BjDataBody bjDataBody);
}
