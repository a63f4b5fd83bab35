/*
 * Lists what the community screen can ask for: recommended categories, the user's categories, the
 * ad banner and the full category list. Every method is void, so results reach the view through
 * callbacks rather than return values.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.presenter;

import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;

public interface CommunityPresenter {
     void getRecommendCategiry(String baseUrl, String userId, CommunityBody body);

     void getMyCategiry(String baseUrl, String type, String attention, String pageNo, String batchSize , String thirdUserId);
     
     void getAdvertise(String baseUrl, String cityId , String thirdUserId);

     void getAllCategiry(String baseUrl, String userId, CommunityBody body);


}
