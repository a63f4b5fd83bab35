/*
 * Presenter for the home banner screen. Each request goes through mDataManager, its subscription
 * is tracked in mCompositeSubscription, and results are pushed to the view obtained from
 * getBaseView.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.presenter;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerData;
import com.galdarix.uhome.appliance.newVersion.module.home.bean.BannerDetail;
import com.galdarix.uhome.appliance.newVersion.module.home.contract.HomePageContract;
import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class HomePagePresenter extends BasePresenter<HomePageContract.IHomePageView> implements HomePageContract.IHomePagePresenter {

    @Override
    public void loadData(boolean pullToRefresh) {

    }
    @Override
    public void getBannerList(String mServiceIP, BjDataBody bjDataBody) {
        // The subscriber is added to the composite before subscribing, so it can be cancelled with
        // the presenter's other subscriptions while the request is still in flight.
        Subscriber<BannerData> subscriber = new Subscriber<BannerData>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===获取轮播图成功======onCompleted");
                        if (null != mCompositeSubscription) {
                            // Removing the finished subscriber keeps the composite from holding on
                            // to it; in RxJava 1, remove also unsubscribes it.
                            mCompositeSubscription.remove(this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===获取轮播图失败======onError" + e.getMessage());
                        if (null != mCompositeSubscription) {
                            mCompositeSubscription.remove(this);
                        }
                        // A failed list request is reported to the view. On success, each emitted
                        // list goes to showBannerList instead.
                        getBaseView().getBannerListFailure();
                    }

                    @Override
                    public void onNext(BannerData bannerData) {
                        getBaseView().showBannerList(bannerData);
                    }
                };
        mCompositeSubscription.add(subscriber);
        mDataManager.getBannerList(mServiceIP,bjDataBody).subscribe(subscriber);
    }

    @Override
    public void getBannerDetail(String mServiceIP, BjDataBody bjDataBody) {

        // Here the Subscription returned by subscribe is what gets tracked, and it is not removed
        // on completion. Errors are only logged, so the view is not told when a detail request
        // fails.
        mCompositeSubscription.add(mDataManager.getBannerDetail(mServiceIP,bjDataBody)
                .subscribe(new Subscriber<BannerDetail>() {
                    @Override
                    public void onCompleted() {
                        Logger.d("===获取轮播图详情成功======onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("===获取轮播图详情失败======" + e.getMessage());
                    }

                    @Override
                    public void onNext(BannerDetail bannerDetail) {
                        getBaseView().showBannerDetail(bannerDetail);
                        Logger.d("===获取轮播图详情======" + bannerDetail.getDetail());
                    }
                }));
    }
}
