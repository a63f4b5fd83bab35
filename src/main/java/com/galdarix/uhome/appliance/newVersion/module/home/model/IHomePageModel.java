/*
 * Declares the two home banner fetches, list and detail. Each takes a service address and request
 * body and returns an Observable of the wrapped result for a caller to subscribe to.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

import rx.Observable;

public interface IHomePageModel {
    Observable<HomeResult<BannerData>> getBannerList(String mServiceIP,BjDataBody bjDataBody);
    Observable<HomeResult<BannerDetail>> getBannerEetail(String mServiceIP,BjDataBody bjDataBody);
}
