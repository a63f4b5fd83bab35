/*
 * Declares the four network calls the cookbook detail feature needs, each taking a key and a
 * BjDataBody and returning an RxJava Observable. Detail and video results come wrapped in a
 * generic CookBookResult, while adding or removing a collect entry yields a CookCollectResult.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.CookDetailData;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.bean.VideoData;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.CookCollectResult;

import rx.Observable;

public interface ICookDetailModel {
    Observable<CookBookResult<CookDetailData>> getCookDetail(String key, BjDataBody body);
    Observable<CookBookResult<VideoData>> getVideoUrl(String key, BjDataBody body);
    Observable<CookCollectResult> addCookCollect(String key, BjDataBody body);
    Observable<CookCollectResult> delCookCollect(String key, BjDataBody body);
}
