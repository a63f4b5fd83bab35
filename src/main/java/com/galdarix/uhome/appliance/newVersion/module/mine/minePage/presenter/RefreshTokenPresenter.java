/*
 * Requests a new token using the current token and a refresh body, and passes the response to the
 * refresh-token view. The subscription is kept in the inherited composite subscription. Each
 * emitted HomeResult is delivered unchanged, wrapper included, so the view must read any status or
 * payload out of it itself. A failed request reaches the view only through onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.presenter;

import android.util.Log;

import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.body.BjDataRefreshBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.bean.RefreshTokenBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.minePage.constrant.RefreshTokenContract;
import com.galdarix.uhome.appliance.newVersion.result.HomeResult;

import rx.Subscriber;

/**
 * 刷新token的网络请求
 */

public class RefreshTokenPresenter extends BasePresenter<RefreshTokenContract.IRefreshTokenView> implements RefreshTokenContract.IRefreshTokenPresenter {
    @Override
    public void refreshToken(String diaToken, BjDataRefreshBody bjDataRefreshBody) {
        mCompositeSubscription.add(mDataManager.refreshToken(diaToken,bjDataRefreshBody)
                .subscribe(new Subscriber<HomeResult<RefreshTokenBean>>() {
                    @Override
                    public void onCompleted() {
                        Log.e("refreshToken","onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("refreshToken","onError===="+e.getMessage());
                        getBaseView().onFailure(e);
                    }

                    @Override
                    public void onNext(HomeResult<RefreshTokenBean> RefreshTokenBeanHomeResult) {
                        // The view method has the same name as the request, but it receives the
                        // response rather than starting a new request.
                        getBaseView().refreshToken(RefreshTokenBeanHomeResult);
                    }
                }));
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
