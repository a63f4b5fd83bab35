/*
 * Groups the presenter and view interfaces for the home banner screen. The presenter takes a
 * service address and request body for each fetch. The view receives the banner list, a banner
 * detail, or a failure notice.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;

public class HomePageContract {

    public interface IHomePagePresenter {

        void getBannerList(String mServiceIP, BjDataBody bjDataBody);
        void getBannerDetail(String mServiceIP,BjDataBody bjDataBody);
    }

    public interface IHomePageView extends IBaseView {
        void showBannerList(BannerData bannerData);

        void showBannerDetail(BannerDetail bannerDetail);
        void getBannerListFailure();
    }

}
