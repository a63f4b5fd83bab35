/*
 * Implements CommunityModel by forwarding each call to the service that RetrofitFactory returns
 * for the given base URL. The Observable comes back unchanged, with no caching or mapping. All
 * instances come from one lazily created singleton.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community.model;

import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.AdvertiseBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import java.util.List;

import rx.Observable;

public class CommunityModelImpl implements CommunityModel{

    /**
     * The field is public, so code that reads it directly before getInstance has run sees null.
     */
    public static CommunityModelImpl instance;

    /**
     * Creates the instance on the first call. Because the method is synchronized, concurrent first
     * callers still share one object.
     */
    public static synchronized CommunityModelImpl getInstance(){
        if (instance == null)
            synchronized (CommunityModelImpl.class) {
                instance = new CommunityModelImpl();
            }
        return instance;
    }

    @Override
    public Observable<CommunityResult<CommunityBean>> getRecommendCategiry(String baseUrl,String userId, CommunityBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getRecommendCategiry(userId,body);
    }

    @Override
    public Observable<CommunityResult<List<CommunityCategoryBean>>> getMyCategiry(String baseUrl,String userId, String type,String pageNo, String batchSize,String thirdUserId) {
        // The service receives the arguments in the order userId, pageNo, type, batchSize,
        // thirdUserId.
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getMyCategiry(userId,pageNo,type,batchSize,thirdUserId);
    }

    @Override
    public Observable<CommunityResult<List<AdvertiseBean>>> getAdvertise(String baseUrl, String cityId,String thirdUserId) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(baseUrl).getAdvertise(cityId,thirdUserId);
    }

}
