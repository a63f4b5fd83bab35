/*
 * Singleton model that turns home banner requests into Observables from the Retrofit API built for
 * a given service address.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class HomePageModelIPML implements IHomePageModel {
    public static HomePageModelIPML INSTANCE;

    private HomePageModelIPML() {
    }

    /**
     * The method itself is synchronized, so the inner lock and second null check always run with
     * the class lock already held. The first call creates the instance and every later call
     * returns it.
     */
    public static synchronized HomePageModelIPML getINSTANCE() {
        if (INSTANCE == null) {
            synchronized (HomePageModelIPML.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HomePageModelIPML();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<HomeResult<BannerData>> getBannerList( String mServiceIP,BjDataBody bjDataBody) {
        // Hands back the Observable unsubscribed; subscribing is left to the caller.
        return RetrofitFactory.getInstance().getCustomHaierAPi(mServiceIP).getBannerList(bjDataBody);
    }

    @Override
    public Observable<HomeResult<BannerDetail>> getBannerEetail(String mServiceIP,BjDataBody bjDataBody) {
        // Same route as the list request, with the detail endpoint on the API for mServiceIP.
        return RetrofitFactory.getInstance().getCustomHaierAPi(mServiceIP).getBannerDetail(bjDataBody);
    }
}
