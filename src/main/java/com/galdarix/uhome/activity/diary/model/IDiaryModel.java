/*
 * Contract for loading diary data: a cookbook base URL plus a request body yields an Observable of
 * the wrapped DiaryModel result.
 */
package com.galdarix.uhome.activity.diary.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;

import rx.Observable;

public interface IDiaryModel {

    /**
     * 获取日记
     *
     * @param bodyEntity BJdataBody
     * @return Observable
     */

    Observable<CookBookResult<DiaryModel>> getDiary(String cookbookBaseUrl,BjDataBody bodyEntity);


}
