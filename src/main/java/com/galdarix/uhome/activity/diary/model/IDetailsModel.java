/*
 * Contract for loading a diary's details: a cookbook base URL plus a request body yields an
 * Observable of the wrapped DetailsModel.
 */
package com.galdarix.uhome.activity.diary.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;

public interface IDetailsModel {

    /**
     * 获取日记详情
     *
     * @param bodyEntity BJdataBody
     * @return Observable
     */

    Observable<CookBookResult<DetailsModel>> getDiaryDetails(String cookbookBaseUrl,BjDataBody bodyEntity);


}
