/*
 * Declares the three remote calls behind the community screen. Each returns an RxJava Observable
 * of CommunityResult holding recommended categories, the user's categories or city ads. The caller
 * passes the base URL with every call.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.model;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;

import java.util.List;

import rx.Observable;

public interface CommunityModel {

    Observable<CommunityResult<CommunityBean>> getRecommendCategiry(String baseUrl,String userId, CommunityBody body);

    /**
     * Paging values are taken as strings and passed on unparsed.
     */
    Observable<CommunityResult<List<CommunityCategoryBean>>> getMyCategiry(String baseUrl,String userId, String type, String pageNo, String batchSize,String thirdUserId);

    Observable<CommunityResult<List<AdvertiseBean>>> getAdvertise(String baseUrl, String cityId,String thirdUserId);

}
